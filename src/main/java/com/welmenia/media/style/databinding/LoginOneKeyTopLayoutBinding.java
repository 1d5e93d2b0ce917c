/*
 * Binds the login_one_key_top_layout, whose RelativeLayout root contains two image views and an
 * inner RelativeLayout. The inflate overloads inflate without attaching, optionally add the root
 * to a parent, then call bind. bind requires all three children and stops at the first missing ID.
 * After binding, the fields are fixed references into that one view tree.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.style.R;

public final class LoginOneKeyTopLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Required image view; bind fails if the layout lacks app_icon_view.
   */
  @NonNull
  public final AppCompatImageView appIconView;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * Inner RelativeLayout found by ID under the root; it is a different object from rootView.
   */
  @NonNull
  public final RelativeLayout rlImg;

  private LoginOneKeyTopLayoutBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView appIconView, @NonNull AppCompatImageView ivBack, @NonNull RelativeLayout rlImg) {
    this.rootView = rootView;
    this.appIconView = appIconView;
    this.ivBack = ivBack;
    this.rlImg = rlImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginOneKeyTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The three-argument overload is for callers with a container; the one-argument form passes null
   * and false.
   */
  @NonNull
  public static LoginOneKeyTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root proper layout params without adding
    // it; addView below does the attaching. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.login_one_key_top_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginOneKeyTopLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run app_icon_view, iv_back, rl_img. If iv_back is missing, id equals R.id.iv_back at
    // the break and the message names it.
    missingId: {
      id = R.id.app_icon_view;
      AppCompatImageView appIconView = ViewBindings.findChildViewById(rootView, id);
      if (appIconView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_img;
      RelativeLayout rlImg = ViewBindings.findChildViewById(rootView, id);
      if (rlImg == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout to match getRoot's return type; any other root class
      // fails with ClassCastException.
      return new LoginOneKeyTopLayoutBinding((RelativeLayout) rootView, appIconView, ivBack, rlImg);
    }
    // Reached only after a break; the resource name turns the int ID into a readable entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
