/*
 * Binds the minimal player_video_primitive layout: a surface container plus an image view for the
 * last frame. inflate builds the tree and passes its root to bind, which looks up both IDs, first
 * iv_last_frame and then surface_container. If both are found it returns an instance; otherwise it
 * throws, naming the first ID that was missing. The root itself must be a RelativeLayout.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.style.R;

/**
 * Both public fields are non-null in any instance, since bind builds one only after both lookups
 * succeed.
 */
public final class PlayerVideoPrimitiveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivLastFrame;

  @NonNull
  public final FrameLayout surfaceContainer;

  /**
   * Only bind calls this, after checking both views.
   */
  private PlayerVideoPrimitiveBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivLastFrame, @NonNull FrameLayout surfaceContainer) {
    this.rootView = rootView;
    this.ivLastFrame = ivLastFrame;
    this.surfaceContainer = surfaceContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerVideoPrimitiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attach stays false in the inflate call so that the layout's own root is returned. A null
   * parent together with attachToParent true fails at addView.
   */
  @NonNull
  public static PlayerVideoPrimitiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.player_video_primitive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerVideoPrimitiveBinding bind(@NonNull View rootView) {
    int id;
    // Checks iv_last_frame before surface_container, so if both are missing the exception names
    // iv_last_frame.
    missingId: {
      id = R.id.iv_last_frame;
      AppCompatImageView ivLastFrame = (AppCompatImageView) rootView.findViewById(id);
      if (ivLastFrame == null) {
        break missingId;
      }

      id = R.id.surface_container;
      FrameLayout surfaceContainer = (FrameLayout) rootView.findViewById(id);
      if (surfaceContainer == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout and throws ClassCastException otherwise.
      return new PlayerVideoPrimitiveBinding((RelativeLayout) rootView, ivLastFrame,
          surfaceContainer);
    }
    // id still holds the ID of the failed lookup, which becomes a package:id/name string in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
