/*
 * Holds typed references to the app_layout_item_top_message layout: a ConstraintLayout containing
 * a picture frame, an image, a FlipperMarqueeView and a dot view. inflate creates the tree and
 * bind resolves each child by id in a fixed order. bind throws on the first child that is missing,
 * so any binding that is constructed has all four fields non-null.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.style.R;
import com.welmenia.media.widget.marqueeLayout.FlipperMarqueeView;

public final class AppLayoutItemTopMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flPic;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final FlipperMarqueeView marquee;

  @NonNull
  public final View viewDot;

  private AppLayoutItemTopMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flPic, @NonNull ImageView ivPic, @NonNull FlipperMarqueeView marquee,
      @NonNull View viewDot) {
    this.rootView = rootView;
    this.flPic = flPic;
    this.ivPic = ivPic;
    this.marquee = marquee;
    this.viewDot = viewDot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppLayoutItemTopMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppLayoutItemTopMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the view itself; the attachToParent flag decides
    // attaching below.
    View root = inflater.inflate(R.layout.app_layout_item_top_message, parent, false);
    // A true flag combined with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppLayoutItemTopMessageBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so the shared error path after this block reports the
    // exact id that was not found.
    missingId: {
      id = R.id.fl_pic;
      FrameLayout flPic = rootView.findViewById(id);
      if (flPic == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.marquee;
      // If the view with this id is of another class, the assignment throws ClassCastException
      // instead of reaching the null check.
      FlipperMarqueeView marquee = rootView.findViewById(id);
      if (marquee == null) {
        break missingId;
      }

      id = R.id.view_dot;
      View viewDot = rootView.findViewById(id);
      if (viewDot == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new AppLayoutItemTopMessageBinding((ConstraintLayout) rootView, flPic, ivPic, marquee,
          viewDot);
    }
    // getResourceName gives the full resource name. For example, a missing view_dot produces a
    // message ending in id/view_dot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
