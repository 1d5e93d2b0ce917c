/*
 * Binds the mall_dialog_exchange layout to typed fields for its six required child views. inflate
 * inflates the layout, optionally adds it to a parent, and hands the root to bind. bind looks up
 * every ID in a fixed order and builds the instance only when all are found; otherwise it throws
 * with the first missing ID's resource name. All references are final and set once in the private
 * constructor.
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

/**
 * Every public field is non-null, because the constructor runs only after all six lookups succeed.
 */
public final class MallDialogExchangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  /**
   * iv_close is bound as a TextView, so the view with that ID must be a TextView or a subclass, or
   * the lookup throws ClassCastException.
   */
  @NonNull
  public final TextView ivClose;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvMyIntegral;

  @NonNull
  public final TextView tvName;

  private MallDialogExchangeBinding(@NonNull LinearLayout rootView, @NonNull TextView btnConfirm, @NonNull TextView ivClose, @NonNull ImageView ivCover, @NonNull TextView tvIntegral, @NonNull TextView tvMyIntegral, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivClose = ivClose;
    this.ivCover = ivCover;
    this.tvIntegral = tvIntegral;
    this.tvMyIntegral = tvMyIntegral;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallDialogExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallDialogExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout root, with parent used only
    // for layout params. When attachToParent is true, parent must be non-null for the addView
    // call.
    View root = inflater.inflate(R.layout.mall_dialog_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallDialogExchangeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks out here, with id still naming the view that was not found.
    missingId: {
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.iv_close;
      TextView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_integral;
      TextView tvIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegral == null) {
        break missingId;
      }

      id = R.id.tv_my_integral;
      TextView tvMyIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvMyIntegral == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The dialog root must be a LinearLayout for this cast to succeed.
      return new MallDialogExchangeBinding((LinearLayout) rootView, btnConfirm, ivClose, ivCover, tvIntegral, tvMyIntegral, tvName);
    }
    // Example: if btn_confirm, iv_close and iv_cover are found but tv_integral is missing, id
    // equals R.id.tv_integral and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
