/*
 * Binds the news_fragment_column layout: under a StateLayout root sit a ConstraintLayout
 * tabLayoutRoot, a DslTabLayout, ivMore, a divider view and a ViewPager. bind looks up five
 * children in field order, and between ivMore and tabLayoutRoot it reuses the root as stateLayout
 * without a lookup. Any missing child stops the sequence and raises a NullPointerException with
 * that child's resource name. Otherwise all references are fixed in final fields.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.welmenia.media.news.R;
import com.welmenia.media.widget.statelayout.StateLayout;
import com.tornerex.dsltablayout.DslTabLayout;

/**
 * <p>
 * 栏目主页
 */
public final class NewsFragmentColumnBinding implements ViewBinding {
  @NonNull
  private final StateLayout rootView;

  /**
   * Typed as plain View, so any view class carrying the divider id satisfies bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final DslTabLayout dslTabLayout;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final ConstraintLayout tabLayoutRoot;

  @NonNull
  public final ViewPager viewPager;

  private NewsFragmentColumnBinding(@NonNull StateLayout rootView, @NonNull View divider,
      @NonNull DslTabLayout dslTabLayout, @NonNull AppCompatImageView ivMore,
      @NonNull StateLayout stateLayout, @NonNull ConstraintLayout tabLayoutRoot,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.divider = divider;
    this.dslTabLayout = dslTabLayout;
    this.ivMore = ivMore;
    this.stateLayout = stateLayout;
    this.tabLayoutRoot = tabLayoutRoot;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFragmentColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFragmentColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so bind receives the StateLayout itself; if attaching to
    // the parent is requested, it follows through addView.
    View root = inflater.inflate(R.layout.news_fragment_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFragmentColumnBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dslTabLayout;
      DslTabLayout dslTabLayout = rootView.findViewById(id);
      if (dslTabLayout == null) {
        break missingId;
      }

      id = R.id.iv_more;
      AppCompatImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      // Cast rather than found, so it needs no id and cannot trigger the missing-view path. It
      // throws ClassCastException if the root is not a StateLayout.
      StateLayout stateLayout = (StateLayout) rootView;

      id = R.id.tabLayoutRoot;
      ConstraintLayout tabLayoutRoot = rootView.findViewById(id);
      if (tabLayoutRoot == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new NewsFragmentColumnBinding((StateLayout) rootView, divider, dslTabLayout, ivMore,
          stateLayout, tabLayoutRoot, viewPager);
    }
    // For example, a layout with no viewPager but every other child reaches here with id equal to
    // R.id.viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
