/*
 * Binds the views of the news_fragment_topic_no_tab_with_text_under_image layout to typed fields,
 * so callers can reach them without their own findViewById calls. Either inflate overload builds
 * the view tree and hands its root to bind. bind looks up each of the 22 child views by resource
 * ID and passes them, with the root, to the private constructor. If any lookup returns null, bind
 * throws instead of building a half-filled object, so every public field of a returned instance is
 * set. An instance holds only these final references and no other state.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.welmenia.media.background.view.BLFrameLayout;
import com.welmenia.media.news.R;
import com.welmenia.media.widget.scrollview.JudgeNestedScrollView;
import com.welmenia.media.widget.statelayout.StateLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The root and all child references are assigned once in the constructor and never replaced, so
 * each inflated tree needs its own binding.
 */
public final class NewsFragmentTopicNoTabWithTextUnderImageBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as FrameLayout rather
   * than as a plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final AppCompatImageView blankCollect;

  @NonNull
  public final LinearLayoutCompat buttonBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapse;

  @NonNull
  public final AppCompatImageView collect;

  @NonNull
  public final ConstraintLayout flActivity;

  @NonNull
  public final BLFrameLayout flBack;

  @NonNull
  public final BLFrameLayout flCollect;

  @NonNull
  public final FrameLayout flCollectRoot;

  @NonNull
  public final BLFrameLayout flShare;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final JudgeNestedScrollView scrollView;

  @NonNull
  public final AppCompatImageView share;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final AppCompatTextView titleBarView;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which has already null-checked each argument; the
   * constructor itself does no checks.
   */
  private NewsFragmentTopicNoTabWithTextUnderImageBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView back, @NonNull AppCompatImageView blankCollect,
      @NonNull LinearLayoutCompat buttonBarLayout, @NonNull CollapsingToolbarLayout collapse,
      @NonNull AppCompatImageView collect, @NonNull ConstraintLayout flActivity,
      @NonNull BLFrameLayout flBack, @NonNull BLFrameLayout flCollect,
      @NonNull FrameLayout flCollectRoot, @NonNull BLFrameLayout flShare,
      @NonNull AppCompatImageView ivBack, @NonNull ImageView ivHeader,
      @NonNull AppCompatImageView ivShare, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull JudgeNestedScrollView scrollView,
      @NonNull AppCompatImageView share, @NonNull StateLayout stateLayout,
      @NonNull AppCompatTextView titleBarView, @NonNull LinearLayout titleLayout,
      @NonNull AppCompatTextView titleView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.back = back;
    this.blankCollect = blankCollect;
    this.buttonBarLayout = buttonBarLayout;
    this.collapse = collapse;
    this.collect = collect;
    this.flActivity = flActivity;
    this.flBack = flBack;
    this.flCollect = flCollect;
    this.flCollectRoot = flCollectRoot;
    this.flShare = flShare;
    this.ivBack = ivBack;
    this.ivHeader = ivHeader;
    this.ivShare = ivShare;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.share = share;
    this.stateLayout = stateLayout;
    this.titleBarView = titleBarView;
    this.titleLayout = titleLayout;
    this.titleView = titleView;
    this.toolbar = toolbar;
  }

  /**
   * Returns the exact root that bind received, typed as the FrameLayout it was cast to there.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes from the XML are not resolved against any
   * container and the view is not attached; the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static NewsFragmentTopicNoTabWithTextUnderImageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because parent.addView is
   * then called on it.
   */
  @NonNull
  public static NewsFragmentTopicNoTabWithTextUnderImageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping the inflater's own attach flag false lets the inflater build
    // layout params from parent's type without adding the view; attaching is decided separately
    // below.
    View root = inflater.inflate(R.layout.news_fragment_topic_no_tab_with_text_under_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends in bind, so a layout lacking a required ID fails here with the same
    // exception as a direct bind call.
    return bind(root);
  }

  /**
   * Works on any tree that is already inflated; rootView itself must be a FrameLayout, or the cast
   * before the constructor throws ClassCastException after all lookups succeed.
   */
  @NonNull
  public static NewsFragmentTopicNoTabWithTextUnderImageBinding bind(@NonNull View rootView) {
    // Set before each findViewById, so after a break it still holds the ID of the view that was
    // not found.
    int id;
    // The labeled block is the single failure exit: each null check breaks out of it, skipping the
    // constructor and falling through to the throw. Lookups run in a fixed order and stop at the
    // first miss, so only one missing ID is reported even if several are absent.
    missingId: {
      // findViewById searches rootView and all of its descendants, so a match anywhere in the
      // tree, including the root itself, passes the check.
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.blank_collect;
      AppCompatImageView blankCollect = rootView.findViewById(id);
      if (blankCollect == null) {
        break missingId;
      }

      id = R.id.buttonBarLayout;
      LinearLayoutCompat buttonBarLayout = rootView.findViewById(id);
      if (buttonBarLayout == null) {
        break missingId;
      }

      id = R.id.collapse;
      // The declared type must match the XML: findViewById's generic result is cast at this
      // assignment, so a view of an unrelated class with this ID throws ClassCastException rather
      // than reaching the null check.
      CollapsingToolbarLayout collapse = rootView.findViewById(id);
      if (collapse == null) {
        break missingId;
      }

      id = R.id.collect;
      AppCompatImageView collect = rootView.findViewById(id);
      if (collect == null) {
        break missingId;
      }

      id = R.id.fl_activity;
      ConstraintLayout flActivity = rootView.findViewById(id);
      if (flActivity == null) {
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

      id = R.id.iv_back;
      AppCompatImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = rootView.findViewById(id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_share;
      AppCompatImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      JudgeNestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.share;
      AppCompatImageView share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      StateLayout stateLayout = rootView.findViewById(id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.titleBarView;
      AppCompatTextView titleBarView = rootView.findViewById(id);
      if (titleBarView == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_view;
      AppCompatTextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all 22 lookups succeeded. The argument order must match the constructor
      // exactly, because several parameters share a type such as AppCompatImageView or
      // BLFrameLayout, and a swap would still compile.
      return new NewsFragmentTopicNoTabWithTextUnderImageBinding((FrameLayout) rootView, back,
          blankCollect, buttonBarLayout, collapse, collect, flActivity, flBack, flCollect,
          flCollectRoot, flShare, ivBack, ivHeader, ivShare, recyclerView, refreshLayout,
          scrollView, share, stateLayout, titleBarView, titleLayout, titleView, toolbar);
    }
    // Worked case: if back, blank_collect, buttonBarLayout and collapse are found but collect is
    // not, the block exits at the fifth check with id equal to R.id.collect. getResourceName then
    // turns that ID into its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name, for example one ending in
    // id/collect.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
