/*
 * Binds the center_my_focus_item row, a LinearLayout with a FollowView, a RoundCornerImageView
 * avatar, and name and remark text views. Both inflate overloads go through bind, which finds
 * follow_view, iv_avatar, tv_name and tv_remark in that order. It returns a holder whose fields
 * are all non-null. The first missing id stops the lookups and is reported in the exception.
 */
package com.welmenia.media.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.center.R;
import com.welmenia.media.imageview.RoundCornerImageView;
import com.welmenia.media.style.widget.followView.FollowView;

public final class CenterMyFocusItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as FollowView, so if the view with id follow_view is of another class, the assignment in
   * bind fails with ClassCastException.
   */
  @NonNull
  public final FollowView followView;

  @NonNull
  public final RoundCornerImageView ivAvatar;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvRemark;

  private CenterMyFocusItemBinding(@NonNull LinearLayout rootView, @NonNull FollowView followView, @NonNull RoundCornerImageView ivAvatar, @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvRemark) {
    this.rootView = rootView;
    this.followView = followView;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.tvRemark = tvRemark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CenterMyFocusItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterMyFocusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps bind working on the layout's own root. A requested
    // attachment then happens through addView on a non-null parent.
    View root = inflater.inflate(R.layout.center_my_focus_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterMyFocusItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.follow_view;
      FollowView followView = ViewBindings.findChildViewById(rootView, id);
      if (followView == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundCornerImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Last check: reaching it means the other three views were found, so a miss here is the only
      // way the message names tv_remark.
      id = R.id.tv_remark;
      AppCompatTextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new CenterMyFocusItemBinding((LinearLayout) rootView, followView, ivAvatar, tvName, tvRemark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
