/*
 * Wraps the view tree of the platform_social_detail layout in an object with one final field per
 * view: 18 children found by id, plus the root itself. Either inflate overload builds the tree
 * from the layout resource and passes its root to bind. bind resolves the fields and hands them to
 * the private constructor; it can also be called directly on a tree inflated elsewhere. A binding
 * is only produced when every id is found and the root is a LinearLayout, so callers never get a
 * half-filled one.
 */
package com.welmenia.media.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.imageview.CircleImageView;
import com.welmenia.media.ninegridview.NineGridView;
import com.welmenia.media.platform.R;
import com.welmenia.media.style.widget.bottomToolView.BottomToolView;
import com.welmenia.media.style.widget.gsyvideo.player.EmptyVideoPlayer;
import com.welmenia.media.widget.statelayout.StateLayout;
import com.welmenia.media.widget.toolbar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; instances come only
 * from bind, since the constructor is private.
 */
public final class PlatformSocialDetailBinding implements ViewBinding {
  /**
   * The view returned by getRoot; bind stores the same LinearLayout here and in the public
   * rootView field, so both name one object.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final BottomToolView bottomView;

  @NonNull
  public final TextView commentName;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final CircleImageView ivLocation;

  @NonNull
  public final NineGridView nineGridView;

  @NonNull
  public final RelativeLayout reLocation;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Refers to the layout root, not a child: bind fills it by casting the root instead of looking
   * up an id, so it equals getRoot().
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final StateLayout stateLayoutDiscuss;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAllComment;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final AppCompatTextView tvTags;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final EmptyVideoPlayer videoPlayer;

  private PlatformSocialDetailBinding(@NonNull LinearLayout rootView_,
      @NonNull BottomToolView bottomView, @NonNull TextView commentName,
      @NonNull CircleImageView ivHead, @NonNull CircleImageView ivLocation,
      @NonNull NineGridView nineGridView, @NonNull RelativeLayout reLocation,
      @NonNull RecyclerView recycleView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull LinearLayout rootView, @NonNull StateLayout stateLayout,
      @NonNull StateLayout stateLayoutDiscuss, @NonNull TitleBar titleBar,
      @NonNull TextView tvAllComment, @NonNull TextView tvContent, @NonNull TextView tvLocation,
      @NonNull AppCompatTextView tvTags, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull EmptyVideoPlayer videoPlayer) {
    this.rootView_ = rootView_;
    this.bottomView = bottomView;
    this.commentName = commentName;
    this.ivHead = ivHead;
    this.ivLocation = ivLocation;
    this.nineGridView = nineGridView;
    this.reLocation = reLocation;
    this.recycleView = recycleView;
    this.refreshLayout = refreshLayout;
    this.rootView = rootView;
    this.stateLayout = stateLayout;
    this.stateLayoutDiscuss = stateLayoutDiscuss;
    this.titleBar = titleBar;
    this.tvAllComment = tvAllComment;
    this.tvContent = tvContent;
    this.tvLocation = tvLocation;
    this.tvTags = tvTags;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the caller must add the
   * root to a container itself.
   */
  @NonNull
  public static PlatformSocialDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because it is then used to
   * add the view.
   */
  @NonNull
  public static PlatformSocialDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because inflate with attach true would return the parent
    // rather than the new root, and bind needs the root; the parent still supplies layout params
    // for the root.
    View root = inflater.inflate(R.layout.platform_social_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a LinearLayout holding the 18 ids and either returns a binding
   * or throws, never null. findViewById searches the whole tree below the root, so views need not
   * be direct children.
   */
  @NonNull
  public static PlatformSocialDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Each failed check breaks out of this labelled block with id still holding the id that
    // failed, so the code after the block can name it. The return at the end is the only normal
    // exit.
    missingId: {
      id = R.id.bottom_view;
      BottomToolView bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.comment_name;
      TextView commentName = rootView.findViewById(id);
      if (commentName == null) {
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

      id = R.id.nineGridView;
      NineGridView nineGridView = rootView.findViewById(id);
      if (nineGridView == null) {
        break missingId;
      }

      id = R.id.re_location;
      RelativeLayout reLocation = rootView.findViewById(id);
      if (reLocation == null) {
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

      // This cast throws ClassCastException before any later lookup if the tree does not have a
      // LinearLayout root.
      LinearLayout rootView1 = (LinearLayout) rootView;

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

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_all_comment;
      TextView tvAllComment = rootView.findViewById(id);
      if (tvAllComment == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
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
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.video_player;
      EmptyVideoPlayer videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      return new PlatformSocialDetailBinding((LinearLayout) rootView, bottomView, commentName,
          ivHead, ivLocation, nineGridView, reLocation, recycleView, refreshLayout, rootView1,
          stateLayout, stateLayoutDiscuss, titleBar, tvAllComment, tvContent, tvLocation, tvTags,
          tvTime, tvTitle, videoPlayer);
    }
    // Reached only through a break. For example, if bottom_view and comment_name are found but
    // iv_head is not, id holds R.id.iv_head here. The message then carries its full name in the
    // package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
