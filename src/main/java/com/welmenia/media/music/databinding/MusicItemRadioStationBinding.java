/*
 * Binds the music_item_radio_station layout, whose root is a FrameLayout. It exposes a
 * LinearLayout clRoot beneath the root, plus an ImageView, four TextViews and a plain View. The
 * inflate overloads lead to bind, which resolves seven ids in a fixed order. It builds the binding
 * only when all are present; otherwise it throws a NullPointerException naming the first missing
 * id.
 */
package com.welmenia.media.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.music.R;

public final class MusicItemRadioStationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A LinearLayout found by the cl_root id beneath the FrameLayout root. It is a different object
   * from getRoot().
   */
  @NonNull
  public final LinearLayout clRoot;

  @NonNull
  public final ImageView ivLive;

  @NonNull
  public final TextView tvAuthorName;

  @NonNull
  public final TextView tvStationName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTimeGap;

  /**
   * Typed as plain View, so bind accepts any view class under view_checked without a cast failure.
   */
  @NonNull
  public final View viewChecked;

  private MusicItemRadioStationBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout clRoot, @NonNull ImageView ivLive, @NonNull TextView tvAuthorName, @NonNull TextView tvStationName, @NonNull TextView tvStatus, @NonNull TextView tvTimeGap, @NonNull View viewChecked) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivLive = ivLive;
    this.tvAuthorName = tvAuthorName;
    this.tvStationName = tvStationName;
    this.tvStatus = tvStatus;
    this.tvTimeGap = tvTimeGap;
    this.viewChecked = viewChecked;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicItemRadioStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicItemRadioStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so inflate returns the inflated FrameLayout. When attachToParent is
    // true, the addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.music_item_radio_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicItemRadioStationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is written before each lookup and the block is left at the first null. The message
    // reports that view and the later ids go unchecked. For example, a tree lacking both tv_status
    // and view_checked reports only tv_status.
    missingId: {
      id = R.id.cl_root;
      // Only descendants of rootView are searched. A view of another class found under an id makes
      // the assignment throw ClassCastException instead of breaking out.
      LinearLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.iv_live;
      ImageView ivLive = ViewBindings.findChildViewById(rootView, id);
      if (ivLive == null) {
        break missingId;
      }

      id = R.id.tv_author_name;
      TextView tvAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorName == null) {
        break missingId;
      }

      id = R.id.tv_station_name;
      TextView tvStationName = ViewBindings.findChildViewById(rootView, id);
      if (tvStationName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time_gap;
      TextView tvTimeGap = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeGap == null) {
        break missingId;
      }

      id = R.id.view_checked;
      View viewChecked = ViewBindings.findChildViewById(rootView, id);
      if (viewChecked == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new MusicItemRadioStationBinding((FrameLayout) rootView, clRoot, ivLive, tvAuthorName, tvStationName, tvStatus, tvTimeGap, viewChecked);
    }
    // The resource name gives the message the id's full name instead of its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
