/*
 * Wraps the inflated mall_activity_pay layout and holds typed references to its ten required child
 * views, so callers read fields instead of repeating lookups. A caller gets an instance either
 * from inflate, which inflates the layout and passes the root to bind, or from bind on a view that
 * is already inflated. bind looks up each child by ID in a fixed order. It then either builds the
 * instance from all of them or throws, naming the first ID it could not find. Every reference is
 * final and is set once in the private constructor.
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
import com.welmenia.media.mall.widget.AmountView;
import com.welmenia.media.widget.toolbar.TitleBar;

/**
 * Every public field is non-null after construction, because bind calls the constructor only once
 * all ten lookups have succeeded.
 */
public final class MallActivityPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addressRoot;

  @NonNull
  public final AmountView amountView;

  @NonNull
  public final TextView btnExchange;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvIntegralTotal;

  @NonNull
  public final TextView tvPhone;

  /**
   * Private, so bind is the only way to build an instance, and each argument has been found under
   * rootView.
   */
  private MallActivityPayBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout addressRoot, @NonNull AmountView amountView, @NonNull TextView btnExchange, @NonNull TextView goodsName, @NonNull ImageView ivCover, @NonNull TitleBar titleBar, @NonNull TextView tvAddress, @NonNull TextView tvIntegral, @NonNull TextView tvIntegralTotal, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.addressRoot = addressRoot;
    this.amountView = amountView;
    this.btnExchange = btnExchange;
    this.goodsName = goodsName;
    this.ivCover = ivCover;
    this.titleBar = titleBar;
    this.tvAddress = tvAddress;
    this.tvIntegral = tvIntegral;
    this.tvIntegralTotal = tvIntegralTotal;
    this.tvPhone = tvPhone;
  }

  /**
   * Returns the same root instance bind received, for use as a content view or for attaching to a
   * container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout params are not resolved
   * against any container.
   */
  @NonNull
  public static MallActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than parent; a
    // given parent still supplies layout params. Attaching happens separately just below.
    View root = inflater.inflate(R.layout.mall_activity_pay, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout holding every ID below; otherwise a lookup misses or the final
   * cast fails.
   */
  @NonNull
  public static MallActivityPayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block lets any failed lookup jump to the shared error path while id still holds
    // the ID that failed.
    missingId: {
      id = R.id.address_root;
      // findChildViewById searches inside rootView and returns null when no descendant carries the
      // ID. The assignment casts to the declared type, so a view of another type throws
      // ClassCastException.
      LinearLayout addressRoot = ViewBindings.findChildViewById(rootView, id);
      if (addressRoot == null) {
        break missingId;
      }

      id = R.id.amount_view;
      AmountView amountView = ViewBindings.findChildViewById(rootView, id);
      if (amountView == null) {
        break missingId;
      }

      id = R.id.btn_exchange;
      TextView btnExchange = ViewBindings.findChildViewById(rootView, id);
      if (btnExchange == null) {
        break missingId;
      }

      id = R.id.goods_name;
      TextView goodsName = ViewBindings.findChildViewById(rootView, id);
      if (goodsName == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_integral;
      TextView tvIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegral == null) {
        break missingId;
      }

      id = R.id.tv_integral_total;
      TextView tvIntegralTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralTotal == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // All ten lookups passed. The cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new MallActivityPayBinding((LinearLayout) rootView, addressRoot, amountView, btnExchange, goodsName, ivCover, titleBar, tvAddress, tvIntegral, tvIntegralTotal, tvPhone);
    }
    // Example: if address_root and amount_view are found but btn_exchange is missing, id still
    // equals R.id.btn_exchange, so the message ends with that view's resource name. Only the first
    // missing ID is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
