/*
 * Binds the app_common_item_social layout, whose root is a LinearLayout, to typed fields. inflate
 * creates the tree, bind finds every required child by id, and the private constructor stores the
 * results. The social_interact child is wrapped by AppCommonItemInclude3Binding.bind, so
 * socialInteract holds a nested binding rather than a view. The root appears twice, as the private
 * rootView for getRoot and as the public liAll field. bind either returns a complete binding or
 * throws.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.expandabletextview.SpannableTextView;
import com.welmenia.media.imageview.CircleImageView;
import com.welmenia.media.imageview.RoundCornerImageView;
import com.welmenia.media.ninegridview.NineGridView;
import com.welmenia.media.style.R;
import com.welmenia.media.style.widget.followView.FollowView;
import com.welmenia.media.style.widget.gsyvideo.player.EmptyVideoPlayer;

public final class AppCommonItemSocialBinding implements ViewBinding {
  /**
   * Backs getRoot. liAll refers to the same LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clLocation;

  @NonNull
  public final View componentDivider;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final AppCompatImageView ivLocation;

  @NonNull
  public final RoundCornerImageView ivOnePic;

  /**
   * This is the root view itself, obtained by a cast in bind rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout liAll;

  @NonNull
  public final NineGridView nineGridView;

  @NonNull
  public final LinearLayoutCompat rootLocation;

  /**
   * Holds the object returned by AppCommonItemInclude3Binding.bind for the social_interact view,
   * not that view.
   */
  @NonNull
  public final AppCommonItemInclude3Binding socialInteract;

  /**
   * Found by a separate lookup from socialInteract, so both social_interact_root and
   * social_interact must exist for bind to succeed.
   */
  @NonNull
  public final FrameLayout socialInteractRoot;

  @NonNull
  public final SpannableTextView tvContent;

  @NonNull
  public final FollowView tvFocus;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvTags;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final EmptyVideoPlayer videoPlayer;

  /**
   * Only bind invokes this, after every lookup has succeeded. The first and seventh arguments are
   * the same root.
   */
  private AppCommonItemSocialBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clLocation, @NonNull View componentDivider,
      @NonNull CircleImageView ivHead, @NonNull AppCompatImageView ivLocation,
      @NonNull RoundCornerImageView ivOnePic, @NonNull LinearLayout liAll,
      @NonNull NineGridView nineGridView, @NonNull LinearLayoutCompat rootLocation,
      @NonNull AppCommonItemInclude3Binding socialInteract,
      @NonNull FrameLayout socialInteractRoot, @NonNull SpannableTextView tvContent,
      @NonNull FollowView tvFocus, @NonNull AppCompatTextView tvLocation, @NonNull TextView tvName,
      @NonNull AppCompatTextView tvStatus, @NonNull AppCompatTextView tvTags,
      @NonNull TextView tvTime, @NonNull AppCompatTextView tvTitle,
      @NonNull EmptyVideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.clLocation = clLocation;
    this.componentDivider = componentDivider;
    this.ivHead = ivHead;
    this.ivLocation = ivLocation;
    this.ivOnePic = ivOnePic;
    this.liAll = liAll;
    this.nineGridView = nineGridView;
    this.rootLocation = rootLocation;
    this.socialInteract = socialInteract;
    this.socialInteractRoot = socialInteractRoot;
    this.tvContent = tvContent;
    this.tvFocus = tvFocus;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.tvTags = tvTags;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCommonItemSocialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCommonItemSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root rather than the parent. bind
    // depends on this because it casts that view to LinearLayout.
    View root = inflater.inflate(R.layout.app_common_item_social, parent, false);
    // parent is used only on this branch, so a caller passing true must pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a LinearLayout root holding every id below. findViewById covers the root and all
   * descendants, so views nested at any depth are found. A view of the wrong class fails with
   * ClassCastException at its assignment rather than with the missing-view exception.
   */
  @NonNull
  public static AppCommonItemSocialBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.cl_location;
      ConstraintLayout clLocation = rootView.findViewById(id);
      if (clLocation == null) {
        break missingId;
      }

      id = R.id.component_divider;
      View componentDivider = rootView.findViewById(id);
      if (componentDivider == null) {
        break missingId;
      }

      id = R.id.iv_head;
      CircleImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_location;
      AppCompatImageView ivLocation = rootView.findViewById(id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_one_pic;
      RoundCornerImageView ivOnePic = rootView.findViewById(id);
      if (ivOnePic == null) {
        break missingId;
      }

      // liAll comes from casting the root. A root of another type throws ClassCastException here,
      // after the first five lookups and before nineGridView is checked.
      LinearLayout liAll = (LinearLayout) rootView;

      id = R.id.nineGridView;
      NineGridView nineGridView = rootView.findViewById(id);
      if (nineGridView == null) {
        break missingId;
      }

      id = R.id.root_location;
      LinearLayoutCompat rootLocation = rootView.findViewById(id);
      if (rootLocation == null) {
        break missingId;
      }

      id = R.id.social_interact;
      // Fetched as a plain View because it is passed straight to the nested bind, which takes a
      // View.
      View socialInteract = rootView.findViewById(id);
      if (socialInteract == null) {
        break missingId;
      }
      // The nested binding is created before the remaining lookups run. Anything that call throws
      // is not caught here, so an error inside it surfaces ahead of any later missing id and never
      // reaches the message built below.
      AppCommonItemInclude3Binding binding_socialInteract = AppCommonItemInclude3Binding.bind(socialInteract);

      id = R.id.social_interact_root;
      FrameLayout socialInteractRoot = rootView.findViewById(id);
      if (socialInteractRoot == null) {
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

      id = R.id.tv_location;
      AppCompatTextView tvLocation = rootView.findViewById(id);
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

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.video_player;
      EmptyVideoPlayer videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      return new AppCommonItemSocialBinding((LinearLayout) rootView, clLocation, componentDivider,
          ivHead, ivLocation, ivOnePic, liAll, nineGridView, rootLocation, binding_socialInteract,
          socialInteractRoot, tvContent, tvFocus, tvLocation, tvName, tvStatus, tvTags, tvTime,
          tvTitle, videoPlayer);
    }
    // Only reached through break, and id names the failed lookup. For example, with tv_tags
    // absent, the message carries the resource name for R.id.tv_tags.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
