/*
 * Wraps the layout_follow_view layout, whose root is itself an AppCompatTextView. The binding
 * therefore has no child fields, and getRoot is the only view it offers.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.style.R;

public final class LayoutFollowViewBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private LayoutFollowViewBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFollowViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFollowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view. addView below attaches it only when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_follow_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFollowViewBinding bind(@NonNull View rootView) {
    // Needed because the cast below lets null through; without this check a null argument would
    // yield a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutFollowViewBinding((AppCompatTextView) rootView);
  }
}
