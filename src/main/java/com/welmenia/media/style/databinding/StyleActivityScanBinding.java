/*
 * Binds the scan screen layout, a ConstraintLayout, to typed references for its CameraX
 * PreviewView, a ViewfinderView overlay, a title bar and an image selector with its image. Either
 * inflate overload builds the view tree and hands it to bind. bind looks up each required child by
 * id and only then calls the private constructor, so every public field is non-null for the life
 * of an instance. A failed lookup ends binding with an exception that names the absent id.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.king.zxing.ViewfinderView;
import com.welmenia.media.style.R;
import com.welmenia.media.widget.toolbar.TitleBar;

public final class StyleActivityScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivSelectorImage;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final FrameLayout selectorImageRoot;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ViewfinderView viewfinderView;

  private StyleActivityScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivSelectorImage, @NonNull PreviewView previewView,
      @NonNull FrameLayout selectorImageRoot, @NonNull TitleBar titleBar,
      @NonNull ViewfinderView viewfinderView) {
    this.rootView = rootView;
    this.ivSelectorImage = ivSelectorImage;
    this.previewView = previewView;
    this.selectorImageRoot = selectorImageRoot;
    this.titleBar = titleBar;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyleActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyleActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater only uses parent for layout params; attaching is done by
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.style_activity_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyleActivityScanBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a lookup returns null and breaks out of this
    // block, id still holds that view's id. Lookups run in id alphabetical order, so if
    // ivSelectorImage and titleBar are both absent, the error names ivSelectorImage.
    missingId: {
      id = R.id.ivSelectorImage;
      AppCompatImageView ivSelectorImage = rootView.findViewById(id);
      if (ivSelectorImage == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = rootView.findViewById(id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.selector_image_root;
      FrameLayout selectorImageRoot = rootView.findViewById(id);
      if (selectorImageRoot == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.viewfinderView;
      ViewfinderView viewfinderView = rootView.findViewById(id);
      if (viewfinderView == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all five lookups have passed.
      return new StyleActivityScanBinding((ConstraintLayout) rootView, ivSelectorImage, previewView,
          selectorImageRoot, titleBar, viewfinderView);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
