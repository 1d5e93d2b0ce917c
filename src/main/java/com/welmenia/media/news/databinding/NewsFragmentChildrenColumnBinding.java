/*
 * Gives typed access to the news_fragment_children_column layout, whose root is a StateLayout
 * containing a FrameLayout container and a ViewStub. bind finds container and viewStub by id and
 * takes stateLayout by casting the root, so getRoot and stateLayout are the same object.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.news.R;
import com.welmenia.media.widget.statelayout.StateLayout;

public final class NewsFragmentChildrenColumnBinding implements ViewBinding {
  @NonNull
  private final StateLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final StateLayout stateLayout;

  /**
   * Holds the ViewStub found at bind time; once inflated, a ViewStub replaces itself in its
   * parent, so this field then refers to a stub no longer in the tree.
   */
  @NonNull
  public final ViewStub viewStub;

  private NewsFragmentChildrenColumnBinding(@NonNull StateLayout rootView, @NonNull FrameLayout container, @NonNull StateLayout stateLayout, @NonNull ViewStub viewStub) {
    this.rootView = rootView;
    this.container = container;
    this.stateLayout = stateLayout;
    this.viewStub = viewStub;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFragmentChildrenColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFragmentChildrenColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_fragment_children_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFragmentChildrenColumnBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // container is checked first, then the root is cast, then viewStub; a break from either lookup
    // leaves id on the view that was missing.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root is obtained by cast because findChildViewById searches only below the root; a
      // non-StateLayout root throws ClassCastException here.
      StateLayout stateLayout = (StateLayout) rootView;

      id = R.id.viewStub;
      ViewStub viewStub = ViewBindings.findChildViewById(rootView, id);
      if (viewStub == null) {
        break missingId;
      }

      return new NewsFragmentChildrenColumnBinding((StateLayout) rootView, container, stateLayout, viewStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
