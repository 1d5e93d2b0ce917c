/*
 * Binds the round-image tab item, whose seven required views are inflated straight into a parent
 * that then acts as the binding root. inflate attaches the layout to parent and passes parent to
 * bind. bind resolves each view by ID in field order and throws a NullPointerException naming the
 * first one missing. Because bind searches the whole subtree of parent, other children of parent
 * that share these IDs can be matched instead of the views just added.
 */
package com.welmenia.media.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.background.view.BLFrameLayout;
import com.welmenia.media.imageview.CircleImageView;
import com.welmenia.media.main.R;

import java.util.Objects;

public final class MainRoundImageTabItemBinding implements ViewBinding {
  @NonNull
  private final View rootView_;

  @NonNull
  public final BLFrameLayout blCircle;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout flBlock;

  @NonNull
  public final CircleImageView icon;

  @NonNull
  public final FrameLayout iconRoot;

  /**
   * This is the inner FrameLayout carrying the ID rootView; getRoot returns rootView_, the view
   * passed to bind, instead.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView title;

  private MainRoundImageTabItemBinding(@NonNull View rootView_, @NonNull BLFrameLayout blCircle,
      @NonNull View divider, @NonNull FrameLayout flBlock, @NonNull CircleImageView icon,
      @NonNull FrameLayout iconRoot, @NonNull FrameLayout rootView, @NonNull TextView title) {
    this.rootView_ = rootView_;
    this.blCircle = blCircle;
    this.divider = divider;
    this.flBlock = flBlock;
    this.icon = icon;
    this.iconRoot = iconRoot;
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView_;
  }

  @NonNull
  public static MainRoundImageTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because it is both the attach target and the search root for bind.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.main_round_image_tab_item, parent);
    return bind(parent);
  }

  @NonNull
  public static MainRoundImageTabItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup so the failure path below can report which view was
    // absent; with icon and title both missing, icon is reported because it is checked first.
    missingId: {
      id = R.id.bl_circle;
      BLFrameLayout blCircle = rootView.findViewById(id);
      if (blCircle == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fl_block;
      FrameLayout flBlock = rootView.findViewById(id);
      if (flBlock == null) {
        break missingId;
      }

      id = R.id.icon;
      CircleImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_root;
      FrameLayout iconRoot = rootView.findViewById(id);
      if (iconRoot == null) {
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

      // The view passed in, not the child with the rootView ID, becomes the binding root.
      return new MainRoundImageTabItemBinding(rootView, blCircle, divider, flBlock, icon, iconRoot,
          rootViewLayout, title);
    }
    // This is reached only through a break above, so id names a view that findViewById could not
    // resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
