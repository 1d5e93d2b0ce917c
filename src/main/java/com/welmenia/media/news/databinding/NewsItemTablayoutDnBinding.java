/*
 * Binds the news_item_tablayout_dn layout, whose root is itself a DslTabLayout. inflate creates
 * the root unattached, optionally adds it to parent, then calls bind, which casts it and does no
 * child lookup.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.news.R;
import com.tornerex.dsltablayout.DslTabLayout;

public final class NewsItemTablayoutDnBinding implements ViewBinding {
  @NonNull
  private final DslTabLayout rootView;

  @NonNull
  public final DslTabLayout dslTabLayout;

  private NewsItemTablayoutDnBinding(@NonNull DslTabLayout rootView,
      @NonNull DslTabLayout dslTabLayout) {
    this.rootView = rootView;
    this.dslTabLayout = dslTabLayout;
  }

  @Override
  @NonNull
  public DslTabLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemTablayoutDnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemTablayoutDnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_item_tablayout_dn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemTablayoutDnBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check is what stops a binding with null fields from
    // being built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself serves as dslTabLayout, so both fields refer to the same object; a root of
    // another type fails here with ClassCastException.
    DslTabLayout dslTabLayout = (DslTabLayout) rootView;

    return new NewsItemTablayoutDnBinding((DslTabLayout) rootView, dslTabLayout);
  }
}
