/*
 * Binds the news_item_banner_dn layout, whose root is itself the only referenced view, a
 * RecyclerView. So bind does no child lookups and has no missing-id case. It rejects null, casts
 * the root, and rootView and recDn end up as the same object.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.news.R;

import java.util.Objects;

public final class NewsItemBannerDnBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recDn;

  private NewsItemBannerDnBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView recDn) {
    this.rootView = rootView;
    this.recDn = recDn;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemBannerDnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemBannerDnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_item_banner_dn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemBannerDnBinding bind(@NonNull View rootView) {
    // A null argument fails here with a NullPointerException whose message is "rootView", before
    // any cast.
    Objects.requireNonNull(rootView, "rootView");

    // If the inflated root is not a RecyclerView, this cast throws ClassCastException.
    RecyclerView recDn = (RecyclerView) rootView;

    return new NewsItemBannerDnBinding((RecyclerView) rootView, recDn);
  }
}
