/*
 * Binds app_common_item_16_text to typed fields. Its LinearLayout root holds a title, a divider, a
 * RelativeLayout and the same two included sub-layouts used by AppCommonItem16Binding, but none of
 * that class's image views. inflate builds the tree and passes its root to bind. bind resolves six
 * ids in order and wraps hot_root and item_include in their own bindings. It returns a binding
 * only when all are present, and otherwise throws a NullPointerException that names the missing
 * id.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.style.R;

public final class AppCommonItem16TextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayoutCompat bootRoot;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCommonItem17Binding hotRoot;

  /**
   * Nested binding over item_include; its fields are reached through this object rather than
   * directly from the root.
   */
  @NonNull
  public final AppCommonItemInclude1Binding itemInclude;

  @NonNull
  public final RelativeLayout parentRelative;

  @NonNull
  public final AppCompatTextView tvNewsTitle;

  private AppCommonItem16TextBinding(@NonNull LinearLayout rootView, @NonNull LinearLayoutCompat bootRoot, @NonNull View divider, @NonNull AppCommonItem17Binding hotRoot, @NonNull AppCommonItemInclude1Binding itemInclude, @NonNull RelativeLayout parentRelative, @NonNull AppCompatTextView tvNewsTitle) {
    this.rootView = rootView;
    this.bootRoot = bootRoot;
    this.divider = divider;
    this.hotRoot = hotRoot;
    this.itemInclude = itemInclude;
    this.parentRelative = parentRelative;
    this.tvNewsTitle = tvNewsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCommonItem16TextBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCommonItem16TextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back detached, and adding it is left to the next step, so bind always
    // receives the item's own root.
    View root = inflater.inflate(R.layout.app_common_item_16_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCommonItem16TextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.boot_root;
      LinearLayoutCompat bootRoot = ViewBindings.findChildViewById(rootView, id);
      if (bootRoot == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.hot_root;
      View hotRoot_ = ViewBindings.findChildViewById(rootView, id);
      if (hotRoot_ == null) {
        break missingId;
      }
      // Built before the later lookups run, so a failure inside hot_root is reported even when a
      // later id such as parent_relative is also missing.
      AppCommonItem17Binding binding_hotRoot = AppCommonItem17Binding.bind(hotRoot_);

      id = R.id.item_include;
      View itemInclude_ = ViewBindings.findChildViewById(rootView, id);
      if (itemInclude_ == null) {
        break missingId;
      }
      AppCommonItemInclude1Binding binding_itemInclude = AppCommonItemInclude1Binding.bind(itemInclude_);

      id = R.id.parent_relative;
      RelativeLayout parentRelative = ViewBindings.findChildViewById(rootView, id);
      if (parentRelative == null) {
        break missingId;
      }

      id = R.id.tv_news_title;
      AppCompatTextView tvNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      // All seven references are final; nothing reassigns them after construction.
      return new AppCommonItem16TextBinding((LinearLayout) rootView, bootRoot, divider, binding_hotRoot, binding_itemInclude, parentRelative, tvNewsTitle);
    }
    // id holds the id whose lookup failed; for example, divider when boot_root was found but
    // divider was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
