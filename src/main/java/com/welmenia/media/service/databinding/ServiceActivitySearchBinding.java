/*
 * Holds typed references to the views of the service_activity_search layout, including a nested
 * binding for the included title bar. inflate builds the layout detached, adds it to the parent
 * only on request, then calls bind. bind looks up each id in order and either returns a complete
 * instance or throws with the first missing id's resource name. Fields are fixed once set by the
 * private constructor.
 */
package com.welmenia.media.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornerex.dsltablayout.DslTabLayout;
import com.welmenia.media.service.R;
import com.welmenia.media.widget.statelayout.StateLayout;

public final class ServiceActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final DslTabLayout tabLayout;

  /**
   * Exposed as the title bar's own binding rather than as a plain view.
   */
  @NonNull
  public final ServiceSearchTitleBarBinding titleBar;

  @NonNull
  public final FrameLayout titleRoot;

  /**
   * Private, so every instance passes through bind's checks first.
   */
  private ServiceActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView, @NonNull StateLayout stateLayout, @NonNull DslTabLayout tabLayout, @NonNull ServiceSearchTitleBarBinding titleBar, @NonNull FrameLayout titleRoot) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.stateLayout = stateLayout;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.titleRoot = titleRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps root as the layout's own root; the optional add to
    // the parent is done by hand just below.
    View root = inflater.inflate(R.layout.service_activity_search, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceActivitySearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the id being searched, so leaving the block by break keeps the one that was
    // missing.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      DslTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar_ = ViewBindings.findChildViewById(rootView, id);
      if (titleBar_ == null) {
        break missingId;
      }
      // The found view is handed to ServiceSearchTitleBarBinding.bind, and that binding, not the
      // raw view, is kept; this runs before title_root is checked.
      ServiceSearchTitleBarBinding binding_titleBar = ServiceSearchTitleBarBinding.bind(titleBar_);

      id = R.id.title_root;
      FrameLayout titleRoot = ViewBindings.findChildViewById(rootView, id);
      if (titleRoot == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ServiceActivitySearchBinding((LinearLayout) rootView, recyclerView, stateLayout, tabLayout, binding_titleBar, titleRoot);
    }
    // Reached only after a failed lookup; the message ends with the resource name of the first
    // view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
