/*
 * Binds the news_item_topic_more layout: a LinearLayoutCompat root whose required children are a
 * BLTextView button and a divider view. inflate produces the unattached root and passes it to
 * bind. bind looks up each child by id in a fixed order and builds the binding only when both are
 * found.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.background.view.BLTextView;
import com.welmenia.media.news.R;

public final class NewsItemTopicMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final BLTextView btnMore;

  @NonNull
  public final View componentDivider;

  private NewsItemTopicMoreBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull BLTextView btnMore, @NonNull View componentDivider) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.componentDivider = componentDivider;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemTopicMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemTopicMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_item_topic_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemTopicMoreBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Lookups run btn_more, then component_divider. If both are absent, only btn_more is reported,
    // because the first failure ends the block.
    missingId: {
      id = R.id.btn_more;
      BLTextView btnMore = rootView.findViewById(id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.component_divider;
      View componentDivider = rootView.findViewById(id);
      if (componentDivider == null) {
        break missingId;
      }

      // The cast happens only after both children are found, so a wrong root type shows up as
      // ClassCastException rather than as a missing-id error.
      return new NewsItemTopicMoreBinding((LinearLayoutCompat) rootView, btnMore, componentDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
