/*
 * Binds the news_item_dynamic_navigation layout, a ConstraintLayout root with a divider view and a
 * LinearLayoutCompat container. inflate builds the tree and passes it to bind. bind finds
 * component_divider and then container, and throws an exception naming the first one that is
 * absent. If both are found, it returns a binding whose final fields point at them.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.news.R;

public final class NewsItemDynamicNavigationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View componentDivider;

  @NonNull
  public final LinearLayoutCompat container;

  private NewsItemDynamicNavigationBinding(@NonNull ConstraintLayout rootView,
      @NonNull View componentDivider, @NonNull LinearLayoutCompat container) {
    this.rootView = rootView;
    this.componentDivider = componentDivider;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemDynamicNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemDynamicNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false gives the root parent-derived layout params,
    // and it returns the root itself for bind to search.
    View root = inflater.inflate(R.layout.news_item_dynamic_navigation, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemDynamicNavigationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // component_divider is checked first. So when both views are missing, the message names
    // component_divider and container is never looked up.
    missingId: {
      id = R.id.component_divider;
      View componentDivider = rootView.findViewById(id);
      if (componentDivider == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayoutCompat container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      // If the view given to bind contains both ids but is not a ConstraintLayout, this cast
      // throws ClassCastException.
      return new NewsItemDynamicNavigationBinding((ConstraintLayout) rootView, componentDivider,
          container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
