/*
 * Binds the news_fragment_topic_no_tab_without_image layout to typed fields, with a
 * LinearLayoutCompat rather than a FrameLayout as the root. The inflate overloads build the tree
 * and pass its root to bind. bind looks up the 12 child views in a fixed order and either builds
 * the instance or throws, naming the first ID not found. Every public field of a returned instance
 * is therefore non-null, and the object keeps no other state.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.news.R;
import com.welmenia.media.widget.scrollview.JudgeNestedScrollView;
import com.welmenia.media.widget.statelayout.StateLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Fields are final and set once by the private constructor, so each binding belongs to exactly one
 * inflated tree.
 */
public final class NewsFragmentTopicNoTabWithoutImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayoutCompat buttonBarLayout;

  @NonNull
  public final ConstraintLayout flActivity;

  @NonNull
  public final AppCompatImageView ivCollect;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final JudgeNestedScrollView scrollView;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final AppCompatTextView titleBarView;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final AppCompatTextView titleView;

  /**
   * Only bind calls this, after it has null-checked every argument, so no further checks happen
   * here.
   */
  private NewsFragmentTopicNoTabWithoutImageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView back, @NonNull LinearLayoutCompat buttonBarLayout,
      @NonNull ConstraintLayout flActivity, @NonNull AppCompatImageView ivCollect,
      @NonNull AppCompatImageView ivShare, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull JudgeNestedScrollView scrollView,
      @NonNull StateLayout stateLayout, @NonNull AppCompatTextView titleBarView,
      @NonNull LinearLayout titleLayout, @NonNull AppCompatTextView titleView) {
    this.rootView = rootView;
    this.back = back;
    this.buttonBarLayout = buttonBarLayout;
    this.flActivity = flActivity;
    this.ivCollect = ivCollect;
    this.ivShare = ivShare;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.stateLayout = stateLayout;
    this.titleBarView = titleBarView;
    this.titleLayout = titleLayout;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller is responsible for placing getRoot()
   * in a container.
   */
  @NonNull
  public static NewsFragmentTopicNoTabWithoutImageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFragmentTopicNoTabWithoutImageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params and the inflater never attaches. The addView below
    // attaches the view when attachToParent is true, and that case requires a non-null parent.
    View root = inflater.inflate(R.layout.news_fragment_topic_no_tab_without_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a LinearLayoutCompat, otherwise the cast before the constructor
   * throws ClassCastException once every lookup has succeeded.
   */
  @NonNull
  public static NewsFragmentTopicNoTabWithoutImageBinding bind(@NonNull View rootView) {
    int id;
    // Any null result breaks to the throw below, with id still holding the ID just searched. For
    // example, a missing iv_collect stops the block at the fourth check and reports
    // R.id.iv_collect.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.buttonBarLayout;
      LinearLayoutCompat buttonBarLayout = rootView.findViewById(id);
      if (buttonBarLayout == null) {
        break missingId;
      }

      id = R.id.fl_activity;
      ConstraintLayout flActivity = rootView.findViewById(id);
      if (flActivity == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      AppCompatImageView ivCollect = rootView.findViewById(id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_share;
      AppCompatImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      // findViewById also matches rootView itself and any descendant, and a view of the wrong
      // class with this ID fails the implicit cast at this assignment rather than the null check.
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

      // This lookup uses R.id.titleView, while the text-under-image binding uses R.id.title_view
      // for a field of the same name, so a renamed XML ID must be changed in the matching binding
      // only.
      id = R.id.titleView;
      AppCompatTextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // The order of arguments must follow the constructor, since several parameters share
      // AppCompatImageView or LinearLayoutCompat types and a swap would compile.
      return new NewsFragmentTopicNoTabWithoutImageBinding((LinearLayoutCompat) rootView, back,
          buttonBarLayout, flActivity, ivCollect, ivShare, recyclerView, refreshLayout, scrollView,
          stateLayout, titleBarView, titleLayout, titleView);
    }
    // getResourceName gives the full package:type/entry name, which is appended to the fixed
    // prefix of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
