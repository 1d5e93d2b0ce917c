/*
 * Holds typed references to the views of the app_item_king_kong layout. inflate builds the tree
 * from the resource, then bind resolves four children by id. One of those children is an included
 * sub-layout, which bind wraps in its own AppCommonItemInclude4Binding. The fields are final, so a
 * binding stays tied to the one tree it was built from, and re-inflating means creating a new
 * binding. getRoot returns the outer LinearLayout.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.style.R;

public final class AppItemKingKongBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View componentDivider;

  @NonNull
  public final FrameLayout includeRoot;

  /**
   * This field is a nested binding for the view with id item_include, not a plain view reference.
   * bind creates it from that view.
   */
  @NonNull
  public final AppCommonItemInclude4Binding itemInclude;

  @NonNull
  public final FrameLayout recContainer;

  private AppItemKingKongBinding(@NonNull LinearLayout rootView, @NonNull View componentDivider,
      @NonNull FrameLayout includeRoot, @NonNull AppCommonItemInclude4Binding itemInclude,
      @NonNull FrameLayout recContainer) {
    this.rootView = rootView;
    this.componentDivider = componentDivider;
    this.includeRoot = includeRoot;
    this.itemInclude = itemInclude;
    this.recContainer = recContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemKingKongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemKingKongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the explicit addView below; parent, if given, is still used to
    // build layout params.
    View root = inflater.inflate(R.layout.app_item_king_kong, parent, false);
    // attachToParent must only be true when parent is non-null, otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemKingKongBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first null. For example, if include_root and
    // rec_container are both missing, the exception names include_root.
    missingId: {
      id = R.id.component_divider;
      View componentDivider = rootView.findViewById(id);
      if (componentDivider == null) {
        break missingId;
      }

      id = R.id.include_root;
      FrameLayout includeRoot = rootView.findViewById(id);
      if (includeRoot == null) {
        break missingId;
      }

      id = R.id.item_include;
      View itemInclude = rootView.findViewById(id);
      if (itemInclude == null) {
        break missingId;
      }
      // The nested binding is created only after the null check, so the nested bind always
      // receives a non-null view. Anything that bind throws passes through this method unchanged.
      AppCommonItemInclude4Binding binding_itemInclude = AppCommonItemInclude4Binding.bind(itemInclude);

      id = R.id.rec_container;
      FrameLayout recContainer = rootView.findViewById(id);
      if (recContainer == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, otherwise it throws
      // ClassCastException.
      return new AppItemKingKongBinding((LinearLayout) rootView, componentDivider, includeRoot,
          binding_itemInclude, recContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
