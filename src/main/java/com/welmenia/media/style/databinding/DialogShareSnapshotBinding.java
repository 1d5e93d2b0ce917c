/*
 * Holds typed references to the views of the dialog_share_snapshot layout, so callers need not
 * repeat findViewById lookups. Both inflate overloads build the view tree and pass its root to
 * bind. bind looks up eight required children by ID and builds the binding only when every one of
 * them is found. All references are final and set once at construction, so each binding stays tied
 * to the one view tree it was made from.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.welmenia.media.imageview.RatioImageView;
import com.welmenia.media.style.R;

public final class DialogShareSnapshotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat boxCancel;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final RatioImageView photoView;

  @NonNull
  public final AppCompatImageView qrImageView;

  @NonNull
  public final AppCompatTextView qxTextView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout rootSnapshot;

  @NonNull
  public final LinearLayout shareRoot;

  private DialogShareSnapshotBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat boxCancel, @NonNull TextView btnCancel,
      @NonNull RatioImageView photoView, @NonNull AppCompatImageView qrImageView,
      @NonNull AppCompatTextView qxTextView, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout rootSnapshot, @NonNull LinearLayout shareRoot) {
    this.rootView = rootView;
    this.boxCancel = boxCancel;
    this.btnCancel = btnCancel;
    this.photoView = photoView;
    this.qrImageView = qrImageView;
    this.qxTextView = qxTextView;
    this.recyclerView = recyclerView;
    this.rootSnapshot = rootSnapshot;
    this.shareRoot = shareRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareSnapshotBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes are not resolved against any container,
    // and the new view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareSnapshotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than the parent,
    // which is what bind needs; the parent still lets the inflater build layout params for the
    // root.
    View root = inflater.inflate(R.layout.dialog_share_snapshot, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareSnapshotBinding bind(@NonNull View rootView) {
    // id holds the ID of the most recent lookup, so after a break it names the view that was not
    // found.
    int id;
    // Each null result breaks out of this labeled block; only the return at its end succeeds, and
    // falling out of the block always leads to the exception below.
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

      id = R.id.photoView;
      RatioImageView photoView = rootView.findViewById(id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.qr_image_view;
      AppCompatImageView qrImageView = rootView.findViewById(id);
      if (qrImageView == null) {
        break missingId;
      }

      id = R.id.qx_text_view;
      AppCompatTextView qxTextView = rootView.findViewById(id);
      if (qxTextView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.root_snapshot;
      ConstraintLayout rootSnapshot = rootView.findViewById(id);
      if (rootSnapshot == null) {
        break missingId;
      }

      id = R.id.share_root;
      LinearLayout shareRoot = rootView.findViewById(id);
      if (shareRoot == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a ConstraintLayout, for
      // example when bind is handed the root of a different layout.
      return new DialogShareSnapshotBinding((ConstraintLayout) rootView, boxCancel, btnCancel,
          photoView, qrImageView, qxTextView, recyclerView, rootSnapshot, shareRoot);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message ends
    // in something like id/btn_cancel instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
