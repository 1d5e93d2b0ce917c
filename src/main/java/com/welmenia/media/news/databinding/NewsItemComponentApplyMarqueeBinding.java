/*
 * Binds news_item_component_apply_marquee: a LinearLayout row with a Banner, a divider view and an
 * icon image. Inflation through either overload passes the root to bind, which can also be called
 * on an existing row. bind resolves the three children once, in order, and either returns a
 * binding with all of them or throws on the first one missing.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.news.R;
import com.youth.banner.Banner;

public final class NewsItemComponentApplyMarqueeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  /**
   * Typed as plain View, so the lookup accepts any view type carrying the component_divider ID.
   */
  @NonNull
  public final View componentDivider;

  @NonNull
  public final AppCompatImageView ivIcon;

  /**
   * Called only by bind after all three lookups succeed, so no field is null.
   */
  private NewsItemComponentApplyMarqueeBinding(@NonNull LinearLayout rootView, @NonNull Banner banner, @NonNull View componentDivider, @NonNull AppCompatImageView ivIcon) {
    this.rootView = rootView;
    this.banner = banner;
    this.componentDivider = componentDivider;
    this.ivIcon = ivIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemComponentApplyMarqueeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is returned unattached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemComponentApplyMarqueeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params, because attachToRoot is false. The branch
    // below adds the row and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.news_item_component_apply_marquee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemComponentApplyMarqueeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The search order is banner, component_divider, iv_icon, with id updated before each lookup.
    // A missing banner stops the block at once, and the error names banner even if the other two
    // are absent too.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.component_divider;
      View componentDivider = ViewBindings.findChildViewById(rootView, id);
      if (componentDivider == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException rather than with
      // the missing-view message.
      return new NewsItemComponentApplyMarqueeBinding((LinearLayout) rootView, banner, componentDivider, ivIcon);
    }
    // Reached only through a break. The exception names the absent view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
