/*
 * Gives typed access to the twelve views inside video_activity_video_detail, whose root must be a
 * LinearLayout. inflate builds the tree and delegates to bind. bind resolves the children in field
 * order and returns only when all are found; otherwise it throws with the name of the first
 * missing id. The fields are final and set once in the private constructor, so a binding never
 * changes which views it points at.
 */
package com.welmenia.media.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welmenia.media.style.widget.bottomToolView.BottomToolView;
import com.welmenia.media.style.widget.gsyvideo.player.HeadVideoPlayer;
import com.welmenia.media.video.R;
import com.welmenia.media.widget.statelayout.StateLayout;
import com.welmenia.media.widget.toolbar.TitleBar;

public final class VideoActivityVideoDetailBinding implements ViewBinding {
  /**
   * getRoot returns this view, and bind casts the given root to LinearLayout before construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomToolView bottomView;

  @NonNull
  public final RecyclerView comment;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * stateLayout and stateLayoutDiscuss are both StateLayout but come from different ids, so each
   * must exist separately in the layout.
   */
  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final StateLayout stateLayoutDiscuss;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView titleView;

  /**
   * tvAllComment, tvResponsibility and tvTag come from the ids tv_all_comment, tv_responsibility
   * and tv_tag; every other field shares its id's spelling.
   */
  @NonNull
  public final TextView tvAllComment;

  @NonNull
  public final TextView tvResponsibility;

  @NonNull
  public final TextView tvTag;

  /**
   * Typed as HeadVideoPlayer, so that class's own methods can be called without a cast.
   */
  @NonNull
  public final HeadVideoPlayer videoPlayer;

  private VideoActivityVideoDetailBinding(@NonNull LinearLayout rootView, @NonNull BottomToolView bottomView, @NonNull RecyclerView comment, @NonNull SmartRefreshLayout refreshLayout, @NonNull StateLayout stateLayout, @NonNull StateLayout stateLayoutDiscuss, @NonNull View statusBar, @NonNull TitleBar titleBar, @NonNull TextView titleView, @NonNull TextView tvAllComment, @NonNull TextView tvResponsibility, @NonNull TextView tvTag, @NonNull HeadVideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.comment = comment;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
    this.stateLayoutDiscuss = stateLayoutDiscuss;
    this.statusBar = statusBar;
    this.titleBar = titleBar;
    this.titleView = titleView;
    this.tvAllComment = tvAllComment;
    this.tvResponsibility = tvResponsibility;
    this.tvTag = tvTag;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The single-argument form passes a null parent and no attach, so the root's layout attributes
   * yield no container layout params.
   */
  @NonNull
  public static VideoActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the root's layout params here. The addView below attaches the
    // root and requires the parent to be non-null.
    View root = inflater.inflate(R.layout.video_activity_video_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoActivityVideoDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup sets id first, so a break leaves id on the failed view. With bottomView and
    // comment present but refreshLayout absent, the third check breaks and the error names
    // R.id.refreshLayout.
    missingId: {
      id = R.id.bottomView;
      BottomToolView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.comment;
      RecyclerView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.stateLayoutDiscuss;
      StateLayout stateLayoutDiscuss = ViewBindings.findChildViewById(rootView, id);
      if (stateLayoutDiscuss == null) {
        break missingId;
      }

      id = R.id.statusBar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_all_comment;
      TextView tvAllComment = ViewBindings.findChildViewById(rootView, id);
      if (tvAllComment == null) {
        break missingId;
      }

      id = R.id.tv_responsibility;
      TextView tvResponsibility = ViewBindings.findChildViewById(rootView, id);
      if (tvResponsibility == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.videoPlayer;
      HeadVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The constructor arguments follow the field order. Several are TextView or StateLayout, so
      // swapping two of them would still type-check.
      return new VideoActivityVideoDetailBinding((LinearLayout) rootView, bottomView, comment, refreshLayout, stateLayout, stateLayoutDiscuss, statusBar, titleBar, titleView, tvAllComment, tvResponsibility, tvTag, videoPlayer);
    }
    // getResourceName turns the int id into package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
