/*
 * Binds the news_item_hot_video layout: a divider view, a nested AppCommonItemInclude4Binding for
 * an included block, and a RecyclerView, all under a LinearLayout root. inflate hands off to bind,
 * which looks up children by id in a fixed order and builds the nested binding from the view found
 * for the include. If any required id is missing, bind throws a NullPointerException naming it.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.news.R;
import com.welmenia.media.style.databinding.AppCommonItemInclude4Binding;

public final class NewsItemHotVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View componentDivider;

  /**
   * Not a view itself: this is a binding wrapped around the view found under R.id.item_include, so
   * the included layout's children are reached through it.
   */
  @NonNull
  public final AppCommonItemInclude4Binding itemInclude;

  @NonNull
  public final RecyclerView recyclerView;

  private NewsItemHotVideoBinding(@NonNull LinearLayout rootView, @NonNull View componentDivider, @NonNull AppCommonItemInclude4Binding itemInclude, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.componentDivider = componentDivider;
    this.itemInclude = itemInclude;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with a null parent and no attaching, so the returned root has no container
   * layout params.
   */
  @NonNull
  public static NewsItemHotVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never asked to attach. parent only shapes layout params, and addView runs when
   * attachToParent is true, which fails with a NullPointerException if parent is null.
   */
  @NonNull
  public static NewsItemHotVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_item_hot_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks component_divider, then item_include, then recycler_view. The first null lookup leaves
   * the labeled block with id still set to that id, so the message names exactly that resource,
   * for example one ending in id/recycler_view when only the list is absent.
   */
  @NonNull
  public static NewsItemHotVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.component_divider;
      View componentDivider = ViewBindings.findChildViewById(rootView, id);
      if (componentDivider == null) {
        break missingId;
      }

      id = R.id.item_include;
      View itemInclude_ = ViewBindings.findChildViewById(rootView, id);
      if (itemInclude_ == null) {
        break missingId;
      }
      // The include's root view is handed to the nested binding's bind, whose result is stored in
      // place of the raw view.
      AppCommonItemInclude4Binding binding_itemInclude = AppCommonItemInclude4Binding.bind(itemInclude_);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new NewsItemHotVideoBinding((LinearLayout) rootView, componentDivider, binding_itemInclude, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
