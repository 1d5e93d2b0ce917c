/*
 * Binds the live-playback screen's layout resource news_activity_play_live to typed references for
 * its views, so callers reach each widget through a final field instead of repeated lookups. A
 * caller either inflates the layout through one of the two inflate methods or passes an
 * already-inflated view to bind. Both paths end in bind, which looks up each required id under the
 * root and builds the instance only when all of them are found. The root view itself must be a
 * StateLayout, and it is exposed both through getRoot() and through the stateLayout field. Every
 * field is set once in the private constructor and never reassigned.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.welmenia.media.background.view.BLFrameLayout;
import com.welmenia.media.background.view.BLImageView;
import com.welmenia.media.imageview.CircleImageView;
import com.welmenia.media.imageview.RoundCornerImageView;
import com.welmenia.media.news.R;
import com.welmenia.media.style.widget.gsyvideo.player.PlayLiveVideoPlayer;
import com.welmenia.media.widget.statelayout.StateLayout;

import eightbitlab.com.blurview.BlurView;

/**
 * Instances come only from bind, which has checked every public field for null. The fields are
 * final and no lookup happens after construction, so views swapped into the hierarchy later are
 * not reflected here.
 */
public final class NewsActivityPlayLiveBinding implements ViewBinding {
  /**
   * The inflated root; it is the same object as the stateLayout field because bind casts the root
   * view for both.
   */
  @NonNull
  private final StateLayout rootView;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final ConstraintLayout clInteract;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout commentRoot;

  @NonNull
  public final BLFrameLayout flAudienceCount;

  @NonNull
  public final BLFrameLayout flCollect;

  @NonNull
  public final BLFrameLayout flComment;

  @NonNull
  public final FrameLayout flHead;

  @NonNull
  public final BLFrameLayout flLike;

  @NonNull
  public final BLFrameLayout flLink;

  @NonNull
  public final BLFrameLayout flShare;

  @NonNull
  public final View focusDivider;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LottieAnimationView ivCollect;

  @NonNull
  public final BLImageView ivFullscreen;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final LottieAnimationView ivLike;

  @NonNull
  public final RoundCornerImageView ivLink;

  @NonNull
  public final AppCompatImageView ivLiveBg;

  @NonNull
  public final AppCompatImageView ivLiveStatus;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final LinearLayout llProgressBar;

  @NonNull
  public final AppCompatSeekBar pbProgress;

  @NonNull
  public final RecyclerView rvAudience;

  @NonNull
  public final RecyclerView rvComment;

  /**
   * Not found by id: bind casts the root view itself into this field, so it refers to the same
   * object getRoot() returns.
   */
  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final AppCompatTextView tvAudienceCount;

  @NonNull
  public final AppCompatTextView tvComment;

  @NonNull
  public final AppCompatTextView tvCurrent;

  @NonNull
  public final AppCompatTextView tvFocus;

  @NonNull
  public final AppCompatTextView tvLikeNum;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvTotal;

  @NonNull
  public final PlayLiveVideoPlayer videoPlayer;

  /**
   * Private, so the only way to obtain an instance is through bind, which has already checked
   * every argument for null; the references are stored as given with no further checks.
   */
  private NewsActivityPlayLiveBinding(@NonNull StateLayout rootView, @NonNull BlurView blurView,
      @NonNull ConstraintLayout clInteract, @NonNull ConstraintLayout clRoot,
      @NonNull FrameLayout commentRoot, @NonNull BLFrameLayout flAudienceCount,
      @NonNull BLFrameLayout flCollect, @NonNull BLFrameLayout flComment,
      @NonNull FrameLayout flHead, @NonNull BLFrameLayout flLike, @NonNull BLFrameLayout flLink,
      @NonNull BLFrameLayout flShare, @NonNull View focusDivider, @NonNull AppCompatImageView ivClose,
      @NonNull LottieAnimationView ivCollect, @NonNull BLImageView ivFullscreen,
      @NonNull CircleImageView ivHead, @NonNull LottieAnimationView ivLike,
      @NonNull RoundCornerImageView ivLink, @NonNull AppCompatImageView ivLiveBg,
      @NonNull AppCompatImageView ivLiveStatus, @NonNull AppCompatImageView ivShare,
      @NonNull LinearLayout llProgressBar, @NonNull AppCompatSeekBar pbProgress,
      @NonNull RecyclerView rvAudience, @NonNull RecyclerView rvComment,
      @NonNull StateLayout stateLayout, @NonNull LinearLayout titleBar,
      @NonNull AppCompatTextView tvAudienceCount, @NonNull AppCompatTextView tvComment,
      @NonNull AppCompatTextView tvCurrent, @NonNull AppCompatTextView tvFocus,
      @NonNull AppCompatTextView tvLikeNum, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvTotal, @NonNull PlayLiveVideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.clInteract = clInteract;
    this.clRoot = clRoot;
    this.commentRoot = commentRoot;
    this.flAudienceCount = flAudienceCount;
    this.flCollect = flCollect;
    this.flComment = flComment;
    this.flHead = flHead;
    this.flLike = flLike;
    this.flLink = flLink;
    this.flShare = flShare;
    this.focusDivider = focusDivider;
    this.ivClose = ivClose;
    this.ivCollect = ivCollect;
    this.ivFullscreen = ivFullscreen;
    this.ivHead = ivHead;
    this.ivLike = ivLike;
    this.ivLink = ivLink;
    this.ivLiveBg = ivLiveBg;
    this.ivLiveStatus = ivLiveStatus;
    this.ivShare = ivShare;
    this.llProgressBar = llProgressBar;
    this.pbProgress = pbProgress;
    this.rvAudience = rvAudience;
    this.rvComment = rvComment;
    this.stateLayout = stateLayout;
    this.titleBar = titleBar;
    this.tvAudienceCount = tvAudienceCount;
    this.tvComment = tvComment;
    this.tvCurrent = tvCurrent;
    this.tvFocus = tvFocus;
    this.tvLikeNum = tvLikeNum;
    this.tvName = tvName;
    this.tvTotal = tvTotal;
    this.videoPlayer = videoPlayer;
  }

  /**
   * Returns the StateLayout root stored at construction, narrowing the ViewBinding return type so
   * callers need no cast.
   */
  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: the inflated view gets no layout params from a parent and is not
   * attached, so the caller must place getRoot() into a hierarchy itself.
   */
  @NonNull
  public static NewsActivityPlayLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and optionally attaches it. When attachToParent is true, parent must be
   * non-null because addView is called on it directly.
   */
  @NonNull
  public static NewsActivityPlayLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater still builds layout params from a non-null parent
    // but returns the inflated layout itself rather than the parent. bind therefore receives the
    // layout's own root, which it needs in order to cast it to StateLayout.
    View root = inflater.inflate(R.layout.news_activity_play_live, parent, false);
    // Attachment is done here by hand instead of by the inflater, so the value passed to bind
    // stays the layout's root whether or not it is attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child by id under rootView in a fixed order and returns a binding only
   * if all are present. On the first missing id it throws NullPointerException naming that id, so
   * later ids are never checked.
   */
  @NonNull
  public static NewsActivityPlayLiveBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found. It is declared outside the labelled block so the code after the block can read
    // it.
    int id;
    // Each failed lookup breaks out of this block, skipping the constructor call and falling
    // through to the error path; only a run with every view found reaches the return inside.
    missingId: {
      // findViewById searches rootView and all its descendants, so a view with this id anywhere in
      // the tree satisfies the check.
      id = R.id.blur_view;
      BlurView blurView = rootView.findViewById(id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.cl_interact;
      ConstraintLayout clInteract = rootView.findViewById(id);
      if (clInteract == null) {
        break missingId;
      }

      id = R.id.cl_root;
      ConstraintLayout clRoot = rootView.findViewById(id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.comment_root;
      FrameLayout commentRoot = rootView.findViewById(id);
      if (commentRoot == null) {
        break missingId;
      }

      id = R.id.fl_audience_count;
      BLFrameLayout flAudienceCount = rootView.findViewById(id);
      if (flAudienceCount == null) {
        break missingId;
      }

      id = R.id.fl_collect;
      BLFrameLayout flCollect = rootView.findViewById(id);
      if (flCollect == null) {
        break missingId;
      }

      id = R.id.fl_comment;
      BLFrameLayout flComment = rootView.findViewById(id);
      if (flComment == null) {
        break missingId;
      }

      id = R.id.fl_head;
      FrameLayout flHead = rootView.findViewById(id);
      if (flHead == null) {
        break missingId;
      }

      id = R.id.fl_like;
      BLFrameLayout flLike = rootView.findViewById(id);
      if (flLike == null) {
        break missingId;
      }

      id = R.id.fl_link;
      BLFrameLayout flLink = rootView.findViewById(id);
      if (flLink == null) {
        break missingId;
      }

      id = R.id.fl_share;
      BLFrameLayout flShare = rootView.findViewById(id);
      if (flShare == null) {
        break missingId;
      }

      id = R.id.focus_divider;
      View focusDivider = rootView.findViewById(id);
      if (focusDivider == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      LottieAnimationView ivCollect = rootView.findViewById(id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_fullscreen;
      BLImageView ivFullscreen = rootView.findViewById(id);
      if (ivFullscreen == null) {
        break missingId;
      }

      id = R.id.iv_head;
      CircleImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_like;
      LottieAnimationView ivLike = rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_link;
      RoundCornerImageView ivLink = rootView.findViewById(id);
      if (ivLink == null) {
        break missingId;
      }

      id = R.id.iv_live_bg;
      AppCompatImageView ivLiveBg = rootView.findViewById(id);
      if (ivLiveBg == null) {
        break missingId;
      }

      id = R.id.iv_live_status;
      AppCompatImageView ivLiveStatus = rootView.findViewById(id);
      if (ivLiveStatus == null) {
        break missingId;
      }

      id = R.id.iv_share;
      AppCompatImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_progress_bar;
      LinearLayout llProgressBar = rootView.findViewById(id);
      if (llProgressBar == null) {
        break missingId;
      }

      id = R.id.pb_progress;
      AppCompatSeekBar pbProgress = rootView.findViewById(id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.rv_audience;
      RecyclerView rvAudience = rootView.findViewById(id);
      if (rvAudience == null) {
        break missingId;
      }

      id = R.id.rv_comment;
      RecyclerView rvComment = rootView.findViewById(id);
      if (rvComment == null) {
        break missingId;
      }

      // No lookup for this one: rootView itself must be a StateLayout. A view of any other type
      // throws ClassCastException here, after all the earlier lookups have succeeded.
      StateLayout stateLayout = (StateLayout) rootView;

      id = R.id.title_bar;
      LinearLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_audience_count;
      AppCompatTextView tvAudienceCount = rootView.findViewById(id);
      if (tvAudienceCount == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      AppCompatTextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_current;
      AppCompatTextView tvCurrent = rootView.findViewById(id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tv_focus;
      AppCompatTextView tvFocus = rootView.findViewById(id);
      if (tvFocus == null) {
        break missingId;
      }

      id = R.id.tv_like_num;
      AppCompatTextView tvLikeNum = rootView.findViewById(id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_total;
      AppCompatTextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.video_player;
      PlayLiveVideoPlayer videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, so getRoot() and stateLayout hold the
      // same reference.
      return new NewsActivityPlayLiveBinding((StateLayout) rootView, blurView, clInteract, clRoot,
          commentRoot, flAudienceCount, flCollect, flComment, flHead, flLike, flLink, flShare,
          focusDivider, ivClose, ivCollect, ivFullscreen, ivHead, ivLike, ivLink, ivLiveBg,
          ivLiveStatus, ivShare, llProgressBar, pbProgress, rvAudience, rvComment, stateLayout,
          titleBar, tvAudienceCount, tvComment, tvCurrent, tvFocus, tvLikeNum, tvName, tvTotal,
          videoPlayer);
    }
    // Reached only through a break. It turns the numeric id into its resource name; for example,
    // if blur_view was found but cl_interact was not, id still holds cl_interact's id and the name
    // has the form package:id/cl_interact.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported as an exception rather than by returning null, so callers never receive
    // a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
