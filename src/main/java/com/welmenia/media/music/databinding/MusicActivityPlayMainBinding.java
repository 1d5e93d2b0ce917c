/*
 * Wraps the view tree of the music_activity_play_main layout, whose root is a LinearLayout, and
 * exposes each required child as a typed, non-null field. Both inflate overloads end in bind. The
 * caller may also pass an existing tree straight to bind. bind looks up all seventeen ids and only
 * then calls the private constructor. A tree missing any of them produces no binding, only a
 * NullPointerException that names the first missing id.
 */
package com.welmenia.media.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.music.R;
import com.welmenia.media.widget.statelayout.StateLayout;

public final class MusicActivityPlayMainBinding implements ViewBinding {
  /**
   * Returned through getRoot. It is the same object bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivPrevious;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final TextView tvAlbum;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvPlaylist;

  @NonNull
  public final TextView tvShuffle;

  @NonNull
  public final TextView tvSongName;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvTotalTime;

  /**
   * Private, so every instance goes through bind's checks. It only stores references and does no
   * lookups of its own.
   */
  private MusicActivityPlayMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull ImageView ivCover, @NonNull ImageView ivNext, @NonNull ImageView ivPlay, @NonNull ImageView ivPrevious, @NonNull ProgressBar progressBar, @NonNull StateLayout stateLayout, @NonNull LinearLayout titleBar, @NonNull TextView tvAlbum, @NonNull TextView tvAuthor, @NonNull TextView tvCollect, @NonNull TextView tvCurrentTime, @NonNull TextView tvPlaylist, @NonNull TextView tvShuffle, @NonNull TextView tvSongName, @NonNull TextView tvTimer, @NonNull TextView tvTotalTime) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCover = ivCover;
    this.ivNext = ivNext;
    this.ivPlay = ivPlay;
    this.ivPrevious = ivPrevious;
    this.progressBar = progressBar;
    this.stateLayout = stateLayout;
    this.titleBar = titleBar;
    this.tvAlbum = tvAlbum;
    this.tvAuthor = tvAuthor;
    this.tvCollect = tvCollect;
    this.tvCurrentTime = tvCurrentTime;
    this.tvPlaylist = tvPlaylist;
    this.tvShuffle = tvShuffle;
    this.tvSongName = tvSongName;
    this.tvTimer = tvTimer;
    this.tvTotalTime = tvTotalTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and never attaches, so the root's layout_ attributes are not
   * turned into layout params.
   */
  @NonNull
  public static MusicActivityPlayMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicActivityPlayMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build matching layout params for the root.
    // Attaching is left false so inflate returns the layout root rather than the parent. The
    // addView below does the attaching instead.
    View root = inflater.inflate(R.layout.music_activity_play_main, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root that already holds this layout's views. It throws ClassCastException at the
   * final cast if the root is not a LinearLayout.
   */
  @NonNull
  public static MusicActivityPlayMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block is the single failure exit. Each step stores its id before searching, so a
    // break leaves id pointing at the view that was not found. For example, if iv_back is found
    // but iv_cover is not, id holds R.id.iv_cover and the later ids are never searched.
    missingId: {
      id = R.id.iv_back;
      // findChildViewById searches below rootView, not rootView itself. If a view is found under
      // the id but is of another class, the assignment throws ClassCastException instead of
      // breaking out.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_previous;
      ImageView ivPrevious = ViewBindings.findChildViewById(rootView, id);
      if (ivPrevious == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.state_layout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_album;
      TextView tvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbum == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_current_time;
      TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tv_playlist;
      TextView tvPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaylist == null) {
        break missingId;
      }

      id = R.id.tv_shuffle;
      TextView tvShuffle = ViewBindings.findChildViewById(rootView, id);
      if (tvShuffle == null) {
        break missingId;
      }

      id = R.id.tv_song_name;
      TextView tvSongName = ViewBindings.findChildViewById(rootView, id);
      if (tvSongName == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      return new MusicActivityPlayMainBinding((LinearLayout) rootView, ivBack, ivCover, ivNext, ivPlay, ivPrevious, progressBar, stateLayout, titleBar, tvAlbum, tvAuthor, tvCollect, tvCurrentTime, tvPlaylist, tvShuffle, tvSongName, tvTimer, tvTotalTime);
    }
    // getResourceName turns the stored integer into the full "package:id/name" form. The message
    // therefore ends in something like id/iv_cover rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
