/*
 * Wraps the news_item_component_apply_tab layout and exposes its LinearLayout root, a
 * CommonTabLayout and an AppCompatTextView as typed fields. Both inflate overloads end in bind.
 * bind looks up each required child by id and either builds the binding or throws an exception
 * naming the first id it could not find.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.news.R;
import com.welmenia.media.widget.tablayout.CommonTabLayout;

public final class NewsItemComponentApplyTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTabLayout applyTabLayout;

  @NonNull
  public final AppCompatTextView myApply;

  private NewsItemComponentApplyTabBinding(@NonNull LinearLayout rootView, @NonNull CommonTabLayout applyTabLayout, @NonNull AppCompatTextView myApply) {
    this.rootView = rootView;
    this.applyTabLayout = applyTabLayout;
    this.myApply = myApply;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static NewsItemComponentApplyTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false to the inflater, so parent only supplies layout params, and attaching is
   * done by addView when attachToParent is true. Passing a null parent with true throws a
   * NullPointerException at that call.
   */
  @NonNull
  public static NewsItemComponentApplyTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_item_component_apply_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the children in field order. A null lookup breaks out of the labeled block while id
   * still holds that id. For example, with my_apply absent the exception message ends with the
   * resource name of R.id.my_apply. The root is cast to LinearLayout, so any other root type
   * throws ClassCastException.
   */
  @NonNull
  public static NewsItemComponentApplyTabBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.apply_tab_layout;
      CommonTabLayout applyTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (applyTabLayout == null) {
        break missingId;
      }

      id = R.id.my_apply;
      AppCompatTextView myApply = ViewBindings.findChildViewById(rootView, id);
      if (myApply == null) {
        break missingId;
      }

      return new NewsItemComponentApplyTabBinding((LinearLayout) rootView, applyTabLayout, myApply);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
