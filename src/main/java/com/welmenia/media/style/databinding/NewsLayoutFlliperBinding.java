/*
 * Binds news_layout_flliper, a layout whose root is itself a FlipperMarqueeView. bind does no ID
 * lookups. It casts the root and stores it twice, so flipperMarqueeView and getRoot return the
 * same instance.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.style.R;
import com.welmenia.media.widget.marqueeLayout.FlipperMarqueeView;

public final class NewsLayoutFlliperBinding implements ViewBinding {
  @NonNull
  private final FlipperMarqueeView rootView;

  @NonNull
  public final FlipperMarqueeView flipperMarqueeView;

  private NewsLayoutFlliperBinding(@NonNull FlipperMarqueeView rootView,
      @NonNull FlipperMarqueeView flipperMarqueeView) {
    this.rootView = rootView;
    this.flipperMarqueeView = flipperMarqueeView;
  }

  @Override
  @NonNull
  public FlipperMarqueeView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsLayoutFlliperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsLayoutFlliperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; false keeps the FlipperMarqueeView root, not the
    // parent, as the value passed to bind.
    View root = inflater.inflate(R.layout.news_layout_flliper, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsLayoutFlliperBinding bind(@NonNull View rootView) {
    // Casting null would succeed and store null in both fields, so this check rejects a null root
    // up front with a NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException for any other view type; no ID is checked, so any
    // FlipperMarqueeView is accepted as the root.
    FlipperMarqueeView flipperMarqueeView = (FlipperMarqueeView) rootView;

    return new NewsLayoutFlliperBinding((FlipperMarqueeView) rootView, flipperMarqueeView);
  }
}
