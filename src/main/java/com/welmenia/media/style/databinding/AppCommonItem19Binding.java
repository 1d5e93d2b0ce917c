/*
 * Binds app_common_item_19, whose FrameLayout root holds twelve required views: eight
 * AppCompatTextViews, a CircleImageView, an AppCompatImageView and two LinearLayouts. inflate
 * builds the tree and hands its root to bind. bind looks up the ids one by one in alphabetical
 * order and calls the private constructor only after all twelve are found. The first absent id
 * ends the process with a NullPointerException that names it, so a partly filled binding is never
 * returned.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.imageview.CircleImageView;
import com.welmenia.media.style.R;

/**
 * Unlike the LinearLayout-rooted items, getRoot here returns a FrameLayout, so callers that need
 * the root's concrete type must use FrameLayout.
 */
public final class AppCommonItem19Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView atlasMessage;

  @NonNull
  public final AppCompatTextView commentName;

  @NonNull
  public final AppCompatTextView commentStatus;

  @NonNull
  public final AppCompatTextView commentTvTop;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final AppCompatImageView ivLike;

  @NonNull
  public final LinearLayout liFeedback;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final AppCompatTextView tvCommentReply;

  @NonNull
  public final AppCompatTextView tvCommentTime;

  @NonNull
  public final AppCompatTextView tvFeedback;

  @NonNull
  public final AppCompatTextView tvLike;

  /**
   * Twelve parameters, eight of which share AppCompatTextView. bind passes them in declaration
   * order, so reordering either side silently swaps views.
   */
  private AppCommonItem19Binding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView atlasMessage, @NonNull AppCompatTextView commentName, @NonNull AppCompatTextView commentStatus, @NonNull AppCompatTextView commentTvTop, @NonNull CircleImageView ivHead, @NonNull AppCompatImageView ivLike, @NonNull LinearLayout liFeedback, @NonNull LinearLayout llLike, @NonNull AppCompatTextView tvCommentReply, @NonNull AppCompatTextView tvCommentTime, @NonNull AppCompatTextView tvFeedback, @NonNull AppCompatTextView tvLike) {
    this.rootView = rootView;
    this.atlasMessage = atlasMessage;
    this.commentName = commentName;
    this.commentStatus = commentStatus;
    this.commentTvTop = commentTvTop;
    this.ivHead = ivHead;
    this.ivLike = ivLike;
    this.liFeedback = liFeedback;
    this.llLike = llLike;
    this.tvCommentReply = tvCommentReply;
    this.tvCommentTime = tvCommentTime;
    this.tvFeedback = tvFeedback;
    this.tvLike = tvLike;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCommonItem19Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCommonItem19Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; inflate returns the FrameLayout root itself because
    // attachToRoot is false.
    View root = inflater.inflate(R.layout.app_common_item_19, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent; with attachToParent true and a null parent this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCommonItem19Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every lookup writes id first, so after a break id names exactly the lookup that failed, and
    // no later lookup was tried.
    missingId: {
      id = R.id.atlas_message;
      AppCompatTextView atlasMessage = ViewBindings.findChildViewById(rootView, id);
      if (atlasMessage == null) {
        break missingId;
      }

      id = R.id.comment_name;
      AppCompatTextView commentName = ViewBindings.findChildViewById(rootView, id);
      if (commentName == null) {
        break missingId;
      }

      id = R.id.comment_status;
      AppCompatTextView commentStatus = ViewBindings.findChildViewById(rootView, id);
      if (commentStatus == null) {
        break missingId;
      }

      id = R.id.comment_tv_top;
      AppCompatTextView commentTvTop = ViewBindings.findChildViewById(rootView, id);
      if (commentTvTop == null) {
        break missingId;
      }

      id = R.id.iv_head;
      CircleImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      // Typed as AppCompatImageView, whereas ivHead is a CircleImageView; the element types in the
      // layout must match these declared types.
      id = R.id.iv_like;
      AppCompatImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.li_feedback;
      LinearLayout liFeedback = ViewBindings.findChildViewById(rootView, id);
      if (liFeedback == null) {
        break missingId;
      }

      id = R.id.ll_like;
      LinearLayout llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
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

      id = R.id.tv_feedback;
      AppCompatTextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_like;
      AppCompatTextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned non-null. The cast requires the root passed
      // to bind to be a FrameLayout.
      return new AppCommonItem19Binding((FrameLayout) rootView, atlasMessage, commentName, commentStatus, commentTvTop, ivHead, ivLike, liFeedback, llLike, tvCommentReply, tvCommentTime, tvFeedback, tvLike);
    }
    // For example, if the first eleven views exist and tv_like does not, id is still tv_like here
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
