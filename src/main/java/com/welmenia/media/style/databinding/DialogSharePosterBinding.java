/*
 * Holds typed references to dialog_share_poster, a ConstraintLayout whose fifteen required
 * children include a cancel box and button, two BLConstraintLayout sections, an image, launcher
 * and QR code images, a RecyclerView and several text views. inflate builds the tree and bind
 * resolves every child by id in a fixed order. bind constructs the binding only after all lookups
 * succeed, and otherwise throws with the resource name of the first missing id. getRoot returns
 * the outer ConstraintLayout.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.background.view.BLConstraintLayout;
import com.welmenia.media.imageview.RatioImageView;
import com.welmenia.media.style.R;

public final class DialogSharePosterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat boxCancel;

  @NonNull
  public final TextView btnCancel;

  /**
   * clBottom and clContent share the type BLConstraintLayout. Their positions in the constructor
   * call must therefore stay matched, or the two fields would be swapped without any error.
   */
  @NonNull
  public final BLConstraintLayout clBottom;

  @NonNull
  public final BLConstraintLayout clContent;

  @NonNull
  public final FrameLayout flQrcode;

  @NonNull
  public final RatioImageView image;

  @NonNull
  public final AppCompatImageView ivLauncher;

  @NonNull
  public final AppCompatImageView ivQrcode;

  /**
   * bind only locates this RecyclerView. This class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A LinearLayout child found by the id share_root. It is a different object from the
   * ConstraintLayout returned by getRoot.
   */
  @NonNull
  public final LinearLayout shareRoot;

  @NonNull
  public final AppCompatTextView tvAppName;

  @NonNull
  public final AppCompatTextView tvDesc;

  /**
   * Bound from the id tv_qrcode_1. tvQrcode2 is bound the same way from tv_qrcode_2.
   */
  @NonNull
  public final AppCompatTextView tvQrcode1;

  @NonNull
  public final AppCompatTextView tvQrcode2;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The constructor takes sixteen positional parameters, and several share a type: two are
   * BLConstraintLayout and five are AppCompatTextView. The order in bind must match this list
   * exactly.
   */
  private DialogSharePosterBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat boxCancel, @NonNull TextView btnCancel,
      @NonNull BLConstraintLayout clBottom, @NonNull BLConstraintLayout clContent,
      @NonNull FrameLayout flQrcode, @NonNull RatioImageView image,
      @NonNull AppCompatImageView ivLauncher, @NonNull AppCompatImageView ivQrcode,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout shareRoot,
      @NonNull AppCompatTextView tvAppName, @NonNull AppCompatTextView tvDesc,
      @NonNull AppCompatTextView tvQrcode1, @NonNull AppCompatTextView tvQrcode2,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.boxCancel = boxCancel;
    this.btnCancel = btnCancel;
    this.clBottom = clBottom;
    this.clContent = clContent;
    this.flQrcode = flQrcode;
    this.image = image;
    this.ivLauncher = ivLauncher;
    this.ivQrcode = ivQrcode;
    this.recyclerView = recyclerView;
    this.shareRoot = shareRoot;
    this.tvAppName = tvAppName;
    this.tvDesc = tvDesc;
    this.tvQrcode1 = tvQrcode1;
    this.tvQrcode2 = tvQrcode2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSharePosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSharePosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attaching to the explicit addView below. That call requires a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_share_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSharePosterBinding bind(@NonNull View rootView) {
    int id;
    // All fifteen lookups break to one shared error path. id keeps the last id tried, so the
    // exception reports the view that was missing.
    missingId: {
      id = R.id.box_cancel;
      LinearLayoutCompat boxCancel = rootView.findViewById(id);
      if (boxCancel == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.cl_bottom;
      BLConstraintLayout clBottom = rootView.findViewById(id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.cl_content;
      BLConstraintLayout clContent = rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.fl_qrcode;
      FrameLayout flQrcode = rootView.findViewById(id);
      if (flQrcode == null) {
        break missingId;
      }

      id = R.id.image;
      RatioImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_launcher;
      AppCompatImageView ivLauncher = rootView.findViewById(id);
      if (ivLauncher == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      AppCompatImageView ivQrcode = rootView.findViewById(id);
      if (ivQrcode == null) {
        break missingId;
      }

      // Unlike the other ids, this one is camelCase (recyclerView). Any change to the id in the
      // layout must be matched here.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.share_root;
      LinearLayout shareRoot = rootView.findViewById(id);
      if (shareRoot == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      AppCompatTextView tvAppName = rootView.findViewById(id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_qrcode_1;
      AppCompatTextView tvQrcode1 = rootView.findViewById(id);
      if (tvQrcode1 == null) {
        break missingId;
      }

      id = R.id.tv_qrcode_2;
      AppCompatTextView tvQrcode2 = rootView.findViewById(id);
      if (tvQrcode2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The first argument casts the layout root to ConstraintLayout. If the root is any other
      // type, the cast throws ClassCastException.
      return new DialogSharePosterBinding((ConstraintLayout) rootView, boxCancel, btnCancel,
          clBottom, clContent, flQrcode, image, ivLauncher, ivQrcode, recyclerView, shareRoot,
          tvAppName, tvDesc, tvQrcode1, tvQrcode2, tvTitle);
    }
    // Produces the full resource name of the missing id. For example, if iv_qrcode is absent, the
    // message ends in id/iv_qrcode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
