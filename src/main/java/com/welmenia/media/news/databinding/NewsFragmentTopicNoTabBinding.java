/*
 * Binds the views of the news_fragment_topic_no_tab layout to typed final fields under a
 * FrameLayout root. Both inflate overloads inflate the layout and call bind. bind fetches
 * twenty-two required children by id, in the same order as the fields, and passes them to the
 * private constructor. A missing id stops bind at the first gap with a NullPointerException naming
 * that id; a view of the wrong class throws ClassCastException. Every field is final, set once in
 * the constructor, and never null on a returned instance.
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

public final class NewsFragmentTopicNoTabBinding implements ViewBinding {
  /**
   * Typed as the root class, a FrameLayout, so getRoot returns it directly; the one cast happens
   * in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final AppCompatImageView blankCollect;

  @NonNull
  public final LinearLayoutCompat buttonBarLayout;

  /**
   * Field names follow the layout ids: R.id.collapse becomes collapse, and
   * R.id.topic_page_title_layout becomes topicPageTitleLayout.
   */
  @NonNull
  public final CollapsingToolbarLayout collapse;

  @NonNull
  public final AppCompatImageView collect;

  /**
   * Typed as a ConstraintLayout, so the view with id fl_activity must be one; a plain FrameLayout
   * under that id would fail in bind with ClassCastException.
   */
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

  /**
   * Separate from back, with its own id; the same holds for ivShare and share, and bind must find
   * all four.
   */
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
  public final AppCompatTextView titleView;

  /**
   * This is the androidx.appcompat Toolbar, so a platform android.widget.Toolbar under
   * R.id.toolbar would fail the assignment in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout topicPageTitleLayout;

  /**
   * Private, so an instance exists only after bind has found all twenty-two views; each argument
   * is stored unchanged in the field of the same name.
   */
  private NewsFragmentTopicNoTabBinding(@NonNull FrameLayout rootView, @NonNull ImageView back,
      @NonNull AppCompatImageView blankCollect,
      @NonNull LinearLayoutCompat buttonBarLayout,
      @NonNull CollapsingToolbarLayout collapse, @NonNull AppCompatImageView collect,
      @NonNull ConstraintLayout flActivity, @NonNull BLFrameLayout flBack,
      @NonNull BLFrameLayout flCollect, @NonNull FrameLayout flCollectRoot,
      @NonNull BLFrameLayout flShare, @NonNull AppCompatImageView ivBack,
      @NonNull ImageView ivHeader, @NonNull AppCompatImageView ivShare,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull JudgeNestedScrollView scrollView, @NonNull AppCompatImageView share,
      @NonNull StateLayout stateLayout, @NonNull AppCompatTextView titleBarView,
      @NonNull AppCompatTextView titleView, @NonNull Toolbar toolbar,
      @NonNull LinearLayout topicPageTitleLayout) {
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
    this.titleView = titleView;
    this.toolbar = toolbar;
    this.topicPageTitleLayout = topicPageTitleLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFragmentTopicNoTabBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root's layout_ attributes are ignored; pass the
    // container to the other overload to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFragmentTopicNoTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while attachToRoot is false lets LayoutInflater build the root's layout params
    // from the parent's type, and leaves attachment to the check below.
    View root = inflater.inflate(R.layout.news_fragment_topic_no_tab, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly; the root goes after parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFragmentTopicNoTabBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported below.
    int id;
    // A break out of this labeled block skips the constructor call and reaches the throw after it,
    // with id holding the constant that failed. Lookups run in field order, which here is
    // alphabetical by field name, so if collect and share were both absent, only collect would be
    // named.
    missingId: {
      id = R.id.back;
      // findViewById checks rootView and then its descendants, returning null for an absent id; a
      // found view of another class throws ClassCastException at this assignment.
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
      // The declared type is the project's JudgeNestedScrollView, so the view under
      // R.id.scrollView must be that class or a subclass of it for the assignment to succeed.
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

      id = R.id.topic_page_title_layout;
      LinearLayout topicPageTitleLayout = rootView.findViewById(id);
      if (topicPageTitleLayout == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast; otherwise bind throws ClassCastException
      // even after every child lookup has succeeded.
      return new NewsFragmentTopicNoTabBinding((FrameLayout) rootView, back, blankCollect,
          buttonBarLayout, collapse, collect, flActivity, flBack, flCollect, flCollectRoot, flShare,
          ivBack, ivHeader, ivShare, recyclerView, refreshLayout, scrollView, share, stateLayout,
          titleBarView, titleView, toolbar, topicPageTitleLayout);
    }
    // getResourceName returns package:type/entry, so if R.id.toolbar were the first missing id the
    // message would end in :id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull result true; callers of inflate get
    // the same exception when the layout lacks a required id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
