/*
 * Binds the news_background_banner_item layout, whose only view is a RatioImageView root. bind
 * does no id lookup: it checks the root for null and casts it, so image and getRoot refer to the
 * same object.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.imageview.RatioImageView;
import com.welmenia.media.news.R;

public final class NewsBackgroundBannerItemBinding implements ViewBinding {
  @NonNull
  private final RatioImageView rootView;

  @NonNull
  public final RatioImageView image;

  private NewsBackgroundBannerItemBinding(@NonNull RatioImageView rootView, @NonNull RatioImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public RatioImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsBackgroundBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsBackgroundBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_background_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsBackgroundBannerItemBinding bind(@NonNull View rootView) {
    // The @NonNull annotation does not stop a null at runtime, so this check gives a named
    // exception up front instead of a failure later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting requires the inflated root to be a RatioImageView; any other type throws
    // ClassCastException.
    RatioImageView image = (RatioImageView) rootView;

    return new NewsBackgroundBannerItemBinding((RatioImageView) rootView, image);
  }
}
