/*
 * Binds the news_item_waterfall_flow layout, a LinearLayout root with eleven required children, to
 * typed fields, one of which is itself a nested binding. inflate produces the unattached root and
 * calls bind. bind finds each child by id in field order and wraps the hot_root view with
 * AppCommonItem17Binding.bind. It then either builds the binding or throws, naming the first id
 * not found.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.background.view.BLFrameLayout;
import com.welmenia.media.imageview.CircleImageView;
import com.welmenia.media.imageview.RoundCornerImageView;
import com.welmenia.media.news.R;
import com.welmenia.media.style.databinding.AppCommonItem17Binding;

public final class NewsItemWaterfallFlowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLFrameLayout flImage;

  /**
   * hotRoot holds a binding object, not a view; it is built from the view found under hot_root.
   */
  @NonNull
  public final AppCommonItem17Binding hotRoot;

  @NonNull
  public final AppCompatImageView ivCount;

  @NonNull
  public final CircleImageView ivMediaHead;

  @NonNull
  public final AppCompatImageView ivMediaIcon;

  @NonNull
  public final RoundCornerImageView ivPic;

  @NonNull
  public final LinearLayout llCount;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final TextView tvTop;

  private NewsItemWaterfallFlowBinding(@NonNull LinearLayout rootView,
      @NonNull BLFrameLayout flImage, @NonNull AppCommonItem17Binding hotRoot,
      @NonNull AppCompatImageView ivCount, @NonNull CircleImageView ivMediaHead,
      @NonNull AppCompatImageView ivMediaIcon, @NonNull RoundCornerImageView ivPic,
      @NonNull LinearLayout llCount, @NonNull TextView tvContent, @NonNull TextView tvCount,
      @NonNull AppCompatTextView tvName, @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.flImage = flImage;
    this.hotRoot = hotRoot;
    this.ivCount = ivCount;
    this.ivMediaHead = ivMediaHead;
    this.ivMediaIcon = ivMediaIcon;
    this.ivPic = ivPic;
    this.llCount = llCount;
    this.tvContent = tvContent;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemWaterfallFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemWaterfallFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true calls parent.addView, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.news_item_waterfall_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemWaterfallFlowBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.fl_image;
      BLFrameLayout flImage = rootView.findViewById(id);
      if (flImage == null) {
        break missingId;
      }

      id = R.id.hot_root;
      // hot_root is looked up as a plain View because it is passed on to
      // AppCommonItem17Binding.bind rather than stored.
      View hotRoot = rootView.findViewById(id);
      if (hotRoot == null) {
        break missingId;
      }
      // The nested bind runs before iv_count and the later ids are checked, so any exception from
      // it surfaces ahead of a missing-id error for those.
      AppCommonItem17Binding binding_hotRoot = AppCommonItem17Binding.bind(hotRoot);

      id = R.id.iv_count;
      AppCompatImageView ivCount = rootView.findViewById(id);
      if (ivCount == null) {
        break missingId;
      }

      id = R.id.iv_media_head;
      CircleImageView ivMediaHead = rootView.findViewById(id);
      if (ivMediaHead == null) {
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
      LinearLayout llCount = rootView.findViewById(id);
      if (llCount == null) {
        break missingId;
      }

      // tv_content, tv_count and tv_top are typed as plain TextView while tv_name is an
      // AppCompatTextView. The declared types here must match the layout's view classes, or the
      // assignment fails with ClassCastException.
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

      id = R.id.tv_name;
      AppCompatTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = rootView.findViewById(id);
      if (tvTop == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only after all eleven lookups pass. binding_hotRoot is
      // passed in place of the raw hot_root view.
      return new NewsItemWaterfallFlowBinding((LinearLayout) rootView, flImage, binding_hotRoot,
          ivCount, ivMediaHead, ivMediaIcon, ivPic, llCount, tvContent, tvCount, tvName, tvTop);
    }
    // id names the step that failed; for example, it is iv_pic when that image view is absent
    // though the earlier ones were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
