/*
 * View binding for activity_comment_detail that exposes fourteen typed views: a bottom tool view,
 * header text views, an avatar, a RecyclerView, a SmartRefreshLayout, two StateLayouts, a title
 * bar and several text views. inflate creates the layout and passes its root to bind. bind looks
 * up the ids one after another in field order and returns a binding only when every view exists.
 * Any missing id aborts with a NullPointerException that names the resource, so renaming or
 * retyping a view in the layout requires the matching field here.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welmenia.media.imageview.CircleImageView;
import com.welmenia.media.style.R;
import com.welmenia.media.style.widget.bottomToolView.BottomToolView;
import com.welmenia.media.widget.statelayout.StateLayout;
import com.welmenia.media.widget.toolbar.TitleBar;

public final class ActivityCommentDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind means the layout root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomToolView bottomView;

  @NonNull
  public final AppCompatTextView commentName;

  @NonNull
  public final AppCompatTextView commentTvTop;

  @NonNull
  public final FrameLayout frTop;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StateLayout stateLayout;

  /**
   * A second StateLayout with its own id; bind needs both, so a layout that has only one fails on
   * state_layout_discuss.
   */
  @NonNull
  public final StateLayout stateLayoutDiscuss;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvAllComment;

  @NonNull
  public final AppCompatTextView tvCommentReply;

  @NonNull
  public final AppCompatTextView tvCommentTime;

  @NonNull
  public final AppCompatTextView tvContent;

  private ActivityCommentDetailBinding(@NonNull LinearLayout rootView, @NonNull BottomToolView bottomView, @NonNull AppCompatTextView commentName, @NonNull AppCompatTextView commentTvTop, @NonNull FrameLayout frTop, @NonNull CircleImageView ivHead, @NonNull RecyclerView recycleView, @NonNull SmartRefreshLayout refreshLayout, @NonNull StateLayout stateLayout, @NonNull StateLayout stateLayoutDiscuss, @NonNull TitleBar titleBar, @NonNull AppCompatTextView tvAllComment, @NonNull AppCompatTextView tvCommentReply, @NonNull AppCompatTextView tvCommentTime, @NonNull AppCompatTextView tvContent) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.commentName = commentName;
    this.commentTvTop = commentTvTop;
    this.frTop = frTop;
    this.ivHead = ivHead;
    this.recycleView = recycleView;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
    this.stateLayoutDiscuss = stateLayoutDiscuss;
    this.titleBar = titleBar;
    this.tvAllComment = tvAllComment;
    this.tvCommentReply = tvCommentReply;
    this.tvCommentTime = tvCommentTime;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because inflate would otherwise return the
    // parent and bind would search from the wrong root.
    View root = inflater.inflate(R.layout.activity_comment_detail, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is always assigned before each lookup, so after a break it holds exactly the id of the
    // missing view.
    missingId: {
      // Lookups follow field order: if both bottom_view and tv_content are missing, the error
      // names bottom_view because it is checked first.
      id = R.id.bottom_view;
      BottomToolView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.comment_name;
      AppCompatTextView commentName = ViewBindings.findChildViewById(rootView, id);
      if (commentName == null) {
        break missingId;
      }

      id = R.id.comment_tv_top;
      AppCompatTextView commentTvTop = ViewBindings.findChildViewById(rootView, id);
      if (commentTvTop == null) {
        break missingId;
      }

      id = R.id.fr_top;
      FrameLayout frTop = ViewBindings.findChildViewById(rootView, id);
      if (frTop == null) {
        break missingId;
      }

      id = R.id.iv_head;
      CircleImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      // findChildViewById searches below the root's children, so a view may sit at any depth, not
      // only as a direct child.
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.state_layout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.state_layout_discuss;
      StateLayout stateLayoutDiscuss = ViewBindings.findChildViewById(rootView, id);
      if (stateLayoutDiscuss == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // title_bar is the same id used by the other bindings, but each lookup is limited to this
      // rootView.
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_all_comment;
      AppCompatTextView tvAllComment = ViewBindings.findChildViewById(rootView, id);
      if (tvAllComment == null) {
        break missingId;
      }

      id = R.id.tv_comment_reply;
      AppCompatTextView tvCommentReply = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentReply == null) {
        break missingId;
      }

      id = R.id.tv_comment_time;
      AppCompatTextView tvCommentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentTime == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Reaching this line means all fourteen views were found and none of the fields is null.
      return new ActivityCommentDetailBinding((LinearLayout) rootView, bottomView, commentName, commentTvTop, frTop, ivHead, recycleView, refreshLayout, stateLayout, stateLayoutDiscuss, titleBar, tvAllComment, tvCommentReply, tvCommentTime, tvContent);
    }
    // Reached only through a break; the resource name in the message ties the failure to the
    // matching entry in the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
