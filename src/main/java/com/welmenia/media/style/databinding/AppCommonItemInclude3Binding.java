/*
 * Gives typed access to the app_common_item_include3 layout, which pairs four LinearLayout
 * containers with two LottieAnimationView icons and three text views. inflate builds the layout
 * and passes its root to bind, and a view tree created elsewhere can be passed to bind directly.
 * bind resolves all nine children by id in a fixed order before building the holder, so a holder
 * never exists with a missing view. It throws naming the first id not found.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.welmenia.media.style.R;

public final class AppCommonItemInclude3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Lottie animation views for the collect and like icons; the holder only stores them and sets no
   * animation state.
   */
  @NonNull
  public final LottieAnimationView ivCollect;

  @NonNull
  public final LottieAnimationView ivLike;

  /**
   * Container views held apart from the icon and text fields; each one is found by its own id, not
   * through other fields.
   */
  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final LinearLayout llMessage;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final AppCompatTextView tvCollect;

  @NonNull
  public final AppCompatTextView tvLikeNum;

  @NonNull
  public final AppCompatTextView tvMessage;

  private AppCommonItemInclude3Binding(@NonNull LinearLayout rootView, @NonNull LottieAnimationView ivCollect, @NonNull LottieAnimationView ivLike, @NonNull LinearLayout llCollect, @NonNull LinearLayout llLike, @NonNull LinearLayout llMessage, @NonNull LinearLayout llShare, @NonNull AppCompatTextView tvCollect, @NonNull AppCompatTextView tvLikeNum, @NonNull AppCompatTextView tvMessage) {
    this.rootView = rootView;
    this.ivCollect = ivCollect;
    this.ivLike = ivLike;
    this.llCollect = llCollect;
    this.llLike = llLike;
    this.llMessage = llMessage;
    this.llShare = llShare;
    this.tvCollect = tvCollect;
    this.tvLikeNum = tvLikeNum;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCommonItemInclude3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCommonItemInclude3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root. The manual addView then
    // attaches it, and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.app_common_item_include3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCommonItemInclude3Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Nine lookups run in field order, and the first null ends the block with id still set to that
    // view's id. For a missing ll_share the message names ll_share, and tv_collect, tv_like_num
    // and tv_message are not searched.
    missingId: {
      id = R.id.iv_collect;
      LottieAnimationView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_like;
      LottieAnimationView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ll_collect;
      LinearLayout llCollect = ViewBindings.findChildViewById(rootView, id);
      if (llCollect == null) {
        break missingId;
      }

      id = R.id.ll_like;
      LinearLayout llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.ll_message;
      LinearLayout llMessage = ViewBindings.findChildViewById(rootView, id);
      if (llMessage == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      AppCompatTextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_like_num;
      AppCompatTextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tv_message;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // Only here, after nine successful lookups, is the root cast to LinearLayout; any other root
      // type throws ClassCastException.
      return new AppCommonItemInclude3Binding((LinearLayout) rootView, ivCollect, ivLike, llCollect, llLike, llMessage, llShare, tvCollect, tvLikeNum, tvMessage);
    }
    // Converts the numeric id into its package:type/entry resource name, so the exception text is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
