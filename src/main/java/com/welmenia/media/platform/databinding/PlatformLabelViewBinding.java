/*
 * Holds typed references to the views of the platform_label_view layout, built either by inflating
 * that layout or by wrapping a view tree that already exists. Both inflate overloads end in bind,
 * which looks up each required child by id and stops at the first one that is absent, so any
 * instance that is returned has every field set. The commit-screen bindings call bind directly to
 * wrap this layout where it sits inside theirs.
 */
package com.welmenia.media.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.platform.R;

public final class PlatformLabelViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivLabel;

  @NonNull
  public final AppCompatImageView ivLabelClear;

  @NonNull
  public final AppCompatImageView ivLabelEnter;

  @NonNull
  public final FrameLayout labelEnd;

  /**
   * Refers to the same object as getRoot(), because bind fills it by casting the root view itself
   * rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout reLabel;

  @NonNull
  public final TextView tvLabel;

  private PlatformLabelViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivLabel, @NonNull AppCompatImageView ivLabelClear,
      @NonNull AppCompatImageView ivLabelEnter, @NonNull FrameLayout labelEnd,
      @NonNull ConstraintLayout reLabel, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.ivLabel = ivLabel;
    this.ivLabelClear = ivLabelClear;
    this.ivLabelEnter = ivLabelEnter;
    this.labelEnd = labelEnd;
    this.reLabel = reLabel;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlatformLabelViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlatformLabelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand afterwards, because with true LayoutInflater
    // returns the parent instead of the inflated root, which bind needs. Passing parent still lets
    // the inflater build layout params for the root.
    View root = inflater.inflate(R.layout.platform_label_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlatformLabelViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so when a lookup returns null the break leaves id naming the
    // view that was missing. The checks run in this fixed order and stop at the first absent view.
    missingId: {
      id = R.id.iv_label;
      AppCompatImageView ivLabel = rootView.findViewById(id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.iv_label_clear;
      AppCompatImageView ivLabelClear = rootView.findViewById(id);
      if (ivLabelClear == null) {
        break missingId;
      }

      id = R.id.iv_label_enter;
      AppCompatImageView ivLabelEnter = rootView.findViewById(id);
      if (ivLabelEnter == null) {
        break missingId;
      }

      id = R.id.label_end;
      FrameLayout labelEnd = rootView.findViewById(id);
      if (labelEnd == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed in is not a ConstraintLayout. This happens
      // after the four earlier lookups have passed.
      ConstraintLayout reLabel = (ConstraintLayout) rootView;

      id = R.id.tv_label;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      return new PlatformLabelViewBinding((ConstraintLayout) rootView, ivLabel, ivLabelClear,
          ivLabelEnter, labelEnd, reLabel, tvLabel);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the message says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
