/*
 * Binds the player_video_play_live layout, which has thirteen looked-up controls and lacks the
 * fullscreen, mute and share views that the other player bindings require. Both inflate overloads
 * end in bind, which checks each ID in a fixed order and then builds the instance through the
 * private constructor. videoRoot is not looked up: it is the root view itself, so videoRoot and
 * getRoot() return the same object. As in the other bindings, the first missing ID ends bind with
 * an exception that names it.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.welmenia.media.style.R;

/**
 * Every public field is non-null once an instance exists, because bind throws instead of
 * constructing when any lookup fails.
 */
public final class PlayerVideoPlayLiveBinding implements ViewBinding {
  /**
   * The root view, which is the same object stored in videoRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView current;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final LottieAnimationView loading;

  @NonNull
  public final ImageView lockScreen;

  @NonNull
  public final SeekBar progress;

  @NonNull
  public final ImageView start;

  @NonNull
  public final FrameLayout surfaceContainer;

  @NonNull
  public final RelativeLayout thumb;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView total;

  /**
   * Refers to the root RelativeLayout rather than to a child, so changes made through it affect
   * the whole bound tree.
   */
  @NonNull
  public final RelativeLayout videoRoot;

  /**
   * Called only from bind after all thirteen lookups have succeeded; it just stores the
   * references.
   */
  private PlayerVideoPlayLiveBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull TextView current, @NonNull LinearLayout layoutBottom,
      @NonNull ConstraintLayout layoutTop, @NonNull LottieAnimationView loading,
      @NonNull ImageView lockScreen, @NonNull SeekBar progress, @NonNull ImageView start,
      @NonNull FrameLayout surfaceContainer, @NonNull RelativeLayout thumb,
      @NonNull ImageView thumbImage, @NonNull TextView title, @NonNull TextView total,
      @NonNull RelativeLayout videoRoot) {
    this.rootView = rootView;
    this.back = back;
    this.current = current;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.loading = loading;
    this.lockScreen = lockScreen;
    this.progress = progress;
    this.start = start;
    this.surfaceContainer = surfaceContainer;
    this.thumb = thumb;
    this.thumbImage = thumbImage;
    this.title = title;
    this.total = total;
    this.videoRoot = videoRoot;
  }

  /**
   * Returns the root that bind received; this is also the value of videoRoot.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a detached root with no parent-resolved layout params, so the caller must attach it.
   */
  @NonNull
  public static PlayerVideoPlayLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerVideoPlayLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach stays false, so the layout's own root comes
    // back. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.player_video_play_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups follow any attachment, so on failure the root may already sit in parent.
    return bind(root);
  }

  @NonNull
  public static PlayerVideoPlayLiveBinding bind(@NonNull View rootView) {
    // Set before each lookup so that the exception below can name the view that was not found.
    int id;
    // The block is left by the return once all thirteen views are found, or by a break at the
    // first one missing. Because the order is fixed, only that first missing ID is reported.
    missingId: {
      id = R.id.back;
      // A view with this ID but of another type fails the cast with ClassCastException rather than
      // reaching the null check.
      ImageView back = (ImageView) rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.current;
      TextView current = (TextView) rootView.findViewById(id);
      if (current == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = (LinearLayout) rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_top;
      ConstraintLayout layoutTop = (ConstraintLayout) rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.loading;
      LottieAnimationView loading = (LottieAnimationView) rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.lock_screen;
      ImageView lockScreen = (ImageView) rootView.findViewById(id);
      if (lockScreen == null) {
        break missingId;
      }

      id = R.id.progress;
      SeekBar progress = (SeekBar) rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.start;
      ImageView start = (ImageView) rootView.findViewById(id);
      if (start == null) {
        break missingId;
      }

      id = R.id.surface_container;
      FrameLayout surfaceContainer = (FrameLayout) rootView.findViewById(id);
      if (surfaceContainer == null) {
        break missingId;
      }

      id = R.id.thumb;
      RelativeLayout thumb = (RelativeLayout) rootView.findViewById(id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.thumbImage;
      ImageView thumbImage = (ImageView) rootView.findViewById(id);
      if (thumbImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = (TextView) rootView.findViewById(id);
      if (total == null) {
        break missingId;
      }

      // No lookup takes place here, so this step cannot fail. The same cast is made again in the
      // constructor call and fails with ClassCastException if the root is not a RelativeLayout.
      RelativeLayout videoRoot = (RelativeLayout) rootView;

      return new PlayerVideoPlayLiveBinding((RelativeLayout) rootView, back, current, layoutBottom,
          layoutTop, loading, lockScreen, progress, start, surfaceContainer, thumb, thumbImage,
          title, total, videoRoot);
    }
    // Turns the ID into its resource name, for example ending in ":id/total" when that text view
    // is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
