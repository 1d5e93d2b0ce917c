/*
 * Gives typed access to the news_componen_background_item layout: a FrameLayout root holding a
 * RatioBanner and a RecyclerView. bind resolves banner and recyclerView by id and exposes the root
 * twice, through getRoot and through the public root field, both the same FrameLayout.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.news.R;
import com.welmenia.media.news.ui.RatioBanner;

public final class NewsComponenBackgroundItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RatioBanner banner;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as rootView; set by casting the root in bind rather than by id lookup.
   */
  @NonNull
  public final FrameLayout root;

  private NewsComponenBackgroundItemBinding(@NonNull FrameLayout rootView, @NonNull RatioBanner banner, @NonNull RecyclerView recyclerView, @NonNull FrameLayout root) {
    this.rootView = rootView;
    this.banner = banner;
    this.recyclerView = recyclerView;
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsComponenBackgroundItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsComponenBackgroundItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params without attaching; addView below attaches on
    // request.
    View root = inflater.inflate(R.layout.news_componen_background_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsComponenBackgroundItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // banner is looked up before recyclerView; the first that is missing breaks out with id naming
    // it, so a missing banner is reported even if recyclerView is missing too.
    missingId: {
      id = R.id.banner;
      RatioBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // findChildViewById searches below the root only, so the root itself is taken by cast; it
      // must be a FrameLayout.
      FrameLayout root = (FrameLayout) rootView;

      return new NewsComponenBackgroundItemBinding((FrameLayout) rootView, banner, recyclerView, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
