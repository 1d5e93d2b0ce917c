/*
 * Gives typed access to the views of the platform_report_item layout. Both inflate overloads
 * create the view tree and end in bind. bind finds each required child by ID, stops at the first
 * one that is missing and throws. Otherwise it passes everything it found to the private
 * constructor. The object keeps only the references bind returned, and no lookup is repeated
 * later.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.welmenia.media.expandabletextview.SpannableTextView;
import com.welmenia.media.imageview.CircleImageView;
import com.welmenia.media.imageview.RoundCornerImageView;
import com.welmenia.media.ninegridview.NineGridView;
import com.welmenia.media.style.R;
import com.welmenia.media.style.widget.followView.FollowView;
import com.welmenia.media.style.widget.gsyvideo.player.EmptyVideoPlayer;

public final class PlatformReportItemBinding implements ViewBinding {
  /**
   * Same object that bind received, cast to LinearLayout; getRoot hands it back with that narrower
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bootRoot;

  @NonNull
  public final View componentDivider;

  @NonNull
  public final LottieAnimationView ivCollect;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final CircleImageView ivLocation;

  @NonNull
  public final AppCompatImageView ivMessage;

  @NonNull
  public final RoundCornerImageView ivOnePic;

  @NonNull
  public final AppCompatImageView ivShare;

  /**
   * Not found by ID: bind stores the root view itself here, so liAll and getRoot() are one and the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout liAll;

  @NonNull
  public final LinearLayoutCompat llMessage;

  @NonNull
  public final LinearLayoutCompat llShare;

  @NonNull
  public final NineGridView nineGridView;

  @NonNull
  public final RecyclerView rclComment;

  @NonNull
  public final LinearLayoutCompat reLike;

  @NonNull
  public final RelativeLayout reLocation;

  @NonNull
  public final SpannableTextView tvContent;

  @NonNull
  public final FollowView tvFocus;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvTags;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtShare;

  @NonNull
  public final EmptyVideoPlayer videoPlayer;

  private PlatformReportItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bootRoot, @NonNull View componentDivider,
      @NonNull LottieAnimationView ivCollect, @NonNull CircleImageView ivHead,
      @NonNull CircleImageView ivLocation, @NonNull AppCompatImageView ivMessage,
      @NonNull RoundCornerImageView ivOnePic, @NonNull AppCompatImageView ivShare,
      @NonNull LinearLayout liAll, @NonNull LinearLayoutCompat llMessage,
      @NonNull LinearLayoutCompat llShare, @NonNull NineGridView nineGridView,
      @NonNull RecyclerView rclComment, @NonNull LinearLayoutCompat reLike,
      @NonNull RelativeLayout reLocation, @NonNull SpannableTextView tvContent,
      @NonNull FollowView tvFocus, @NonNull TextView tvLikeNum, @NonNull TextView tvLocation,
      @NonNull TextView tvName, @NonNull AppCompatTextView tvStatus,
      @NonNull AppCompatTextView tvTags, @NonNull TextView tvTime, @NonNull TextView txtMessage,
      @NonNull TextView txtShare, @NonNull EmptyVideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.bootRoot = bootRoot;
    this.componentDivider = componentDivider;
    this.ivCollect = ivCollect;
    this.ivHead = ivHead;
    this.ivLocation = ivLocation;
    this.ivMessage = ivMessage;
    this.ivOnePic = ivOnePic;
    this.ivShare = ivShare;
    this.liAll = liAll;
    this.llMessage = llMessage;
    this.llShare = llShare;
    this.nineGridView = nineGridView;
    this.rclComment = rclComment;
    this.reLike = reLike;
    this.reLocation = reLocation;
    this.tvContent = tvContent;
    this.tvFocus = tvFocus;
    this.tvLikeNum = tvLikeNum;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.tvTags = tvTags;
    this.tvTime = tvTime;
    this.txtMessage = txtMessage;
    this.txtShare = txtShare;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build LayoutParams from, so layout_*
   * attributes on the layout's root element are dropped and the view stays detached until the
   * caller adds getRoot() somewhere.
   */
  @NonNull
  public static PlatformReportItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlatformReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always passed as false, so parent, when given, only supplies matching
    // LayoutParams. Attaching is done below so that root is the inflated view itself rather than
    // the parent, which inflate returns when it attaches.
    View root = inflater.inflate(R.layout.platform_report_item, parent, false);
    // attachToParent true needs a non-null parent, otherwise parent.addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the add, so if bind throws, the root is already a child of parent when
    // attachToParent was true.
    return bind(root);
  }

  /**
   * Accepts a tree inflated anywhere, provided its root is a LinearLayout holding each ID checked
   * below. findViewById also matches rootView itself, not only its descendants. Each result is
   * assigned through a cast, so a view of another class under a checked ID throws
   * ClassCastException.
   */
  @NonNull
  public static PlatformReportItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id lives outside the labeled block so that after a break it still holds the ID whose lookup
    // returned null; the block otherwise ends in return, so the lines after it run only on a miss.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so if both iv_head and tv_name
      // are absent the error names only iv_head.
      id = R.id.boot_root;
      RelativeLayout bootRoot = rootView.findViewById(id);
      if (bootRoot == null) {
        break missingId;
      }

      id = R.id.component_divider;
      View componentDivider = rootView.findViewById(id);
      if (componentDivider == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      LottieAnimationView ivCollect = rootView.findViewById(id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_head;
      CircleImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_location;
      CircleImageView ivLocation = rootView.findViewById(id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_message;
      AppCompatImageView ivMessage = rootView.findViewById(id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.iv_one_pic;
      RoundCornerImageView ivOnePic = rootView.findViewById(id);
      if (ivOnePic == null) {
        break missingId;
      }

      id = R.id.iv_share;
      AppCompatImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of another class fails here with
      // ClassCastException, after the eight lookups above have already succeeded.
      LinearLayout liAll = (LinearLayout) rootView;

      id = R.id.ll_message;
      LinearLayoutCompat llMessage = rootView.findViewById(id);
      if (llMessage == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayoutCompat llShare = rootView.findViewById(id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.nineGridView;
      NineGridView nineGridView = rootView.findViewById(id);
      if (nineGridView == null) {
        break missingId;
      }

      id = R.id.rcl_comment;
      RecyclerView rclComment = rootView.findViewById(id);
      if (rclComment == null) {
        break missingId;
      }

      id = R.id.re_like;
      LinearLayoutCompat reLike = rootView.findViewById(id);
      if (reLike == null) {
        break missingId;
      }

      id = R.id.re_location;
      RelativeLayout reLocation = rootView.findViewById(id);
      if (reLocation == null) {
        break missingId;
      }

      id = R.id.tv_content;
      SpannableTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_focus;
      FollowView tvFocus = rootView.findViewById(id);
      if (tvFocus == null) {
        break missingId;
      }

      id = R.id.tv_like_num;
      TextView tvLikeNum = rootView.findViewById(id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      AppCompatTextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_tags;
      AppCompatTextView tvTags = rootView.findViewById(id);
      if (tvTags == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.txt_message;
      TextView txtMessage = rootView.findViewById(id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txt_share;
      TextView txtShare = rootView.findViewById(id);
      if (txtShare == null) {
        break missingId;
      }

      id = R.id.video_player;
      EmptyVideoPlayer videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null; rootView and liAll arrive as the
      // same object.
      return new PlatformReportItemBinding((LinearLayout) rootView, bootRoot, componentDivider,
          ivCollect, ivHead, ivLocation, ivMessage, ivOnePic, ivShare, liAll, llMessage, llShare,
          nineGridView, rclComment, reLike, reLocation, tvContent, tvFocus, tvLikeNum, tvLocation,
          tvName, tvStatus, tvTags, tvTime, txtMessage, txtShare, videoPlayer);
    }
    // getResourceName turns the numeric ID into a full name of the form package:id/entry, so a
    // missing tv_time reads as "Missing required view with ID: " followed by that name ending in
    // id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return: bind yields a fully populated
    // binding or nothing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
