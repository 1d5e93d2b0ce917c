/*
 * Gives typed access to the platform_fragment_main layout: a LinearLayout root with a
 * RelativeLayout title_root, a title TextView, publish and search image views, a
 * ViewPager2TabLayout and a ViewPager2. inflate builds the tree and delegates to bind. bind
 * resolves all six children in a fixed order and constructs the binding only when every one is
 * present; otherwise it throws with the name of the first missing view.
 */
package com.welmenia.media.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.welmenia.media.platform.R;
import com.welmenia.media.widget.tablayout.ViewPager2TabLayout;

public final class PlatformFragmentMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivPublish;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final ViewPager2TabLayout tabLayout;

  @NonNull
  public final RelativeLayout titleRoot;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Private, so instances come only from bind, which guarantees every argument was found. All
   * fields are final and set once here.
   */
  private PlatformFragmentMainBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivPublish, @NonNull AppCompatImageView ivSearch, @NonNull ViewPager2TabLayout tabLayout, @NonNull RelativeLayout titleRoot, @NonNull TextView tvTitle, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.ivPublish = ivPublish;
    this.ivSearch = ivSearch;
    this.tabLayout = tabLayout;
    this.titleRoot = titleRoot;
    this.tvTitle = tvTitle;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlatformFragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlatformFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the layout root is what bind receives. attachToParent true
    // then adds it to parent, which must not be null in that case.
    View root = inflater.inflate(R.layout.platform_fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlatformFragmentMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order iv_publish, iv_search, tab_layout, title_root, tv_title,
    // view_pager2, and the first null jumps past the return with id naming that view. If both
    // tab_layout and view_pager2 were absent, only tab_layout would be reported, since the search
    // stops at the first miss.
    missingId: {
      id = R.id.iv_publish;
      AppCompatImageView ivPublish = ViewBindings.findChildViewById(rootView, id);
      if (ivPublish == null) {
        break missingId;
      }

      id = R.id.iv_search;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      ViewPager2TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_root;
      RelativeLayout titleRoot = ViewBindings.findChildViewById(rootView, id);
      if (titleRoot == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all children resolve. A wrongly typed root
      // that also lacks a child therefore reports the missing id, not a ClassCastException.
      return new PlatformFragmentMainBinding((LinearLayout) rootView, ivPublish, ivSearch, tabLayout, titleRoot, tvTitle, viewPager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
