/*
 * Gives typed, non-null handles to a layout made of a FrameLayout root, a ViewPager2 and a
 * TitleBar. Both inflate overloads build the view tree and pass its root to bind. bind looks each
 * child up by id and, only if both are found, calls the private constructor. If a lookup finds
 * nothing, it throws a NullPointerException naming that id, so no half-filled holder is ever
 * returned.
 */
package com.welmenia.media.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.welmenia.media.video.R;
import com.welmenia.media.widget.toolbar.TitleBar;

public final class VideoActivityTiktokBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager2 recyclerView;

  @NonNull
  public final TitleBar titleBar;

  private VideoActivityTiktokBinding(@NonNull FrameLayout rootView,
      @NonNull ViewPager2 recyclerView, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoActivityTiktokBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoActivityTiktokBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the parent build the root's layout parameters and
    // still returns the layout's own root, which bind needs. Attaching, when asked, happens
    // afterwards.
    View root = inflater.inflate(R.layout.video_activity_tiktok, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoActivityTiktokBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.recyclerView;
      ViewPager2 recyclerView = (ViewPager2) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = (TitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The root itself is cast to FrameLayout, so bind on a view of another type fails with
      // ClassCastException even when both children are found.
      return new VideoActivityTiktokBinding((FrameLayout) rootView, recyclerView, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
