/*
 * Holds typed references to bottom_tool_layout, a row of like, collect, comment and share controls
 * plus a comment input text. bind looks up fifteen children by id in a fixed order and builds the
 * binding only when every lookup succeeds; otherwise it throws, naming the first absent id. Two
 * similar names must not be confused: rootView_ is the outer tree that getRoot returns, while the
 * public rootView field is a separate LinearLayout found by the id rootView.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.welmenia.media.style.R;

public final class BottomToolLayoutBinding implements ViewBinding {
  /**
   * This is the outer view returned by getRoot. The trailing underscore separates it from the
   * public rootView field below.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final View divider;

  /**
   * Typed as LottieAnimationView, as is ivLike, so callers can use Lottie's animation methods on
   * it. ivComment and ivShare are plain AppCompatImageView.
   */
  @NonNull
  public final LottieAnimationView ivCollect;

  @NonNull
  public final AppCompatImageView ivComment;

  @NonNull
  public final LottieAnimationView ivLike;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final LinearLayout llShare;

  /**
   * A child LinearLayout resolved through the id rootView. It is not the object getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvCollectNum;

  @NonNull
  public final AppCompatTextView tvCommentNum;

  @NonNull
  public final AppCompatTextView tvInputComment;

  @NonNull
  public final AppCompatTextView tvLikeNum;

  @NonNull
  public final AppCompatTextView tvShareNum;

  /**
   * Arguments are positional, and many share a type; for example, five are LinearLayout and five
   * are AppCompatTextView. Reordering them would still compile but would put views in the wrong
   * fields, so the order must match the call in bind.
   */
  private BottomToolLayoutBinding(@NonNull LinearLayout rootView_, @NonNull View divider,
      @NonNull LottieAnimationView ivCollect, @NonNull AppCompatImageView ivComment,
      @NonNull LottieAnimationView ivLike, @NonNull AppCompatImageView ivShare,
      @NonNull LinearLayout llCollect, @NonNull LinearLayout llComment, @NonNull LinearLayout llLike,
      @NonNull LinearLayout llShare, @NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvCollectNum, @NonNull AppCompatTextView tvCommentNum,
      @NonNull AppCompatTextView tvInputComment, @NonNull AppCompatTextView tvLikeNum,
      @NonNull AppCompatTextView tvShareNum) {
    this.rootView_ = rootView_;
    this.divider = divider;
    this.ivCollect = ivCollect;
    this.ivComment = ivComment;
    this.ivLike = ivLike;
    this.ivShare = ivShare;
    this.llCollect = llCollect;
    this.llComment = llComment;
    this.llLike = llLike;
    this.llShare = llShare;
    this.rootView = rootView;
    this.tvCollectNum = tvCollectNum;
    this.tvCommentNum = tvCommentNum;
    this.tvInputComment = tvInputComment;
    this.tvLikeNum = tvLikeNum;
    this.tvShareNum = tvShareNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static BottomToolLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomToolLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means attaching happens only through the explicit addView below. That call
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_tool_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomToolLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks to the shared error path. id keeps the last id tried, so the
    // exception names the missing view.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      LottieAnimationView ivCollect = rootView.findViewById(id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_comment;
      AppCompatImageView ivComment = rootView.findViewById(id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_like;
      LottieAnimationView ivLike = rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_share;
      AppCompatImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_collect;
      LinearLayout llCollect = rootView.findViewById(id);
      if (llCollect == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = rootView.findViewById(id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_like;
      LinearLayout llLike = rootView.findViewById(id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = rootView.findViewById(id);
      if (llShare == null) {
        break missingId;
      }

      // The local is called rootViewLayout because the parameter already uses the name rootView.
      // The value becomes the public rootView field, not the root.
      id = R.id.rootView;
      LinearLayout rootViewLayout = rootView.findViewById(id);
      if (rootViewLayout == null) {
        break missingId;
      }

      id = R.id.tv_collect_num;
      AppCompatTextView tvCollectNum = rootView.findViewById(id);
      if (tvCollectNum == null) {
        break missingId;
      }

      id = R.id.tv_comment_num;
      AppCompatTextView tvCommentNum = rootView.findViewById(id);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.tv_input_comment;
      AppCompatTextView tvInputComment = rootView.findViewById(id);
      if (tvInputComment == null) {
        break missingId;
      }

      id = R.id.tv_like_num;
      AppCompatTextView tvLikeNum = rootView.findViewById(id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tv_share_num;
      AppCompatTextView tvShareNum = rootView.findViewById(id);
      if (tvShareNum == null) {
        break missingId;
      }

      // The first argument is the outer view cast to LinearLayout, which becomes rootView_; the
      // cast throws if the layout root is another type. The eleventh argument, rootViewLayout,
      // becomes the public rootView.
      return new BottomToolLayoutBinding((LinearLayout) rootView, divider, ivCollect, ivComment,
          ivLike, ivShare, llCollect, llComment, llLike, llShare, rootViewLayout, tvCollectNum,
          tvCommentNum, tvInputComment, tvLikeNum, tvShareNum);
    }
    // getResourceName turns the failing id into its full resource name. For example, if
    // tv_like_num is absent, the message ends in id/tv_like_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
