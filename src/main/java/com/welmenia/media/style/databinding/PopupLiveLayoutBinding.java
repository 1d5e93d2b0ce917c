/*
 * Binds the popup_live_layout, a LinearLayout root with two LinearLayout rows for collect and
 * share, plus the collect icon and label. inflate always ends in bind. bind looks up the four
 * children in order and throws on the first missing one. The fields are final, so a binding stays
 * tied to the tree it was built from.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.style.R;

public final class PopupLiveLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Row container for the collect action, found by ID and distinct from the root.
   */
  @NonNull
  public final LinearLayout collectRoot;

  @NonNull
  public final AppCompatImageView ivCollect;

  @NonNull
  public final LinearLayout shareRoot;

  /**
   * Label of the collect row, paired with ivCollect so callers can update both together.
   */
  @NonNull
  public final AppCompatTextView tvCollect;

  private PopupLiveLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout collectRoot, @NonNull AppCompatImageView ivCollect, @NonNull LinearLayout shareRoot, @NonNull AppCompatTextView tvCollect) {
    this.rootView = rootView;
    this.collectRoot = collectRoot;
    this.ivCollect = ivCollect;
    this.shareRoot = shareRoot;
    this.tvCollect = tvCollect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupLiveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The three-argument form lets a container supply layout params; the one-argument form passes
   * null and false.
   */
  @NonNull
  public static PopupLiveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the popup root. If attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.popup_live_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupLiveLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run collect_root, iv_collect, share_root, tv_collect. If share_root alone is
    // missing, id holds R.id.share_root at the break.
    missingId: {
      id = R.id.collect_root;
      LinearLayout collectRoot = ViewBindings.findChildViewById(rootView, id);
      if (collectRoot == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      AppCompatImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.share_root;
      LinearLayout shareRoot = ViewBindings.findChildViewById(rootView, id);
      if (shareRoot == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      AppCompatTextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      // A root of a class other than LinearLayout throws ClassCastException here, after all four
      // children were found.
      return new PopupLiveLayoutBinding((LinearLayout) rootView, collectRoot, ivCollect, shareRoot, tvCollect);
    }
    // Reached only through a break; the message carries the resource name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
