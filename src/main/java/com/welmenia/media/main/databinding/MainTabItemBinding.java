/*
 * Binds the plain tab item made of an icon, a title, a divider and an inner FrameLayout, all
 * placed directly into the parent given to inflate. The parent then doubles as the binding root.
 * bind checks the four views in order and fails with the resource name of the first one it cannot
 * find.
 */
package com.welmenia.media.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.main.R;

import java.util.Objects;

public final class MainTabItemBinding implements ViewBinding {
  @NonNull
  private final View rootView_;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * This is the inner layout with the ID rootView; getRoot returns rootView_, whichever view was
   * passed to bind.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView title;

  private MainTabItemBinding(@NonNull View rootView_, @NonNull View divider,
      @NonNull AppCompatImageView icon, @NonNull FrameLayout rootView, @NonNull TextView title) {
    this.rootView_ = rootView_;
    this.divider = divider;
    this.icon = icon;
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView_;
  }

  @NonNull
  public static MainTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // This attaches to parent, which is why bind receives parent and not a returned child view.
    inflater.inflate(R.layout.main_tab_item, parent);
    return bind(parent);
  }

  @NonNull
  public static MainTabItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump to one shared error path, with id still set
    // to the ID that failed.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.rootView;
      FrameLayout rootViewLayout = rootView.findViewById(id);
      if (rootViewLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new MainTabItemBinding(rootView, divider, icon, rootViewLayout, title);
    }
    // This is reached only by a break above, at which point id is the ID that findViewById could
    // not resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
