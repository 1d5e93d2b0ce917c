/*
 * Gives typed, non-null handles to the views of the detail layout: a FrameLayout root plus
 * thirty-one children. These include a TikTokVideoPlayer, a StateLayout, a TitleBar, Lottie
 * animation views, and image and text views with their containers. The inflate overloads build the
 * view tree and pass its root to bind. bind finds each child by id in a fixed order and calls the
 * private constructor only if all are present. The first id that cannot be found stops it with a
 * NullPointerException naming that id, so a partly filled instance never exists.
 */
package com.welmenia.media.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.welmenia.media.imageview.CircleImageView;
import com.welmenia.media.style.widget.gsyvideo.player.TikTokVideoPlayer;
import com.welmenia.media.video.R;
import com.welmenia.media.widget.statelayout.StateLayout;
import com.welmenia.media.widget.toolbar.TitleBar;

public final class VideoActivityVideoDetailTiktokBinding implements ViewBinding {
  /**
   * The layout's outermost view; bind casts whatever root it receives to FrameLayout before it is
   * stored here, and getRoot returns it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout bottomName;

  /**
   * The collect, full and like icons are LottieAnimationView, while the comment, cover, play,
   * screen and share icons are AppCompatImageView.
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
  public final CircleImageView ivMediaHead;

  @NonNull
  public final AppCompatImageView ivPlay;

  /**
   * Typed only as View, so bind does no cast for it and any view class in the layout fits; code
   * that needs a subclass must cast it itself.
   */
  @NonNull
  public final View ivPlayPosition;

  @NonNull
  public final AppCompatImageView ivScreen;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final LinearLayoutCompat llCollect;

  @NonNull
  public final LinearLayoutCompat llComment;

  @NonNull
  public final LinearLayoutCompat llFull;

  @NonNull
  public final LinearLayoutCompat llLike;

  @NonNull
  public final LinearLayoutCompat llName;

  /**
   * The only plain LinearLayout container here; the other fields starting with ll are
   * LinearLayoutCompat.
   */
  @NonNull
  public final LinearLayout llScreen;

  @NonNull
  public final LinearLayoutCompat llShare;

  /**
   * Typed LinearLayoutCompat: bind casts the view with this id to that type, so the layout element
   * must be that class or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat rlBottom;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvCollect;

  @NonNull
  public final AppCompatTextView tvCommentNum;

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
   * Like ivPlayPosition, this is only typed as View, and bind returns it without a cast.
   */
  @NonNull
  public final View videoController;

  @NonNull
  public final TikTokVideoPlayer videoPlayer;

  /**
   * Private, so instances come only from bind, after all thirty-two views were found and cast. The
   * arguments are stored as references, so the holder points at the live views in the tree.
   */
  private VideoActivityVideoDetailTiktokBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout bottomName, @NonNull LottieAnimationView ivCollect,
      @NonNull AppCompatImageView ivComment, @NonNull AppCompatImageView ivCover,
      @NonNull LottieAnimationView ivFull, @NonNull LottieAnimationView ivLike,
      @NonNull CircleImageView ivMediaHead, @NonNull AppCompatImageView ivPlay,
      @NonNull View ivPlayPosition, @NonNull AppCompatImageView ivScreen,
      @NonNull AppCompatImageView ivShare, @NonNull LinearLayoutCompat llCollect,
      @NonNull LinearLayoutCompat llComment, @NonNull LinearLayoutCompat llFull,
      @NonNull LinearLayoutCompat llLike, @NonNull LinearLayoutCompat llName,
      @NonNull LinearLayout llScreen, @NonNull LinearLayoutCompat llShare,
      @NonNull LinearLayoutCompat rlBottom, @NonNull RelativeLayout rlContainer,
      @NonNull StateLayout stateLayout, @NonNull TitleBar titleBar,
      @NonNull AppCompatTextView tvCollect, @NonNull AppCompatTextView tvCommentNum,
      @NonNull AppCompatTextView tvLikeNum, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvResponsibility, @NonNull AppCompatTextView tvShare,
      @NonNull AppCompatTextView tvTitle, @NonNull View videoController,
      @NonNull TikTokVideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.bottomName = bottomName;
    this.ivCollect = ivCollect;
    this.ivComment = ivComment;
    this.ivCover = ivCover;
    this.ivFull = ivFull;
    this.ivLike = ivLike;
    this.ivMediaHead = ivMediaHead;
    this.ivPlay = ivPlay;
    this.ivPlayPosition = ivPlayPosition;
    this.ivScreen = ivScreen;
    this.ivShare = ivShare;
    this.llCollect = llCollect;
    this.llComment = llComment;
    this.llFull = llFull;
    this.llLike = llLike;
    this.llName = llName;
    this.llScreen = llScreen;
    this.llShare = llShare;
    this.rlBottom = rlBottom;
    this.rlContainer = rlContainer;
    this.stateLayout = stateLayout;
    this.titleBar = titleBar;
    this.tvCollect = tvCollect;
    this.tvCommentNum = tvCommentNum;
    this.tvLikeNum = tvLikeNum;
    this.tvName = tvName;
    this.tvResponsibility = tvResponsibility;
    this.tvShare = tvShare;
    this.tvTitle = tvTitle;
    this.videoController = videoController;
    this.videoPlayer = videoPlayer;
  }

  /**
   * Returns the same root that bind received; for inflated bindings this is the inflated layout
   * root, not the parent.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with no parent and no attaching, so the root gets no layout parameters from
   * a container and stays detached until the caller adds it.
   */
  @NonNull
  public static VideoActivityVideoDetailTiktokBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoActivityVideoDetailTiktokBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false lets the parent build layout parameters for
    // the root and still returns the layout's own root, which bind requires. Attaching through
    // inflate would return the parent instead.
    View root = inflater.inflate(R.layout.video_activity_video_detail_tiktok, parent, false);
    // Attaching happens after inflation and before the lookups; either way, bind searches the
    // inflated root, not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view that already holds this layout; it does not inflate anything and only reads
   * the tree.
   */
  @NonNull
  public static VideoActivityVideoDetailTiktokBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block holds the path where every view is found. Any null lookup breaks out of
    // it, skips the constructor call, and leaves id set to the id that failed.
    missingId: {
      // Lookups run in a fixed order, and each sets id before findViewById, which searches
      // rootView and its descendants. If two views in the layout share an id, only the one
      // findViewById returns is bound.
      id = R.id.bottom_name;
      ConstraintLayout bottomName = (ConstraintLayout) rootView.findViewById(id);
      if (bottomName == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      LottieAnimationView ivCollect = (LottieAnimationView) rootView.findViewById(id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_comment;
      AppCompatImageView ivComment = (AppCompatImageView) rootView.findViewById(id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      AppCompatImageView ivCover = (AppCompatImageView) rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_full;
      LottieAnimationView ivFull = (LottieAnimationView) rootView.findViewById(id);
      if (ivFull == null) {
        break missingId;
      }

      id = R.id.iv_like;
      LottieAnimationView ivLike = (LottieAnimationView) rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_media_head;
      CircleImageView ivMediaHead = (CircleImageView) rootView.findViewById(id);
      if (ivMediaHead == null) {
        break missingId;
      }

      id = R.id.iv_play;
      AppCompatImageView ivPlay = (AppCompatImageView) rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      // No cast here, to match the View-typed field.
      id = R.id.iv_play_position;
      View ivPlayPosition = rootView.findViewById(id);
      if (ivPlayPosition == null) {
        break missingId;
      }

      id = R.id.iv_screen;
      AppCompatImageView ivScreen = (AppCompatImageView) rootView.findViewById(id);
      if (ivScreen == null) {
        break missingId;
      }

      id = R.id.iv_share;
      AppCompatImageView ivShare = (AppCompatImageView) rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_collect;
      LinearLayoutCompat llCollect = (LinearLayoutCompat) rootView.findViewById(id);
      if (llCollect == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayoutCompat llComment = (LinearLayoutCompat) rootView.findViewById(id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_full;
      LinearLayoutCompat llFull = (LinearLayoutCompat) rootView.findViewById(id);
      if (llFull == null) {
        break missingId;
      }

      id = R.id.ll_like;
      LinearLayoutCompat llLike = (LinearLayoutCompat) rootView.findViewById(id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayoutCompat llName = (LinearLayoutCompat) rootView.findViewById(id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_screen;
      LinearLayout llScreen = (LinearLayout) rootView.findViewById(id);
      if (llScreen == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayoutCompat llShare = (LinearLayoutCompat) rootView.findViewById(id);
      if (llShare == null) {
        break missingId;
      }

      // A view of the wrong class with this id passes the null check but fails the cast with
      // ClassCastException, which does not become the missing-id message; the same holds for every
      // cast lookup.
      id = R.id.rl_bottom;
      LinearLayoutCompat rlBottom = (LinearLayoutCompat) rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_container;
      RelativeLayout rlContainer = (RelativeLayout) rootView.findViewById(id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      StateLayout stateLayout = (StateLayout) rootView.findViewById(id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = (TitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      AppCompatTextView tvCollect = (AppCompatTextView) rootView.findViewById(id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_comment_num;
      AppCompatTextView tvCommentNum = (AppCompatTextView) rootView.findViewById(id);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.tv_like_num;
      AppCompatTextView tvLikeNum = (AppCompatTextView) rootView.findViewById(id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = (AppCompatTextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_responsibility;
      AppCompatTextView tvResponsibility = (AppCompatTextView) rootView.findViewById(id);
      if (tvResponsibility == null) {
        break missingId;
      }

      id = R.id.tv_share;
      AppCompatTextView tvShare = (AppCompatTextView) rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.video_controller;
      View videoController = rootView.findViewById(id);
      if (videoController == null) {
        break missingId;
      }

      id = R.id.video_player;
      TikTokVideoPlayer videoPlayer = (TikTokVideoPlayer) rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      // Reached only when all thirty-one lookups returned non-null. The root cast to FrameLayout
      // throws ClassCastException if bind was given another kind of view.
      return new VideoActivityVideoDetailTiktokBinding((FrameLayout) rootView, bottomName,
          ivCollect, ivComment, ivCover, ivFull, ivLike, ivMediaHead, ivPlay, ivPlayPosition,
          ivScreen, ivShare, llCollect, llComment, llFull, llLike, llName, llScreen, llShare,
          rlBottom, rlContainer, stateLayout, titleBar, tvCollect, tvCommentNum, tvLikeNum, tvName,
          tvResponsibility, tvShare, tvTitle, videoController, videoPlayer);
    }
    // Example: if iv_cover is absent, the lookups for bottom_name, iv_collect and iv_comment pass
    // and the one for iv_cover breaks out. id then equals R.id.iv_cover, and the message ends with
    // that id's full resource name as getResourceName formats it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
