/*
 * Binds the player_video_list layout to typed fields for its sixteen controls, the same IDs that
 * the inline binding above looks up. Control runs from either inflate overload through bind, which
 * checks each ID in turn and then calls the private constructor. If any ID is absent, bind throws
 * and names it instead of returning a partial object. The result holds final references only and
 * keeps no other state, so it is cheap to create again whenever a new view tree is inflated from
 * this layout.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
 * An instance exists only after every lookup in bind has succeeded, so no field needs a null check
 * at the call site.
 */
public final class PlayerVideoListBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to RelativeLayout; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView current;

  @NonNull
  public final ImageView fullscreen;

  @NonNull
  public final CheckBox ivMute;

  @NonNull
  public final ImageView ivShare;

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
   * Stores the already verified views; only bind calls it.
   */
  private PlayerVideoListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull TextView current, @NonNull ImageView fullscreen, @NonNull CheckBox ivMute,
      @NonNull ImageView ivShare, @NonNull LinearLayout layoutBottom,
      @NonNull ConstraintLayout layoutTop, @NonNull LottieAnimationView loading,
      @NonNull ImageView lockScreen, @NonNull SeekBar progress, @NonNull ImageView start,
      @NonNull FrameLayout surfaceContainer, @NonNull RelativeLayout thumb,
      @NonNull ImageView thumbImage, @NonNull TextView title, @NonNull TextView total) {
    this.rootView = rootView;
    this.back = back;
    this.current = current;
    this.fullscreen = fullscreen;
    this.ivMute = ivMute;
    this.ivShare = ivShare;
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
  }

  /**
   * Gives the view that callers insert into their own hierarchy; it is the view that bind
   * received.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attachment, so the root is returned
   * detached and without parent-resolved layout params.
   */
  @NonNull
  public static PlayerVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so that the inflater returns the layout's own root. The parent
    // still supplies layout params. Passing attachToParent as true with a null parent fails at
    // addView below.
    View root = inflater.inflate(R.layout.player_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups happen after the optional addView, so a failure here leaves the root already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static PlayerVideoListBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that the error message below can name the last ID that was
    // tried.
    int id;
    // Each step assigns id, looks up the view and breaks out at the first null, so the block
    // returns only when all sixteen views were found.
    missingId: {
      id = R.id.back;
      // A view with this ID that is not an ImageView fails the cast with ClassCastException
      // instead of reaching the null check.
      ImageView back = (ImageView) rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.current;
      TextView current = (TextView) rootView.findViewById(id);
      if (current == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      ImageView fullscreen = (ImageView) rootView.findViewById(id);
      if (fullscreen == null) {
        break missingId;
      }

      id = R.id.iv_mute;
      CheckBox ivMute = (CheckBox) rootView.findViewById(id);
      if (ivMute == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = (ImageView) rootView.findViewById(id);
      if (ivShare == null) {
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

      // The root must itself be a RelativeLayout, otherwise this cast throws even after every
      // child was found.
      return new PlayerVideoListBinding((RelativeLayout) rootView, back, current, fullscreen,
          ivMute, ivShare, layoutBottom, layoutTop, loading, lockScreen, progress, start,
          surfaceContainer, thumb, thumbImage, title, total);
    }
    // Maps the failed ID to its resource name, for example the package name followed by
    // ":id/progress" if the seek bar is the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
