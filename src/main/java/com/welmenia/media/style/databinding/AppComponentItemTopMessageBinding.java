/*
 * Holds typed references to the views of the app_component_item_top_message layout. Either inflate
 * overload builds the view tree from that resource and passes it to bind. bind finds each required
 * child by id and stores it in a final field, or throws with the resource name of the first child
 * that is absent. getRoot returns the outer LinearLayoutCompat, which is the same object as
 * llRoot.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.style.R;

public final class AppComponentItemTopMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final View componentDivider;

  @NonNull
  public final LinearLayoutCompat llContainer;

  /**
   * bind does not look this up by id. It is the root view itself cast to LinearLayoutCompat, so it
   * is always the object getRoot returns.
   */
  @NonNull
  public final LinearLayoutCompat llRoot;

  @NonNull
  public final TextView tvTitle;

  private AppComponentItemTopMessageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull View componentDivider, @NonNull LinearLayoutCompat llContainer,
      @NonNull LinearLayoutCompat llRoot, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.componentDivider = componentDivider;
    this.llContainer = llContainer;
    this.llRoot = llRoot;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AppComponentItemTopMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppComponentItemTopMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, but it can still use parent to
    // build layout params. When attaching is wanted, it is done by hand on the next lines.
    View root = inflater.inflate(R.layout.app_component_item_top_message, parent, false);
    // If attachToParent is true while parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppComponentItemTopMessageBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labeled block to a single error path. id always holds
    // the last id tried, so the exception names the view that was actually missing.
    missingId: {
      id = R.id.component_divider;
      View componentDivider = rootView.findViewById(id);
      if (componentDivider == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayoutCompat llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the inflated layout is not a
      // LinearLayoutCompat.
      LinearLayoutCompat llRoot = (LinearLayoutCompat) rootView;

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AppComponentItemTopMessageBinding((LinearLayoutCompat) rootView, componentDivider,
          llContainer, llRoot, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
