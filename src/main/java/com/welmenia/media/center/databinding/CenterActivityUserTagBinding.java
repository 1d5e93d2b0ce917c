/*
 * Binds the user-tag layout to typed fields for its title bar, add-tag button and RecyclerView.
 * Inflation and binding of an existing root both finish in bind, which fails fast if any of the
 * three views is absent.
 */
package com.welmenia.media.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.center.R;
import com.welmenia.media.widget.toolbar.TitleBar;

public final class CenterActivityUserTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btnAddTag;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBar titleBar;

  private CenterActivityUserTagBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btnAddTag, @NonNull RecyclerView recyclerView,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.btnAddTag = btnAddTag;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CenterActivityUserTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterActivityUserTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends only layout params here. It is attached separately below, and only when
    // attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.center_activity_user_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterActivityUserTagBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so it always holds the ID that failed when the block is
    // left early. For example, if btn_add_tag is found but recycler_view is not, the break happens
    // with id equal to R.id.recycler_view.
    missingId: {
      id = R.id.btn_add_tag;
      AppCompatTextView btnAddTag = rootView.findViewById(id);
      if (btnAddTag == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new CenterActivityUserTagBinding((LinearLayout) rootView, btnAddTag, recyclerView,
          titleBar);
    }
    // This point is reached only on a break, and the exception message carries the resource name
    // of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
