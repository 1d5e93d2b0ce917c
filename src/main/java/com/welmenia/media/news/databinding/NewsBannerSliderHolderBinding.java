/*
 * Binds the layout resource news_banner_slider_holder, whose root is a LinearLayout with no
 * required children. bind therefore only checks for null and casts, with no search by id, and the
 * holder field and getRoot() return the same view.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.news.R;

import java.util.Objects;

public final class NewsBannerSliderHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout holder;

  private NewsBannerSliderHolderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout holder) {
    this.rootView = rootView;
    this.holder = holder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsBannerSliderHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsBannerSliderHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_banner_slider_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsBannerSliderHolderBinding bind(@NonNull View rootView) {
    // A null rootView throws NullPointerException with the message rootView before the cast below
    // is reached.
    Objects.requireNonNull(rootView, "rootView");

    // The root is itself the holder, so a view that is not a LinearLayout throws
    // ClassCastException here.
    LinearLayout holder = (LinearLayout) rootView;

    return new NewsBannerSliderHolderBinding((LinearLayout) rootView, holder);
  }
}
