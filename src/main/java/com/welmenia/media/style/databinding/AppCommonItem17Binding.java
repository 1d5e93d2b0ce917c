/*
 * Holds typed references to the views of the app_common_item_17 layout, so callers do not repeat
 * lookups. A caller either inflates the layout, which then calls bind, or passes an already
 * inflated view straight to bind. bind checks each required child and builds the instance only
 * when every child is present. The root itself serves as clLive, so the layout's top view must be
 * a ConstraintLayout.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.style.R;

public final class AppCommonItem17Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLive;

  @NonNull
  public final AppCompatImageView gifLabel;

  @NonNull
  public final RelativeLayout reLiveRoot;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final TextView tvVideoStatus;

  private AppCommonItem17Binding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clLive,
      @NonNull AppCompatImageView gifLabel, @NonNull RelativeLayout reLiveRoot,
      @NonNull TextView tvHot, @NonNull TextView tvVideoStatus) {
    this.rootView = rootView;
    this.clLive = clLive;
    this.gifLabel = gifLabel;
    this.reLiveRoot = reLiveRoot;
    this.tvHot = tvHot;
    this.tvVideoStatus = tvVideoStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCommonItem17Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCommonItem17Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the root's layout params come from it. Attaching is done
    // by the addView below, and that step needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.app_common_item_17, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCommonItem17Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // This cast runs before any lookup. A root that is not a ConstraintLayout therefore throws
      // ClassCastException, not the missing-view error.
      ConstraintLayout clLive = (ConstraintLayout) rootView;

      id = R.id.gif_label;
      AppCompatImageView gifLabel = rootView.findViewById(id);
      if (gifLabel == null) {
        break missingId;
      }

      id = R.id.re_live_root;
      RelativeLayout reLiveRoot = rootView.findViewById(id);
      if (reLiveRoot == null) {
        break missingId;
      }

      id = R.id.tv_hot;
      TextView tvHot = rootView.findViewById(id);
      if (tvHot == null) {
        break missingId;
      }

      id = R.id.tv_video_status;
      TextView tvVideoStatus = rootView.findViewById(id);
      if (tvVideoStatus == null) {
        break missingId;
      }

      return new AppCommonItem17Binding((ConstraintLayout) rootView, clLive, gifLabel, reLiveRoot,
          tvHot, tvVideoStatus);
    }
    // Here id still holds the lookup that failed. For example, if gif_label and re_live_root are
    // found but tv_hot is absent, the message ends with tv_hot's name in package:id/tv_hot form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
