/*
 * Binds the news_dynamic_live_item layout, a ConstraintLayout root holding ivControl and an
 * ivImage RoundCornerImageView, to final fields. Inflating goes through bind, which checks
 * iv_control before iv_image. It throws NullPointerException naming the first one it cannot find,
 * so a returned holder never has a null field.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.imageview.RoundCornerImageView;
import com.welmenia.media.news.R;

public final class NewsDynamicLiveItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * <p>
   * 播放控制icon
   */
  @NonNull
  public final AppCompatImageView ivControl;

  /**
   * findViewById's result for iv_image is assigned to this type in bind, so a view of another
   * class under that id fails with ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final RoundCornerImageView ivImage;

  private NewsDynamicLiveItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivControl, @NonNull RoundCornerImageView ivImage) {
    this.rootView = rootView;
    this.ivControl = ivControl;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsDynamicLiveItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created without container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsDynamicLiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_dynamic_live_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsDynamicLiveItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_control;
      AppCompatImageView ivControl = rootView.findViewById(id);
      if (ivControl == null) {
        break missingId;
      }

      id = R.id.iv_image;
      RoundCornerImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new NewsDynamicLiveItemBinding((ConstraintLayout) rootView, ivControl, ivImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
