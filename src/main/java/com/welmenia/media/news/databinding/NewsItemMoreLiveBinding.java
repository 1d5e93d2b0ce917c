/*
 * Binds the news_item_more_live layout: a nested AppCommonItem17Binding for the hot_root include,
 * a RatioImageView cover and a TextView title under a LinearLayout root. inflate delegates to
 * bind. bind looks up the include first, then the two direct children, and either returns the full
 * binding or throws a NullPointerException naming the first missing id.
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
import com.welmenia.media.style.databinding.AppCommonItem17Binding;

public final class NewsItemMoreLiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A binding rather than a view: it wraps the view found under R.id.hot_root, and the included
   * layout's children are reached through it.
   */
  @NonNull
  public final AppCommonItem17Binding hotRoot;

  @NonNull
  public final RatioImageView ivCover;

  @NonNull
  public final TextView tvTitle;

  private NewsItemMoreLiveBinding(@NonNull LinearLayout rootView, @NonNull AppCommonItem17Binding hotRoot, @NonNull RatioImageView ivCover, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.hotRoot = hotRoot;
    this.ivCover = ivCover;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root detached.
   */
  @NonNull
  public static NewsItemMoreLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches. The root is added via addView only when attachToParent is true,
   * and a null parent in that case throws a NullPointerException.
   */
  @NonNull
  public static NewsItemMoreLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_item_more_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks hot_root, then iv_cover, then tv_title. A null lookup breaks out of the labeled block
   * with id still at that value, so the message names that resource. For example, a layout lacking
   * iv_cover reports R.id.iv_cover. The root cast to LinearLayout throws ClassCastException for
   * other root types.
   */
  @NonNull
  public static NewsItemMoreLiveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.hot_root;
      View hotRoot_ = ViewBindings.findChildViewById(rootView, id);
      if (hotRoot_ == null) {
        break missingId;
      }
      // Builds the nested binding from the include's root view before the remaining lookups run.
      AppCommonItem17Binding binding_hotRoot = AppCommonItem17Binding.bind(hotRoot_);

      id = R.id.iv_cover;
      RatioImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new NewsItemMoreLiveBinding((LinearLayout) rootView, binding_hotRoot, ivCover, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
