/*
 * Binds the news_item_media_anchor layout, giving typed access to a RatioImageView cover and two
 * TextViews under a LinearLayout root. Inflation always goes through bind, which looks up the
 * three children by id. It returns a binding only when all three are present; otherwise it throws
 * a NullPointerException naming the missing id.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.imageview.RatioImageView;
import com.welmenia.media.news.R;

public final class NewsItemMediaAnchorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RatioImageView ivCover;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvTitle;

  private NewsItemMediaAnchorBinding(@NonNull LinearLayout rootView, @NonNull RatioImageView ivCover, @NonNull TextView tvLikeNum, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvLikeNum = tvLikeNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent, so the root carries no container-specific layout params.
   */
  @NonNull
  public static NewsItemMediaAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater in every case and attaches with addView only when asked. A true
   * attachToParent with a null parent throws a NullPointerException there.
   */
  @NonNull
  public static NewsItemMediaAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_item_media_anchor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order iv_cover, tv_like_num, tv_title. On the first null, control breaks
   * out with id holding that id, and the resource name is resolved for the message. If iv_cover
   * and tv_title are both missing, only iv_cover is reported. The cast of the root to LinearLayout
   * throws ClassCastException for any other root type.
   */
  @NonNull
  public static NewsItemMediaAnchorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.iv_cover;
      RatioImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_like_num;
      TextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new NewsItemMediaAnchorBinding((LinearLayout) rootView, ivCover, tvLikeNum, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
