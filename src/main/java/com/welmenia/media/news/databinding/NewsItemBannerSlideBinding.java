/*
 * Binds the news_item_banner_slide layout, whose root is the single RecyclerView exposed as
 * recSlider. bind therefore does no findViewById lookup. It rejects null, casts the root, and
 * stores that one object as both rootView and recSlider.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.news.R;

import java.util.Objects;

public final class NewsItemBannerSlideBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recSlider;

  private NewsItemBannerSlideBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recSlider) {
    this.rootView = rootView;
    this.recSlider = recSlider;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemBannerSlideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemBannerSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still gives the root parent-style layout params,
    // and it returns the RecyclerView itself rather than parent.
    View root = inflater.inflate(R.layout.news_item_banner_slide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemBannerSlideBinding bind(@NonNull View rootView) {
    // Passing null throws NullPointerException with the message "rootView" before the cast.
    Objects.requireNonNull(rootView, "rootView");

    // This cast throws ClassCastException if the root is some other view type. No missing-view
    // message is produced in that case.
    RecyclerView recSlider = (RecyclerView) rootView;

    return new NewsItemBannerSlideBinding((RecyclerView) rootView, recSlider);
  }
}
