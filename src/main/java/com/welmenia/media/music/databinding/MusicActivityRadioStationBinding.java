/*
 * Wraps the music_activity_radio_station layout, whose root is a StateLayout. It exposes thirteen
 * child views found by id, plus the root itself. Both inflate overloads lead to bind, which checks
 * every id in a fixed order. Only a fully resolved tree reaches the private constructor; otherwise
 * a NullPointerException names the first missing id. Two StateLayout references are kept:
 * rootStateLayout is the root, and stateLayout is a separate descendant.
 */
package com.welmenia.media.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.music.R;
import com.welmenia.media.widget.statelayout.StateLayout;

public final class MusicActivityRadioStationBinding implements ViewBinding {
  @NonNull
  private final StateLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This is the same object as rootView and getRoot(), so callers can reach the root through
   * either.
   */
  @NonNull
  public final StateLayout rootStateLayout;

  /**
   * A different StateLayout from the root, found beneath it under the state_layout id.
   */
  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvRadioName;

  private MusicActivityRadioStationBinding(@NonNull StateLayout rootView, @NonNull ImageView ivBack, @NonNull ImageView ivBg, @NonNull ImageView ivCover, @NonNull ImageView ivPlay, @NonNull ImageView ivTop, @NonNull RecyclerView recyclerView, @NonNull StateLayout rootStateLayout, @NonNull StateLayout stateLayout, @NonNull LinearLayout titleBar, @NonNull TextView tvAuthor, @NonNull TextView tvChange, @NonNull TextView tvCollect, @NonNull TextView tvDate, @NonNull TextView tvRadioName) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivCover = ivCover;
    this.ivPlay = ivPlay;
    this.ivTop = ivTop;
    this.recyclerView = recyclerView;
    this.rootStateLayout = rootStateLayout;
    this.stateLayout = stateLayout;
    this.titleBar = titleBar;
    this.tvAuthor = tvAuthor;
    this.tvChange = tvChange;
    this.tvCollect = tvCollect;
    this.tvDate = tvDate;
    this.tvRadioName = tvRadioName;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and does not attach, so the root gets no parent-derived layout params.
   */
  @NonNull
  public static MusicActivityRadioStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicActivityRadioStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so inflate returns the layout root, not the parent. Any attaching is done
    // by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.music_activity_radio_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicActivityRadioStationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step writes id before its lookup. A break therefore leaves id set to the first absent
    // view, and the views after it are never searched.
    missingId: {
      id = R.id.iv_back;
      // If a view is found under the id but is not an ImageView, the assignment throws
      // ClassCastException rather than taking the missing-id path.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is not looked up by id because findChildViewById does not match rootView itself.
      // This cast throws ClassCastException when the root is not a StateLayout, before the
      // remaining ids are checked.
      StateLayout rootStateLayout = (StateLayout) rootView;

      id = R.id.state_layout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_radio_name;
      TextView tvRadioName = ViewBindings.findChildViewById(rootView, id);
      if (tvRadioName == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups and the root cast have succeeded.
      return new MusicActivityRadioStationBinding((StateLayout) rootView, ivBack, ivBg, ivCover, ivPlay, ivTop, recyclerView, rootStateLayout, stateLayout, titleBar, tvAuthor, tvChange, tvCollect, tvDate, tvRadioName);
    }
    // The resource name lets the message identify the missing view by its layout id rather than a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
