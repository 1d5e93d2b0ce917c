/*
 * Binds the news_item_topic_anchor_point_title layout, whose only view is an AppCompatTextView
 * root. bind exposes that one view twice, as the root and as tvTitle. inflate reaches it by
 * inflating unattached and passing the result to bind.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.news.R;

public final class NewsItemTopicAnchorPointTitleBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvTitle;

  private NewsItemTopicAnchorPointTitleBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemTopicAnchorPointTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemTopicAnchorPointTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true calls parent.addView, so that case needs a non-null parent; with false
    // the view is returned unattached for the caller to add.
    View root = inflater.inflate(R.layout.news_item_topic_anchor_point_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemTopicAnchorPointTitleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvTitle is the root itself, not a child found by id; a root that is not an AppCompatTextView
    // throws ClassCastException.
    AppCompatTextView tvTitle = (AppCompatTextView) rootView;

    return new NewsItemTopicAnchorPointTitleBinding((AppCompatTextView) rootView, tvTitle);
  }
}
