/*
 * Binds the source-album dialog layout, a LinearLayout root holding a close icon and a
 * RecyclerView, to typed fields. inflate creates the view tree and delegates to bind. bind
 * resolves iv_close, then recycler_view, and throws as soon as one of them is absent.
 */
package com.welmenia.media.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.music.R;

public final class MusicSourceAlbumDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView recyclerView;

  private MusicSourceAlbumDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicSourceAlbumDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicSourceAlbumDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached so inflate returns it rather than parent; when asked,
    // attaching is a separate addView.
    View root = inflater.inflate(R.layout.music_source_album_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicSourceAlbumDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Reached only when ivClose was found; a failure here leaves id set to recycler_view for the
      // error message.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout and throws ClassCastException
      // otherwise.
      return new MusicSourceAlbumDialogBinding((LinearLayout) rootView, ivClose, recyclerView);
    }
    // getResourceName turns the numeric id into its full resource name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
