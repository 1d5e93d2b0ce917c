/*
 * Holds typed references to the views of the news_fragment_topic_tab layout, so callers reach them
 * as fields instead of repeating findViewById. Both inflate overloads build the view tree and pass
 * it to bind. bind looks up each of the 21 required child ids in a fixed order and throws on the
 * first one it cannot find. The constructor is private, so bind is the only place an instance is
 * created, and every field is final and set once. getRoot returns the FrameLayout that holds the
 * whole tree.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.welmenia.media.background.view.BLFrameLayout;
import com.welmenia.media.imageview.RoundCornerImageView;
import com.welmenia.media.news.R;
import com.welmenia.media.style.widget.stickyLayout.StickyLayout;
import com.welmenia.media.widget.statelayout.StateLayout;
import com.welmenia.media.widget.tablayout.SlidingTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class NewsFragmentTopicTabBinding implements ViewBinding {
  /**
   * The outermost view of the layout. bind casts the view it receives to FrameLayout, so the
   * layout's root has to be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final AppCompatImageView blankBack;

  @NonNull
  public final AppCompatImageView blankCollect;

  @NonNull
  public final AppCompatImageView blankShare;

  @NonNull
  public final AppCompatImageView collect;

  @NonNull
  public final ViewPager customBottomView;

  @NonNull
  public final SlidingTabLayout customSticky;

  @NonNull
  public final LinearLayout customTitleBar;

  @NonNull
  public final LinearLayout customTopView;

  @NonNull
  public final View divider;

  @NonNull
  public final BLFrameLayout flBack;

  @NonNull
  public final BLFrameLayout flCollect;

  @NonNull
  public final FrameLayout flCollectRoot;

  @NonNull
  public final BLFrameLayout flShare;

  @NonNull
  public final RoundCornerImageView ivTop;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatImageView share;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final StickyLayout stickyTab;

  @NonNull
  public final AppCompatTextView topTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Only stores the references and checks nothing, because bind has already ruled out every null
   * before it calls this.
   */
  private NewsFragmentTopicTabBinding(@NonNull FrameLayout rootView, @NonNull ImageView back,
      @NonNull AppCompatImageView blankBack, @NonNull AppCompatImageView blankCollect,
      @NonNull AppCompatImageView blankShare, @NonNull AppCompatImageView collect,
      @NonNull ViewPager customBottomView, @NonNull SlidingTabLayout customSticky,
      @NonNull LinearLayout customTitleBar, @NonNull LinearLayout customTopView,
      @NonNull View divider, @NonNull BLFrameLayout flBack, @NonNull BLFrameLayout flCollect,
      @NonNull FrameLayout flCollectRoot, @NonNull BLFrameLayout flShare,
      @NonNull RoundCornerImageView ivTop, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull AppCompatImageView share, @NonNull StateLayout stateLayout,
      @NonNull StickyLayout stickyTab, @NonNull AppCompatTextView topTitle,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.back = back;
    this.blankBack = blankBack;
    this.blankCollect = blankCollect;
    this.blankShare = blankShare;
    this.collect = collect;
    this.customBottomView = customBottomView;
    this.customSticky = customSticky;
    this.customTitleBar = customTitleBar;
    this.customTopView = customTopView;
    this.divider = divider;
    this.flBack = flBack;
    this.flCollect = flCollect;
    this.flCollectRoot = flCollectRoot;
    this.flShare = flShare;
    this.ivTop = ivTop;
    this.refreshLayout = refreshLayout;
    this.share = share;
    this.stateLayout = stateLayout;
    this.stickyTab = stickyTab;
    this.topTitle = topTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Fulfils ViewBinding. The FrameLayout return type saves callers a cast when they need the
   * concrete root.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root gets no layout params from a container and stays detached, so the
   * caller must add it to a hierarchy.
   */
  @NonNull
  public static NewsFragmentTopicTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFragmentTopicTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false lets the inflater build layout params from parent
    // while still returning the inflated root. With true, inflate would return parent itself, and
    // bind would search the wrong view.
    View root = inflater.inflate(R.layout.news_fragment_topic_tab, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and all its descendants, so any view whose subtree contains all
   * 21 ids can be bound, however deeply they are nested.
   */
  @NonNull
  public static NewsFragmentTopicTabBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Each lookup that succeeds falls through to the next one. A break skips the return below and
    // reaches the throw with id still holding the lookup that failed.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.blank_back;
      AppCompatImageView blankBack = rootView.findViewById(id);
      if (blankBack == null) {
        break missingId;
      }

      id = R.id.blank_collect;
      AppCompatImageView blankCollect = rootView.findViewById(id);
      if (blankCollect == null) {
        break missingId;
      }

      id = R.id.blank_share;
      AppCompatImageView blankShare = rootView.findViewById(id);
      if (blankShare == null) {
        break missingId;
      }

      id = R.id.collect;
      AppCompatImageView collect = rootView.findViewById(id);
      if (collect == null) {
        break missingId;
      }

      id = R.id.custom_bottom_view;
      ViewPager customBottomView = rootView.findViewById(id);
      if (customBottomView == null) {
        break missingId;
      }

      id = R.id.custom_sticky;
      SlidingTabLayout customSticky = rootView.findViewById(id);
      if (customSticky == null) {
        break missingId;
      }

      id = R.id.custom_title_bar;
      LinearLayout customTitleBar = rootView.findViewById(id);
      if (customTitleBar == null) {
        break missingId;
      }

      id = R.id.custom_top_view;
      LinearLayout customTopView = rootView.findViewById(id);
      if (customTopView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fl_back;
      BLFrameLayout flBack = rootView.findViewById(id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.fl_collect;
      BLFrameLayout flCollect = rootView.findViewById(id);
      if (flCollect == null) {
        break missingId;
      }

      id = R.id.fl_collect_root;
      FrameLayout flCollectRoot = rootView.findViewById(id);
      if (flCollectRoot == null) {
        break missingId;
      }

      id = R.id.fl_share;
      BLFrameLayout flShare = rootView.findViewById(id);
      if (flShare == null) {
        break missingId;
      }

      id = R.id.iv_top;
      RoundCornerImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.share;
      AppCompatImageView share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      id = R.id.state_layout;
      StateLayout stateLayout = rootView.findViewById(id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.sticky_tab;
      StickyLayout stickyTab = rootView.findViewById(id);
      if (stickyTab == null) {
        break missingId;
      }

      id = R.id.top_title;
      AppCompatTextView topTitle = rootView.findViewById(id);
      if (topTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // If bind is given a view that contains every id but is not a FrameLayout, this cast throws
      // ClassCastException instead of the missing-view exception.
      return new NewsFragmentTopicTabBinding((FrameLayout) rootView, back, blankBack, blankCollect,
          blankShare, collect, customBottomView, customSticky, customTitleBar, customTopView,
          divider, flBack, flCollect, flCollectRoot, flShare, ivTop, refreshLayout, share,
          stateLayout, stickyTab, topTitle, tvTitle);
    }
    // Example: if back is found but R.id.blank_back is absent, id still holds R.id.blank_back
    // here. getResourceName gives its name in package:id/blank_back form, and the message is
    // "Missing required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
