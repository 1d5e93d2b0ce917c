/*
 * Binds the share screen dialog layout: a RelativeLayout root with a RecyclerView, an image and a
 * tip text. The root is also exposed as the public field reAll, so getRoot() and reAll return the
 * same object. bind resolves the three children in order and throws naming the first one missing.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.style.R;

public final class DialogShareScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rclShare;

  /**
   * This is the layout root itself, not a child. bind sets it by casting the root, so it equals
   * getRoot().
   */
  @NonNull
  public final RelativeLayout reAll;

  @NonNull
  public final AppCompatImageView shareImg;

  @NonNull
  public final AppCompatTextView shareTip;

  private DialogShareScreenBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView rclShare, @NonNull RelativeLayout reAll, @NonNull AppCompatImageView shareImg, @NonNull AppCompatTextView shareTip) {
    this.rootView = rootView;
    this.rclShare = rclShare;
    this.reAll = reAll;
    this.shareImg = shareImg;
    this.shareTip = shareTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params. It is added by hand when
    // requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_share_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareScreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.rcl_share;
      RecyclerView rclShare = ViewBindings.findChildViewById(rootView, id);
      if (rclShare == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById skips the root. A root
      // that is not a RelativeLayout fails here with ClassCastException before share_img is
      // checked.
      RelativeLayout reAll = (RelativeLayout) rootView;

      id = R.id.share_img;
      AppCompatImageView shareImg = ViewBindings.findChildViewById(rootView, id);
      if (shareImg == null) {
        break missingId;
      }

      id = R.id.share_tip;
      AppCompatTextView shareTip = ViewBindings.findChildViewById(rootView, id);
      if (shareTip == null) {
        break missingId;
      }

      // The same root is passed twice: once as the binding root and once as reAll.
      return new DialogShareScreenBinding((RelativeLayout) rootView, rclShare, reAll, shareImg, shareTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
