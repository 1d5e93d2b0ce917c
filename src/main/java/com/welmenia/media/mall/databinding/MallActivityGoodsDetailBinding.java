/*
 * Holds typed references to the views of the goods detail screen, all under a LinearLayout root.
 * They are an exchange button, three text views, a list, a refresh layout, a state layout and a
 * title bar. Instances come only from bind, called either directly with an existing root or
 * through inflate, which inflates the layout first. bind looks each view up by id in a fixed order
 * and stops at the first one absent, so a returned binding always has every field set.
 */
package com.welmenia.media.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welmenia.media.mall.R;
import com.welmenia.media.widget.statelayout.StateLayout;
import com.welmenia.media.widget.toolbar.TitleBar;

public final class MallActivityGoodsDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnExchange;

  @NonNull
  public final TextView goodsIntegral;

  @NonNull
  public final TextView goodsIntroName;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Takes views that bind has already found and checked, one per field, in the same order as the
   * lookups.
   */
  private MallActivityGoodsDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView btnExchange, @NonNull TextView goodsIntegral, @NonNull TextView goodsIntroName, @NonNull TextView goodsName, @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout, @NonNull StateLayout stateLayout, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.btnExchange = btnExchange;
    this.goodsIntegral = goodsIntegral;
    this.goodsIntroName = goodsIntroName;
    this.goodsName = goodsName;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. When attachToParent is true the root is added
    // below with addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.mall_activity_goods_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallActivityGoodsDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookup order is btn_exchange, goods_integral, goods_intro_name, goods_name,
    // recyclerView, refreshLayout, stateLayout, titleBar. A failed lookup stops the search at that
    // view.
    missingId: {
      id = R.id.btn_exchange;
      TextView btnExchange = ViewBindings.findChildViewById(rootView, id);
      if (btnExchange == null) {
        break missingId;
      }

      id = R.id.goods_integral;
      TextView goodsIntegral = ViewBindings.findChildViewById(rootView, id);
      if (goodsIntegral == null) {
        break missingId;
      }

      id = R.id.goods_intro_name;
      TextView goodsIntroName = ViewBindings.findChildViewById(rootView, id);
      if (goodsIntroName == null) {
        break missingId;
      }

      id = R.id.goods_name;
      TextView goodsName = ViewBindings.findChildViewById(rootView, id);
      if (goodsName == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // For example, if refreshLayout is absent, the five earlier lookups succeed, id is left at
      // R.id.refreshLayout and the exception names that resource.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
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

      // The root is cast to LinearLayout, so a layout with a different root type fails here with a
      // ClassCastException.
      return new MallActivityGoodsDetailBinding((LinearLayout) rootView, btnExchange, goodsIntegral, goodsIntroName, goodsName, recyclerView, refreshLayout, stateLayout, titleBar);
    }
    // getResourceName gives the full package:type/entry name, so the message shows which id was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
