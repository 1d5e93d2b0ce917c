/*
 * Binds the news_item_tv_left layout, a RelativeLayout root with a text container, two text views
 * and a line view. The root is also exposed as reAll, so that field and getRoot return the same
 * object. inflate always finishes in bind. bind checks the four child IDs in order and throws on
 * the first one absent. The root's class is checked only by casts.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.style.R;

public final class NewsItemTvLeftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llText;

  /**
   * Same object as rootView; it is assigned from the root, not looked up, so its ID is never
   * checked.
   */
  @NonNull
  public final RelativeLayout reAll;

  @NonNull
  public final AppCompatTextView tvNewsName;

  @NonNull
  public final AppCompatTextView tvWeek;

  /**
   * Required child; a layout without view_line_left fails to bind.
   */
  @NonNull
  public final View viewLineLeft;

  private NewsItemTvLeftBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llText, @NonNull RelativeLayout reAll, @NonNull AppCompatTextView tvNewsName, @NonNull AppCompatTextView tvWeek, @NonNull View viewLineLeft) {
    this.rootView = rootView;
    this.llText = llText;
    this.reAll = reAll;
    this.tvNewsName = tvNewsName;
    this.tvWeek = tvWeek;
    this.viewLineLeft = viewLineLeft;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemTvLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemTvLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is always this layout's root.
    View root = inflater.inflate(R.layout.news_item_tv_left, parent, false);
    // If attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemTvLeftBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id tracks the current lookup, so a break reports the failing ID. For example, if
    // tv_news_name is present but tv_week is not, the message names tv_week.
    missingId: {
      id = R.id.ll_text;
      LinearLayout llText = ViewBindings.findChildViewById(rootView, id);
      if (llText == null) {
        break missingId;
      }

      // Cast before the remaining lookups, so a root that is not a RelativeLayout throws
      // ClassCastException here, ahead of any later missing-view error.
      RelativeLayout reAll = (RelativeLayout) rootView;

      id = R.id.tv_news_name;
      AppCompatTextView tvNewsName = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsName == null) {
        break missingId;
      }

      id = R.id.tv_week;
      AppCompatTextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      id = R.id.view_line_left;
      View viewLineLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewLineLeft == null) {
        break missingId;
      }

      // rootView and reAll are passed as the same reference, so changes to either are changes to
      // the root.
      return new NewsItemTvLeftBinding((RelativeLayout) rootView, llText, reAll, tvNewsName, tvWeek, viewLineLeft);
    }
    // Only reached through a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
