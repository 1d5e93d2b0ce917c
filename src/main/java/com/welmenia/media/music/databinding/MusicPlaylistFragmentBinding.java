/*
 * Binds the music_playlist_fragment layout, whose root view is itself a StateLayout, to typed
 * fields. Either inflate overload builds the tree and hands its root to bind. bind finds the
 * RecyclerView by id and throws, naming the missing id, if it is absent.
 */
package com.welmenia.media.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.music.R;
import com.welmenia.media.widget.statelayout.StateLayout;

public final class MusicPlaylistFragmentBinding implements ViewBinding {
  @NonNull
  private final StateLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the same object as rootView, because bind casts the root view into both fields instead
   * of looking up a child.
   */
  @NonNull
  public final StateLayout stateLayout;

  private MusicPlaylistFragmentBinding(@NonNull StateLayout rootView, @NonNull RecyclerView recyclerView, @NonNull StateLayout stateLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicPlaylistFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicPlaylistFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the inflater return the new root instead of
    // parent, while parent still supplies the layout params; any attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.music_playlist_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicPlaylistFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      StateLayout stateLayout = (StateLayout) rootView;

      return new MusicPlaylistFragmentBinding((StateLayout) rootView, recyclerView, stateLayout);
    }
    // id keeps the value set just before the failed lookup, so the message names the view that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
