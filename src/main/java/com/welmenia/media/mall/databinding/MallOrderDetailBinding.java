/*
 * Gives typed access to the views of the mall_order_detail layout. inflate builds the layout and
 * hands its root to bind. bind resolves every required child by id in a fixed order and passes
 * them to the private constructor. bind can also wrap a view tree that was inflated elsewhere. A
 * required view that cannot be found stops construction with an exception, so no field is ever
 * left null.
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
import com.welmenia.media.widget.statelayout.StateLayout;
import com.welmenia.media.widget.toolbar.TitleBar;

public final class MallOrderDetailBinding implements ViewBinding {
  /**
   * The layout's top-level view, exposed only through getRoot. bind casts it, so the layout's root
   * must be a LinearLayout for any binding to be built.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final LinearLayout liOrder;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvExpressNo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvOrderOperation;

  @NonNull
  public final TextView tvOrderScore;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvOrderType;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that bind is the only caller. By the time it runs every lookup has succeeded, which
   * is why all fields can be final and non-null.
   */
  private MallOrderDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPic, @NonNull LinearLayout liOrder, @NonNull StateLayout stateLayout, @NonNull TitleBar titleBar, @NonNull TextView tvAddress, @NonNull TextView tvExpressNo, @NonNull TextView tvName, @NonNull TextView tvNumber, @NonNull TextView tvOrderNumber, @NonNull TextView tvOrderOperation, @NonNull TextView tvOrderScore, @NonNull TextView tvOrderStatus, @NonNull TextView tvOrderTime, @NonNull TextView tvOrderType, @NonNull TextView tvPhone, @NonNull TextView tvScore, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.liOrder = liOrder;
    this.stateLayout = stateLayout;
    this.titleBar = titleBar;
    this.tvAddress = tvAddress;
    this.tvExpressNo = tvExpressNo;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderOperation = tvOrderOperation;
    this.tvOrderScore = tvOrderScore;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderTime = tvOrderTime;
    this.tvOrderType = tvOrderType;
    this.tvPhone = tvPhone;
    this.tvScore = tvScore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller must place getRoot into a hierarchy.
   */
  @NonNull
  public static MallOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets LayoutInflater build the root's layout
    // params from parent without adding it. Attaching is then decided separately below.
    View root = inflater.inflate(R.layout.mall_order_detail, parent, false);
    // With attachToParent true, parent is dereferenced here, so that combination needs a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallOrderDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the id it was searching
    // for. Success returns from inside, so the code after the block runs only when a view is
    // missing.
    missingId: {
      // Lookups run in the order below and stop at the first null, so only the first missing view
      // is reported even when several are absent.
      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.li_order;
      LinearLayout liOrder = ViewBindings.findChildViewById(rootView, id);
      if (liOrder == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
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

      id = R.id.tv_express_no;
      TextView tvExpressNo = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressNo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_order_operation;
      TextView tvOrderOperation = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderOperation == null) {
        break missingId;
      }

      id = R.id.tv_order_score;
      TextView tvOrderScore = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderScore == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_order_type;
      TextView tvOrderType = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderType == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout whose top view is not a LinearLayout fails
      // here with ClassCastException.
      return new MallOrderDetailBinding((LinearLayout) rootView, ivPic, liOrder, stateLayout, titleBar, tvAddress, tvExpressNo, tvName, tvNumber, tvOrderNumber, tvOrderOperation, tvOrderScore, tvOrderStatus, tvOrderTime, tvOrderType, tvPhone, tvScore, tvTitle);
    }
    // Turns the numeric id into its full resource name. For example, if only tv_phone is absent,
    // id still holds R.id.tv_phone and the message ends in the package:id/tv_phone form of that
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an exception so a missing view surfaces at bind time instead of as a null field
    // later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
