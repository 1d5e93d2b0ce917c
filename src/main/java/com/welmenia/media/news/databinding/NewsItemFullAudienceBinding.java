/*
 * Wraps the news_item_full_audience layout, whose root is a single CircleImageView, so callers get
 * it through a typed getRoot without casting. inflate creates the view unattached and hands it to
 * bind, which only checks for null and casts.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.imageview.CircleImageView;
import com.welmenia.media.news.R;

public final class NewsItemFullAudienceBinding implements ViewBinding {
  @NonNull
  private final CircleImageView rootView;

  private NewsItemFullAudienceBinding(CircleImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CircleImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemFullAudienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemFullAudienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the layout's own root rather than parent, while
    // parent still supplies layout params; attachToParent true then needs a non-null parent.
    View root = inflater.inflate(R.layout.news_item_full_audience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemFullAudienceBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a CircleImageView fails here with ClassCastException.
    return new NewsItemFullAudienceBinding((CircleImageView) rootView);
  }
}
