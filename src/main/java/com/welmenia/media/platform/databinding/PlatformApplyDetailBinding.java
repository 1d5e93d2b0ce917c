/*
 * Gives typed access to the views of the platform_apply_detail layout, whose root must be a
 * LinearLayout. The inflate overloads build the layout and hand its root to bind, which looks up
 * twenty-six child ids in a fixed order. A lookup that returns null stops the search and raises an
 * exception naming that id, so a constructed instance holds a non-null reference for every field.
 * Unlike the commit binding, the title bar here is a direct TitleBar widget, not a nested binding.
 */
package com.welmenia.media.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.welmenia.media.andratingbar.AndRatingBar;
import com.welmenia.media.background.view.BLTextView;
import com.welmenia.media.ninegridview.NineGridView;
import com.welmenia.media.platform.R;
import com.welmenia.media.style.widget.gsyvideo.player.EmptyVideoPlayer;
import com.welmenia.media.widget.StatusViewScroller;
import com.welmenia.media.widget.statelayout.StateLayout;
import com.welmenia.media.widget.toolbar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class PlatformApplyDetailBinding implements ViewBinding {
  /**
   * Backs getRoot. The public rootView field is filled from the same bound view.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final AppCompatButton btnRating;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divStep;

  @NonNull
  public final LottieAnimationView ivFollow;

  @NonNull
  public final LinearLayout liReply;

  @NonNull
  public final LinearLayout llFollow;

  @NonNull
  public final NineGridView nineGridView;

  @NonNull
  public final AndRatingBar rating;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout rootApply;

  @NonNull
  public final LinearLayoutCompat rootLocation;

  /**
   * Refers to the same object as rootView_, since both come from casting the bound view.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * stateLayout and stateLayoutDiscuss share a type but come from different ids, so mixing them up
   * still compiles.
   */
  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final StateLayout stateLayoutDiscuss;

  @NonNull
  public final StatusViewScroller statusViewScroller;

  /**
   * Found directly as a TitleBar, so bind throws ClassCastException rather than returning if the
   * view with this id has another type.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAllComment;

  @NonNull
  public final TextView tvAllScore;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final BLTextView tvDisclaimer;

  @NonNull
  public final TextView tvFollowNum;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final EmptyVideoPlayer videoPlayer;

  /**
   * Arguments must be passed in this exact order. Many share a type (TextView, StateLayout,
   * LinearLayout), so a swap would still compile but bind the wrong views.
   */
  private PlatformApplyDetailBinding(@NonNull LinearLayout rootView_,
      @NonNull AppCompatButton btnRating, @NonNull View divStep,
      @NonNull LottieAnimationView ivFollow, @NonNull LinearLayout liReply,
      @NonNull LinearLayout llFollow, @NonNull NineGridView nineGridView,
      @NonNull AndRatingBar rating, @NonNull RecyclerView recycleView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ConstraintLayout rootApply,
      @NonNull LinearLayoutCompat rootLocation, @NonNull LinearLayout rootView,
      @NonNull StateLayout stateLayout, @NonNull StateLayout stateLayoutDiscuss,
      @NonNull StatusViewScroller statusViewScroller, @NonNull TitleBar titleBar,
      @NonNull TextView tvAllComment, @NonNull TextView tvAllScore, @NonNull TextView tvApply,
      @NonNull TextView tvContent, @NonNull BLTextView tvDisclaimer,
      @NonNull TextView tvFollowNum, @NonNull AppCompatTextView tvLocation,
      @NonNull AppCompatTextView tvStatus, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull EmptyVideoPlayer videoPlayer) {
    this.rootView_ = rootView_;
    this.btnRating = btnRating;
    this.divStep = divStep;
    this.ivFollow = ivFollow;
    this.liReply = liReply;
    this.llFollow = llFollow;
    this.nineGridView = nineGridView;
    this.rating = rating;
    this.recycleView = recycleView;
    this.refreshLayout = refreshLayout;
    this.rootApply = rootApply;
    this.rootLocation = rootLocation;
    this.rootView = rootView;
    this.stateLayout = stateLayout;
    this.stateLayoutDiscuss = stateLayoutDiscuss;
    this.statusViewScroller = statusViewScroller;
    this.titleBar = titleBar;
    this.tvAllComment = tvAllComment;
    this.tvAllScore = tvAllScore;
    this.tvApply = tvApply;
    this.tvContent = tvContent;
    this.tvDisclaimer = tvDisclaimer;
    this.tvFollowNum = tvFollowNum;
    this.tvLocation = tvLocation;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static PlatformApplyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlatformApplyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but does not attach, so it returns the layout
    // root. The manual addView then attaches it only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.platform_apply_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlatformApplyDetailBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id before searching. A break leaves id naming the first view that
    // findViewById could not find anywhere under the root.
    missingId: {
      id = R.id.btn_rating;
      AppCompatButton btnRating = rootView.findViewById(id);
      if (btnRating == null) {
        break missingId;
      }

      id = R.id.div_step;
      // Any view type is accepted for div_step, so this lookup fails only when the id is absent.
      View divStep = rootView.findViewById(id);
      if (divStep == null) {
        break missingId;
      }

      id = R.id.iv_follow;
      LottieAnimationView ivFollow = rootView.findViewById(id);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.li_reply;
      LinearLayout liReply = rootView.findViewById(id);
      if (liReply == null) {
        break missingId;
      }

      id = R.id.ll_follow;
      LinearLayout llFollow = rootView.findViewById(id);
      if (llFollow == null) {
        break missingId;
      }

      id = R.id.nineGridView;
      NineGridView nineGridView = rootView.findViewById(id);
      if (nineGridView == null) {
        break missingId;
      }

      id = R.id.rating;
      AndRatingBar rating = rootView.findViewById(id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.root_apply;
      ConstraintLayout rootApply = rootView.findViewById(id);
      if (rootApply == null) {
        break missingId;
      }

      id = R.id.root_location;
      LinearLayoutCompat rootLocation = rootView.findViewById(id);
      if (rootLocation == null) {
        break missingId;
      }

      // The cast sits in the middle of the lookups. A root that is not a LinearLayout throws
      // ClassCastException once the first eleven views are found, before stateLayout is checked.
      LinearLayout rootView0 = (LinearLayout) rootView;

      id = R.id.stateLayout;
      StateLayout stateLayout = rootView.findViewById(id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.stateLayoutDiscuss;
      StateLayout stateLayoutDiscuss = rootView.findViewById(id);
      if (stateLayoutDiscuss == null) {
        break missingId;
      }

      id = R.id.statusViewScroller;
      StatusViewScroller statusViewScroller = rootView.findViewById(id);
      if (statusViewScroller == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // This lookup assigns straight to TitleBar with no nested bind call, in contrast to the
      // titleBar handling in the sibling bindings.
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_all_comment;
      TextView tvAllComment = rootView.findViewById(id);
      if (tvAllComment == null) {
        break missingId;
      }

      id = R.id.tv_all_score;
      TextView tvAllScore = rootView.findViewById(id);
      if (tvAllScore == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      TextView tvApply = rootView.findViewById(id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_disclaimer;
      BLTextView tvDisclaimer = rootView.findViewById(id);
      if (tvDisclaimer == null) {
        break missingId;
      }

      id = R.id.tv_follow_num;
      TextView tvFollowNum = rootView.findViewById(id);
      if (tvFollowNum == null) {
        break missingId;
      }

      id = R.id.tv_location;
      AppCompatTextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_status;
      AppCompatTextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.video_player;
      EmptyVideoPlayer videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The first argument is a second cast of the same root, matching rootView0, so getRoot and
      // rootView return the same object.
      return new PlatformApplyDetailBinding((LinearLayout) rootView, btnRating, divStep, ivFollow,
          liReply, llFollow, nineGridView, rating, recycleView, refreshLayout, rootApply,
          rootLocation, rootView0, stateLayout, stateLayoutDiscuss, statusViewScroller, titleBar,
          tvAllComment, tvAllScore, tvApply, tvContent, tvDisclaimer, tvFollowNum, tvLocation,
          tvStatus, tvTime, tvTitle, videoPlayer);
    }
    // Runs only after a break, so id is the first missing one; getResourceName turns it into a
    // name such as the full resource name of video_player.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
