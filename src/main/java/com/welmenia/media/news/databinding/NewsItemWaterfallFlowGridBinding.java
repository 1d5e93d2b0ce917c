/*
 * Binds the news_item_waterfall_flow_grid layout, a LinearLayout root with nine required children,
 * to typed fields, and wraps the hot_root child in a nested AppCommonItem17Binding. inflate
 * inflates the layout unattached, optionally adds it to parent, and hands the root to bind. bind
 * resolves each id in field order and stops at the first one missing, reporting its resource name,
 * so a binding is never built with a null view.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.background.view.BLFrameLayout;
import com.welmenia.media.background.view.BLLinearLayout;
import com.welmenia.media.imageview.RoundCornerImageView;
import com.welmenia.media.news.R;
import com.welmenia.media.style.databinding.AppCommonItem17Binding;

public final class NewsItemWaterfallFlowGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLFrameLayout flImage;

  @NonNull
  public final AppCommonItem17Binding hotRoot;

  @NonNull
  public final AppCompatImageView ivCount;

  @NonNull
  public final AppCompatImageView ivMediaIcon;

  @NonNull
  public final RoundCornerImageView ivPic;

  /**
   * llCount is declared as BLLinearLayout here, so the ll_count view in this layout must be of
   * that class for bind to succeed.
   */
  @NonNull
  public final BLLinearLayout llCount;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTop;

  private NewsItemWaterfallFlowGridBinding(@NonNull LinearLayout rootView,
      @NonNull BLFrameLayout flImage, @NonNull AppCommonItem17Binding hotRoot,
      @NonNull AppCompatImageView ivCount, @NonNull AppCompatImageView ivMediaIcon,
      @NonNull RoundCornerImageView ivPic, @NonNull BLLinearLayout llCount,
      @NonNull TextView tvContent, @NonNull TextView tvCount, @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.flImage = flImage;
    this.hotRoot = hotRoot;
    this.ivCount = ivCount;
    this.ivMediaIcon = ivMediaIcon;
    this.ivPic = ivPic;
    this.llCount = llCount;
    this.tvContent = tvContent;
    this.tvCount = tvCount;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemWaterfallFlowGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemWaterfallFlowGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's root, not parent.
    // parent is still used for layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.news_item_waterfall_flow_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemWaterfallFlowGridBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.fl_image;
      BLFrameLayout flImage = rootView.findViewById(id);
      if (flImage == null) {
        break missingId;
      }

      id = R.id.hot_root;
      // The view is kept only long enough to build the nested binding, which the binding stores in
      // its place.
      View hotRoot = rootView.findViewById(id);
      if (hotRoot == null) {
        break missingId;
      }
      // The nested bind is called before iv_count and the later ids are checked, so an exception
      // from it would come ahead of any missing-id error for those.
      AppCommonItem17Binding binding_hotRoot = AppCommonItem17Binding.bind(hotRoot);

      id = R.id.iv_count;
      AppCompatImageView ivCount = rootView.findViewById(id);
      if (ivCount == null) {
        break missingId;
      }

      id = R.id.iv_media_icon;
      AppCompatImageView ivMediaIcon = rootView.findViewById(id);
      if (ivMediaIcon == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      RoundCornerImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ll_count;
      BLLinearLayout llCount = rootView.findViewById(id);
      if (llCount == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = rootView.findViewById(id);
      if (tvTop == null) {
        break missingId;
      }

      // The root cast happens last, so a root of another type throws ClassCastException only after
      // every child lookup has passed.
      return new NewsItemWaterfallFlowGridBinding((LinearLayout) rootView, flImage, binding_hotRoot,
          ivCount, ivMediaIcon, ivPic, llCount, tvContent, tvCount, tvTop);
    }
    // For example, if iv_pic is missing, the block leaves with id set to iv_pic and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
