/*
 * Binds the app_common_item_16 layout to typed fields. Its LinearLayout root holds a title, a
 * RoundCornerImageView, a FrameLayout, an AppCompatTextView under iv_video, two RelativeLayouts,
 * and two included sub-layouts exposed as their own bindings. Inflation feeds the root to bind,
 * which resolves ids in a fixed order and builds each nested binding as soon as its container view
 * is found. Only then does bind call the private constructor. A missing id at either level aborts
 * with a NullPointerException, so a returned binding always has every field set.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.imageview.RoundCornerImageView;
import com.welmenia.media.style.R;

public final class AppCommonItem16Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayoutCompat bootRoot;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout flImage;

  /**
   * Uses the same AppCommonItem17Binding type as the hot_root field of the other item bindings
   * here, so code that fills hot_root can take this field whichever item holds it.
   */
  @NonNull
  public final AppCommonItem17Binding hotRoot;

  @NonNull
  public final AppCommonItemInclude1Binding itemInclude;

  @NonNull
  public final RoundCornerImageView ivNews;

  /**
   * Typed as AppCompatTextView; bind looks it up with that type, so the layout element under this
   * id must be a text view or the assignment fails.
   */
  @NonNull
  public final AppCompatTextView ivVideo;

  @NonNull
  public final RelativeLayout parentRelative;

  @NonNull
  public final RelativeLayout reType;

  @NonNull
  public final AppCompatTextView tvNewsTitle;

  private AppCommonItem16Binding(@NonNull LinearLayout rootView, @NonNull LinearLayoutCompat bootRoot, @NonNull View divider, @NonNull FrameLayout flImage, @NonNull AppCommonItem17Binding hotRoot, @NonNull AppCommonItemInclude1Binding itemInclude, @NonNull RoundCornerImageView ivNews, @NonNull AppCompatTextView ivVideo, @NonNull RelativeLayout parentRelative, @NonNull RelativeLayout reType, @NonNull AppCompatTextView tvNewsTitle) {
    this.rootView = rootView;
    this.bootRoot = bootRoot;
    this.divider = divider;
    this.flImage = flImage;
    this.hotRoot = hotRoot;
    this.itemInclude = itemInclude;
    this.ivNews = ivNews;
    this.ivVideo = ivVideo;
    this.parentRelative = parentRelative;
    this.reType = reType;
    this.tvNewsTitle = tvNewsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCommonItem16Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCommonItem16Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the item's own root, which bind expects; parent is
    // used only for layout params.
    View root = inflater.inflate(R.layout.app_common_item_16, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCommonItem16Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.boot_root;
      LinearLayoutCompat bootRoot = ViewBindings.findChildViewById(rootView, id);
      if (bootRoot == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fl_image;
      FrameLayout flImage = ViewBindings.findChildViewById(rootView, id);
      if (flImage == null) {
        break missingId;
      }

      id = R.id.hot_root;
      // Looked up as a plain View because only the nested binding needs its concrete type.
      View hotRoot_ = ViewBindings.findChildViewById(rootView, id);
      if (hotRoot_ == null) {
        break missingId;
      }
      // Runs the nested bind on the included root; any missing-id exception it throws propagates
      // out of this method unchanged.
      AppCommonItem17Binding binding_hotRoot = AppCommonItem17Binding.bind(hotRoot_);

      id = R.id.item_include;
      View itemInclude_ = ViewBindings.findChildViewById(rootView, id);
      if (itemInclude_ == null) {
        break missingId;
      }
      AppCommonItemInclude1Binding binding_itemInclude = AppCommonItemInclude1Binding.bind(itemInclude_);

      id = R.id.iv_news;
      RoundCornerImageView ivNews = ViewBindings.findChildViewById(rootView, id);
      if (ivNews == null) {
        break missingId;
      }

      id = R.id.iv_video;
      AppCompatTextView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.parent_relative;
      RelativeLayout parentRelative = ViewBindings.findChildViewById(rootView, id);
      if (parentRelative == null) {
        break missingId;
      }

      id = R.id.re_type;
      RelativeLayout reType = ViewBindings.findChildViewById(rootView, id);
      if (reType == null) {
        break missingId;
      }

      id = R.id.tv_news_title;
      AppCompatTextView tvNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      // Casting to LinearLayout ties this binding to a layout with a LinearLayout root; any other
      // root type throws ClassCastException.
      return new AppCommonItem16Binding((LinearLayout) rootView, bootRoot, divider, flImage, binding_hotRoot, binding_itemInclude, ivNews, ivVideo, parentRelative, reType, tvNewsTitle);
    }
    // Reports the first id in lookup order that was absent. For example, it names fl_image if
    // boot_root and divider were found but fl_image was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
