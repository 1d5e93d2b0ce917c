/*
 * Binds the app_common_item_social_staggered layout to typed fields. inflate creates a view tree
 * with a LinearLayout root, bind locates each required child by id, and the private constructor
 * stores the results in final fields. No public field repeats the root here, so the LinearLayout
 * is reachable only through getRoot. bind returns a fully populated binding or throws a
 * NullPointerException naming the first absent id.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.background.view.BLFrameLayout;
import com.welmenia.media.background.view.BLLinearLayout;
import com.welmenia.media.imageview.CircleImageView;
import com.welmenia.media.imageview.RoundCornerImageView;
import com.welmenia.media.style.R;

public final class AppCommonItemSocialStaggeredBinding implements ViewBinding {
  /**
   * Held only for getRoot. It comes from casting the bound view, never from an id lookup.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLFrameLayout flTypeImage;

  @NonNull
  public final AppCompatImageView ivCount;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final RoundCornerImageView ivPic;

  /**
   * A child found under ll_count, distinct from the root even though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout llCount;

  @NonNull
  public final BLLinearLayout llLocation;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * Reached only from bind, once every child lookup is non-null.
   */
  private AppCommonItemSocialStaggeredBinding(@NonNull LinearLayout rootView,
      @NonNull BLFrameLayout flTypeImage, @NonNull AppCompatImageView ivCount,
      @NonNull CircleImageView ivHead, @NonNull RoundCornerImageView ivPic,
      @NonNull LinearLayout llCount, @NonNull BLLinearLayout llLocation,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvCount,
      @NonNull AppCompatTextView tvLocation, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.flTypeImage = flTypeImage;
    this.ivCount = ivCount;
    this.ivHead = ivHead;
    this.ivPic = ivPic;
    this.llCount = llCount;
    this.llLocation = llLocation;
    this.tvContent = tvContent;
    this.tvCount = tvCount;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCommonItemSocialStaggeredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCommonItemSocialStaggeredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this call returns the layout root, which bind casts. The
    // optional addView below does the attaching.
    View root = inflater.inflate(R.layout.app_common_item_social_staggered, parent, false);
    if (attachToParent) {
      // Only this branch touches parent, so passing true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup runs in field order, and the first null stops the rest, leaving id on that view.
   */
  @NonNull
  public static AppCommonItemSocialStaggeredBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.fl_type_image;
      BLFrameLayout flTypeImage = rootView.findViewById(id);
      if (flTypeImage == null) {
        break missingId;
      }

      id = R.id.iv_count;
      AppCompatImageView ivCount = rootView.findViewById(id);
      if (ivCount == null) {
        break missingId;
      }

      id = R.id.iv_head;
      CircleImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      RoundCornerImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ll_count;
      LinearLayout llCount = rootView.findViewById(id);
      if (llCount == null) {
        break missingId;
      }

      id = R.id.ll_location;
      BLLinearLayout llLocation = rootView.findViewById(id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_count;
      AppCompatTextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_location;
      AppCompatTextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast only here, after every child was found. A root that is not a LinearLayout
      // therefore fails with ClassCastException rather than the missing-view exception.
      return new AppCommonItemSocialStaggeredBinding((LinearLayout) rootView, flTypeImage, ivCount,
          ivHead, ivPic, llCount, llLocation, tvContent, tvCount, tvLocation, tvName);
    }
    // Reached only via break. For example, with ll_location absent, id still equals
    // R.id.ll_location and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
