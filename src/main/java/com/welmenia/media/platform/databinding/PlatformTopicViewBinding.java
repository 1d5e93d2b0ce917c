/*
 * Wraps the view tree of the platform_topic_view layout in an object with a final field for each
 * of its five id-found children and for the root, which the reTopic field also names. Either
 * inflate overload builds the tree and passes its root to bind. bind resolves the fields, throws
 * naming the first missing id, and otherwise calls the private constructor.
 */
package com.welmenia.media.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.platform.R;

public final class PlatformTopicViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClear;

  @NonNull
  public final AppCompatImageView ivEnter;

  @NonNull
  public final AppCompatImageView ivTopic;

  /**
   * Is the root itself, cast in bind rather than found by id, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout reTopic;

  @NonNull
  public final FrameLayout topicEnd;

  @NonNull
  public final TextView tvTopic;

  private PlatformTopicViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClear, @NonNull AppCompatImageView ivEnter,
      @NonNull AppCompatImageView ivTopic, @NonNull ConstraintLayout reTopic,
      @NonNull FrameLayout topicEnd, @NonNull TextView tvTopic) {
    this.rootView = rootView;
    this.ivClear = ivClear;
    this.ivEnter = ivEnter;
    this.ivTopic = ivTopic;
    this.reTopic = reTopic;
    this.topicEnd = topicEnd;
    this.tvTopic = tvTopic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlatformTopicViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlatformTopicViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here even if attachToParent is true, because inflate with attach would return
    // the parent while bind needs this root. A null parent with attachToParent true fails at the
    // addView call.
    View root = inflater.inflate(R.layout.platform_topic_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a ConstraintLayout root; findViewById searches the whole tree under it.
   */
  @NonNull
  public static PlatformTopicViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.iv_clear;
      AppCompatImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_enter;
      AppCompatImageView ivEnter = rootView.findViewById(id);
      if (ivEnter == null) {
        break missingId;
      }

      id = R.id.iv_topic;
      AppCompatImageView ivTopic = rootView.findViewById(id);
      if (ivTopic == null) {
        break missingId;
      }

      // The cast comes before topic_end and tv_topic are checked, so a root of another type throws
      // ClassCastException even when those views exist.
      ConstraintLayout reTopic = (ConstraintLayout) rootView;

      id = R.id.topic_end;
      FrameLayout topicEnd = rootView.findViewById(id);
      if (topicEnd == null) {
        break missingId;
      }

      id = R.id.tv_topic;
      TextView tvTopic = rootView.findViewById(id);
      if (tvTopic == null) {
        break missingId;
      }

      return new PlatformTopicViewBinding((ConstraintLayout) rootView, ivClear, ivEnter, ivTopic,
          reTopic, topicEnd, tvTopic);
    }
    // Example: if iv_clear and iv_enter are found but iv_topic is absent, id is R.id.iv_topic when
    // the block is left, and the thrown message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
