/*
 * Holds typed references to the six required child views of the mall_activity_pay_result layout.
 * inflate inflates the layout, optionally adds it to a parent, and delegates to bind. bind
 * resolves each ID in turn under the root, then either builds the instance or throws, naming the
 * first ID that was absent. The references are final and never change after construction.
 */
package com.welmenia.media.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.mall.R;
import com.welmenia.media.widget.toolbar.TitleBar;

/**
 * Public fields are guaranteed non-null because the constructor is reached only after every lookup
 * in bind succeeds.
 */
public final class MallActivityPayResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvBackAppHome;

  @NonNull
  public final TextView tvExchange;

  @NonNull
  public final TextView tvResult;

  /**
   * Private, so every instance comes from bind with views already verified.
   */
  private MallActivityPayResultBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBack, @NonNull ImageView ivIcon, @NonNull TitleBar titleBar, @NonNull TextView tvBackAppHome, @NonNull TextView tvExchange, @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.ivIcon = ivIcon;
    this.titleBar = titleBar;
    this.tvBackAppHome = tvBackAppHome;
    this.tvExchange = tvExchange;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallActivityPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallActivityPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout's own root; attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.mall_activity_pay_result, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallActivityPayResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks out here with id naming the view that was not found.
    missingId: {
      id = R.id.btn_back;
      // Returns null when no descendant has the ID, and throws ClassCastException if the found
      // view is not a TextView.
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_back_app_home;
      TextView tvBackAppHome = ViewBindings.findChildViewById(rootView, id);
      if (tvBackAppHome == null) {
        break missingId;
      }

      id = R.id.tv_exchange;
      TextView tvExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding any other root type fails here.
      return new MallActivityPayResultBinding((LinearLayout) rootView, btnBack, ivIcon, titleBar, tvBackAppHome, tvExchange, tvResult);
    }
    // Example: with btn_back and iv_icon present but titleBar absent, id is R.id.titleBar, and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
