/*
 * Holds typed references to the views of the service_activity_contact layout so callers need no
 * lookups by id. inflate builds the layout without attaching it, adds it to the parent if asked,
 * and passes it to bind. bind finds each child by id and either returns a fully filled instance or
 * throws, naming the first id it could not find. Every field is set once in the private
 * constructor.
 */
package com.welmenia.media.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornerex.dsltablayout.DslTabLayout;
import com.welmenia.media.service.R;
import com.welmenia.media.widget.statelayout.StateLayout;
import com.welmenia.media.widget.text.CharIndexView;

public final class ServiceActivityContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CharIndexView indexView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final RelativeLayout titleRoot;

  /**
   * Private, so instances come only from bind, which has already checked that every view is
   * non-null.
   */
  private ServiceActivityContactBinding(@NonNull LinearLayout rootView, @NonNull CharIndexView indexView, @NonNull ImageView ivBack, @NonNull RecyclerView recycleView, @NonNull StateLayout stateLayout, @NonNull DslTabLayout tabLayout, @NonNull RelativeLayout titleRoot) {
    this.rootView = rootView;
    this.indexView = indexView;
    this.ivBack = ivBack;
    this.recycleView = recycleView;
    this.stateLayout = stateLayout;
    this.tabLayout = tabLayout;
    this.titleRoot = titleRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received as its root.
    return rootView;
  }

  @NonNull
  public static ServiceActivityContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceActivityContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand, so root is the layout's
    // own root rather than the parent, and bind can search inside it.
    View root = inflater.inflate(R.layout.service_activity_contact, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceActivityContactBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so breaking out of the block leaves id holding
    // the first missing view's id.
    missingId: {
      id = R.id.index_view;
      CharIndexView indexView = ViewBindings.findChildViewById(rootView, id);
      if (indexView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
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

      id = R.id.title_root;
      RelativeLayout titleRoot = ViewBindings.findChildViewById(rootView, id);
      if (titleRoot == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ServiceActivityContactBinding((LinearLayout) rootView, indexView, ivBack, recycleView, stateLayout, tabLayout, titleRoot);
    }
    // Reached only after a failed lookup; the id becomes its resource name, so a layout without
    // iv_back yields a message ending in iv_back's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
