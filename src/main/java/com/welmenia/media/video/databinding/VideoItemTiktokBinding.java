/*
 * Binds the twenty-five child views of the video_item_tiktok layout, whose root is a FrameLayout,
 * into public final fields. inflate creates the view tree and hands it to bind. bind finds each
 * child by id in a fixed order and either returns a complete binding or throws for the first
 * absent view. Holding one instance per inflated item lets callers reach views through fields
 * instead of repeated lookups.
 */
package com.welmenia.media.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.welmenia.media.video.R;

public final class VideoItemTiktokBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to FrameLayout, so any other root type throws
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * ivCollect, ivFull and ivLike are LottieAnimationView fields, while the other iv fields are
   * AppCompatImageView.
   */
  @NonNull
  public final LottieAnimationView ivCollect;

  @NonNull
  public final AppCompatImageView ivComment;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final LottieAnimationView ivFull;

  @NonNull
  public final LottieAnimationView ivLike;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final AppCompatImageView ivScreen;

  @NonNull
  public final AppCompatImageView ivShare;

  /**
   * The ll fields are LinearLayoutCompat except llScreen, which is typed as a plain LinearLayout.
   */
  @NonNull
  public final LinearLayoutCompat llCollect;

  @NonNull
  public final LinearLayoutCompat llComment;

  @NonNull
  public final LinearLayoutCompat llFull;

  @NonNull
  public final LinearLayoutCompat llLike;

  @NonNull
  public final LinearLayout llScreen;

  @NonNull
  public final LinearLayoutCompat llShare;

  /**
   * rlBottom is a LinearLayoutCompat, while rlContainer below is a RelativeLayout, so their layout
   * params differ.
   */
  @NonNull
  public final LinearLayoutCompat rlBottom;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final AppCompatTextView tvCollect;

  @NonNull
  public final AppCompatTextView tvCommentNum;

  /**
   * tvErrorHint is a plain TextView; the other tv fields are AppCompatTextView.
   */
  @NonNull
  public final TextView tvErrorHint;

  @NonNull
  public final AppCompatTextView tvLikeNum;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvResponsibility;

  @NonNull
  public final AppCompatTextView tvShare;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Typed only as View, so callers must cast it to use anything beyond the base View API.
   */
  @NonNull
  public final View videoController;

  /**
   * Takes every view already resolved. It is private, so a partly filled binding cannot be built
   * from outside.
   */
  private VideoItemTiktokBinding(@NonNull FrameLayout rootView, @NonNull LottieAnimationView ivCollect, @NonNull AppCompatImageView ivComment, @NonNull AppCompatImageView ivCover, @NonNull LottieAnimationView ivFull, @NonNull LottieAnimationView ivLike, @NonNull AppCompatImageView ivPlay, @NonNull AppCompatImageView ivScreen, @NonNull AppCompatImageView ivShare, @NonNull LinearLayoutCompat llCollect, @NonNull LinearLayoutCompat llComment, @NonNull LinearLayoutCompat llFull, @NonNull LinearLayoutCompat llLike, @NonNull LinearLayout llScreen, @NonNull LinearLayoutCompat llShare, @NonNull LinearLayoutCompat rlBottom, @NonNull RelativeLayout rlContainer, @NonNull AppCompatTextView tvCollect, @NonNull AppCompatTextView tvCommentNum, @NonNull TextView tvErrorHint, @NonNull AppCompatTextView tvLikeNum, @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvResponsibility, @NonNull AppCompatTextView tvShare, @NonNull AppCompatTextView tvTitle, @NonNull View videoController) {
    this.rootView = rootView;
    this.ivCollect = ivCollect;
    this.ivComment = ivComment;
    this.ivCover = ivCover;
    this.ivFull = ivFull;
    this.ivLike = ivLike;
    this.ivPlay = ivPlay;
    this.ivScreen = ivScreen;
    this.ivShare = ivShare;
    this.llCollect = llCollect;
    this.llComment = llComment;
    this.llFull = llFull;
    this.llLike = llLike;
    this.llScreen = llScreen;
    this.llShare = llShare;
    this.rlBottom = rlBottom;
    this.rlContainer = rlContainer;
    this.tvCollect = tvCollect;
    this.tvCommentNum = tvCommentNum;
    this.tvErrorHint = tvErrorHint;
    this.tvLikeNum = tvLikeNum;
    this.tvName = tvName;
    this.tvResponsibility = tvResponsibility;
    this.tvShare = tvShare;
    this.tvTitle = tvTitle;
    this.videoController = videoController;
  }

  /**
   * Returns the root as its concrete FrameLayout type, narrower than the View that ViewBinding
   * declares.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes produce no LayoutParams until it is added to a
   * container, and nothing is attached.
   */
  @NonNull
  public static VideoItemTiktokBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoItemTiktokBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to inflate. The parent is used only to generate layout params,
    // and attaching is a separate addView that needs a non-null parent.
    View root = inflater.inflate(R.layout.video_item_tiktok, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child still throws even though the root has already
    // been added to the parent.
    return bind(root);
  }

  @NonNull
  public static VideoItemTiktokBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before each of the twenty-five lookups, so a break leaves it on the failing
    // view. If ll_share is absent, the lookups from iv_collect through ll_screen have succeeded,
    // and the message ends with the resource name of R.id.ll_share.
    missingId: {
      // findChildViewById searches below the root, so these views may sit at any depth under
      // rootView but not be rootView itself.
      id = R.id.iv_collect;
      // Each result is cast by its assignment, so a view of another class under this id fails with
      // ClassCastException rather than the missing-id error.
      LottieAnimationView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_comment;
      AppCompatImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_full;
      LottieAnimationView ivFull = ViewBindings.findChildViewById(rootView, id);
      if (ivFull == null) {
        break missingId;
      }

      id = R.id.iv_like;
      LottieAnimationView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_play;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_screen;
      AppCompatImageView ivScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivScreen == null) {
        break missingId;
      }

      id = R.id.iv_share;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_collect;
      LinearLayoutCompat llCollect = ViewBindings.findChildViewById(rootView, id);
      if (llCollect == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayoutCompat llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_full;
      LinearLayoutCompat llFull = ViewBindings.findChildViewById(rootView, id);
      if (llFull == null) {
        break missingId;
      }

      id = R.id.ll_like;
      LinearLayoutCompat llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.ll_screen;
      LinearLayout llScreen = ViewBindings.findChildViewById(rootView, id);
      if (llScreen == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayoutCompat llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      LinearLayoutCompat rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_container;
      RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      AppCompatTextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_comment_num;
      AppCompatTextView tvCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.tv_error_hint;
      TextView tvErrorHint = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorHint == null) {
        break missingId;
      }

      id = R.id.tv_like_num;
      AppCompatTextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_responsibility;
      AppCompatTextView tvResponsibility = ViewBindings.findChildViewById(rootView, id);
      if (tvResponsibility == null) {
        break missingId;
      }

      id = R.id.tv_share;
      AppCompatTextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.video_controller;
      View videoController = ViewBindings.findChildViewById(rootView, id);
      if (videoController == null) {
        break missingId;
      }

      // This line is reached only when all lookups succeed. The argument order must match the
      // constructor, because many arguments share a type and a swap would still type-check.
      return new VideoItemTiktokBinding((FrameLayout) rootView, ivCollect, ivComment, ivCover, ivFull, ivLike, ivPlay, ivScreen, ivShare, llCollect, llComment, llFull, llLike, llScreen, llShare, rlBottom, rlContainer, tvCollect, tvCommentNum, tvErrorHint, tvLikeNum, tvName, tvResponsibility, tvShare, tvTitle, videoController);
    }
    // Builds the message from the package:type/entry resource name rather than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is unchecked, so it propagates unchanged through both inflate methods
    // to their callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
