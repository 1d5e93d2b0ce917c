/*
 * Binds the news_fragment_article layout, whose root is a StateLayout containing a
 * GestureRecyclerView and a SmartRefreshLayout. bind looks up recyclerView and then refreshLayout
 * by id. The stateLayout field is not looked up but is the root itself, so stateLayout and
 * getRoot() are the same object. A missing child ends in a NullPointerException naming its
 * resource.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.news.R;
import com.welmenia.media.widget.recycleview.GestureRecyclerView;
import com.welmenia.media.widget.statelayout.StateLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * <p>
 * 新闻条目列表
 */
public final class NewsFragmentArticleBinding implements ViewBinding {
  @NonNull
  private final StateLayout rootView;

  @NonNull
  public final GestureRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StateLayout stateLayout;

  private NewsFragmentArticleBinding(@NonNull StateLayout rootView,
      @NonNull GestureRecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull StateLayout stateLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFragmentArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFragmentArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false at inflate time so that bind always receives the layout's own root
    // rather than the parent. addView does the attaching afterwards.
    View root = inflater.inflate(R.layout.news_fragment_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFragmentArticleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      GestureRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // This lookup runs only after recyclerView is found, so if both are missing the message
      // names recyclerView.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // There is no id check here because the view passed in is reused. It must be a StateLayout
      // or the cast throws ClassCastException.
      StateLayout stateLayout = (StateLayout) rootView;

      return new NewsFragmentArticleBinding((StateLayout) rootView, recyclerView, refreshLayout,
          stateLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
