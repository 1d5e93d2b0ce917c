/*
 * Binds the news_fragment_main layout, which has a FrameLayout root, to fields for a bar
 * LinearLayout, a container FrameLayout, two AppCompatImageViews and a TitleBarMultiLayout. The
 * inflate overloads inflate the layout and then call bind, and bind can also wrap a root inflated
 * elsewhere. bind looks the five children up in a fixed order and builds the object only when all
 * of them are found. A missing one stops binding with an exception that names its resource.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.news.R;
import com.welmenia.media.widget.toolbar.TitleBarMultiLayout;

public final class NewsFragmentMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout barLayout;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatImageView ivBackgroundImage;

  @NonNull
  public final TitleBarMultiLayout titleBar;

  @NonNull
  public final AppCompatImageView topImage;

  /**
   * Private, so every instance comes from bind with all six references found and non-null.
   */
  private NewsFragmentMainBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout barLayout, @NonNull FrameLayout container, @NonNull AppCompatImageView ivBackgroundImage, @NonNull TitleBarMultiLayout titleBar, @NonNull AppCompatImageView topImage) {
    this.rootView = rootView;
    this.barLayout = barLayout;
    this.container = container;
    this.ivBackgroundImage = ivBackgroundImage;
    this.titleBar = titleBar;
    this.topImage = topImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with no parent. The returned root is not attached
    // anywhere and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root pick up layout params suited to the
    // parent's class while leaving the decision to attach to the check below. A true
    // attachToParent with a null parent cannot succeed.
    View root = inflater.inflate(R.layout.news_fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFragmentMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the ID of the lookup in progress, so a break from any step leaves the
    // failing ID for the message. The order is bar_layout, container, iv_background_image,
    // title_bar, top_image. If container is missing, iv_background_image and the later views are
    // never searched for.
    missingId: {
      id = R.id.bar_layout;
      LinearLayout barLayout = ViewBindings.findChildViewById(rootView, id);
      if (barLayout == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_background_image;
      AppCompatImageView ivBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBackgroundImage == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarMultiLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.top_image;
      AppCompatImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout. This cast is the only check of that, and a wrong
      // root type throws ClassCastException here.
      return new NewsFragmentMainBinding((FrameLayout) rootView, barLayout, container, ivBackgroundImage, titleBar, topImage);
    }
    // Only a failed lookup lands here, with id set to that lookup. The resource name is resolved
    // from the view's own Resources so the error names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
