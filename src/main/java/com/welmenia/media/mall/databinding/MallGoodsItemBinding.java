/*
 * Binds one mall_goods_item layout to typed references for its three required child views. inflate
 * inflates the layout and passes the root to bind. bind looks up each ID in order and either
 * builds the instance or throws, naming the first ID it could not find.
 */
package com.welmenia.media.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.imageview.RoundCornerImageView;
import com.welmenia.media.mall.R;

/**
 * Public fields are non-null, because bind constructs an instance only after all three lookups
 * succeed.
 */
public final class MallGoodsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * iv_cover must be a RoundCornerImageView or a subclass; a plain ImageView with that ID would
   * throw ClassCastException in bind.
   */
  @NonNull
  public final RoundCornerImageView ivCover;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvName;

  private MallGoodsItemBinding(@NonNull LinearLayout rootView, @NonNull RoundCornerImageView ivCover, @NonNull TextView tvIntegral, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvIntegral = tvIntegral;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallGoodsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the item's own root is returned. When attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.mall_goods_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallGoodsItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks out here, leaving id set to the missing view's ID.
    missingId: {
      id = R.id.iv_cover;
      RoundCornerImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_integral;
      TextView tvIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegral == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The item root must be a LinearLayout or this cast throws ClassCastException.
      return new MallGoodsItemBinding((LinearLayout) rootView, ivCover, tvIntegral, tvName);
    }
    // Example: if iv_cover is found but tv_integral is not, id is R.id.tv_integral, and the
    // exception message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
