/*
 * Binds the news_item_media_child layout: a CircleImageView, a FollowView and two TextViews under
 * a LinearLayout root. Both inflate overloads delegate to bind. bind requires all four children
 * and fails fast with a NullPointerException that names the first missing id, so a returned
 * binding never holds a null field.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.imageview.CircleImageView;
import com.welmenia.media.news.R;
import com.welmenia.media.style.widget.followView.FollowView;

public final class NewsItemMediaChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivHead;

  /**
   * Typed as FollowView, so the view found under R.id.tv_focus must be that type or one derived
   * from it.
   */
  @NonNull
  public final FollowView tvFocus;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRemark;

  private NewsItemMediaChildBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView ivHead, @NonNull FollowView tvFocus, @NonNull TextView tvName, @NonNull TextView tvRemark) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvFocus = tvFocus;
    this.tvName = tvName;
    this.tvRemark = tvRemark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflation with no parent, so the root gets no layout params from a container.
   */
  @NonNull
  public static NewsItemMediaChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always receives false. parent is only used for layout params, and addView
   * attaches the root when attachToParent is true. With a null parent that call throws a
   * NullPointerException.
   */
  @NonNull
  public static NewsItemMediaChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_item_media_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks iv_head, tv_focus, tv_name and tv_remark in that order. The first null lookup exits the
   * labeled block with id left at that value, and getResourceName turns it into the name put in
   * the message. For example, if tv_name is missing, the message names R.id.tv_name even if
   * tv_remark is also absent. A root that is not a LinearLayout throws ClassCastException at the
   * cast.
   */
  @NonNull
  public static NewsItemMediaChildBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.iv_head;
      CircleImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_focus;
      FollowView tvFocus = ViewBindings.findChildViewById(rootView, id);
      if (tvFocus == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      return new NewsItemMediaChildBinding((LinearLayout) rootView, ivHead, tvFocus, tvName, tvRemark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
