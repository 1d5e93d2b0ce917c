/*
 * Binds one playlist row layout with a LinearLayout root to its two images, its two text views and
 * the view with id step. bind looks the children up in a fixed order and stops at the first one
 * missing, reporting its resource name in a NullPointerException. The inflate overloads only
 * create the row and pass it to bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.music.R;

public final class MusicPlaylistItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivPlaying;

  /**
   * Typed as a plain View, so any widget class carrying the step id satisfies bind.
   */
  @NonNull
  public final View step;

  @NonNull
  public final TextView tvSongName;

  @NonNull
  public final TextView tvSongTime;

  private MusicPlaylistItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDelete, @NonNull ImageView ivPlaying, @NonNull View step, @NonNull TextView tvSongName, @NonNull TextView tvSongTime) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivPlaying = ivPlaying;
    this.step = step;
    this.tvSongName = tvSongName;
    this.tvSongTime = tvSongTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicPlaylistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicPlaylistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the row joins parent through the addView below only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.music_playlist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicPlaylistItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup assigns id before searching, so breaking out leaves id on the first missing
    // view. If iv_playing is absent, for example, iv_delete was already found and the error names
    // iv_playing.
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_playing;
      ImageView ivPlaying = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaying == null) {
        break missingId;
      }

      id = R.id.step;
      View step = ViewBindings.findChildViewById(rootView, id);
      if (step == null) {
        break missingId;
      }

      id = R.id.tv_song_name;
      TextView tvSongName = ViewBindings.findChildViewById(rootView, id);
      if (tvSongName == null) {
        break missingId;
      }

      id = R.id.tv_song_time;
      TextView tvSongTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSongTime == null) {
        break missingId;
      }

      // Reached only once all five lookups succeed; casting the root throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new MusicPlaylistItemBinding((LinearLayout) rootView, ivDelete, ivPlaying, step, tvSongName, tvSongTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
