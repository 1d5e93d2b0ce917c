/*
 * Holds typed references to the eight named child views of the launcher layout and its FrameLayout
 * root, so callers reach them without repeated lookups. Both inflate overloads build
 * R.layout.main_activity_launcher and pass the result to bind. bind looks up every view by ID and
 * builds the binding only when all of them are found. A missing view stops construction with a
 * NullPointerException naming the absent ID, so a binding that is returned has no null fields.
 */
package com.welmenia.media.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.main.R;
import com.welmenia.media.style.widget.gsyvideo.player.PrimitiveVideoPlayer;
import com.youth.banner.Banner;

import io.supercharge.shimmerlayout.ShimmerLayout;

import pl.droidsonroids.gif.GifImageView;

public final class MainActivityLauncherBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView adMarkView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final FrameLayout controlView;

  @NonNull
  public final GifImageView gifImageView;

  @NonNull
  public final CheckBox ivMute;

  @NonNull
  public final ShimmerLayout jumpAdInfo;

  @NonNull
  public final AppCompatTextView skipView;

  @NonNull
  public final PrimitiveVideoPlayer videoPlayer;

  private MainActivityLauncherBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView adMarkView, @NonNull Banner banner,
      @NonNull FrameLayout controlView, @NonNull GifImageView gifImageView,
      @NonNull CheckBox ivMute, @NonNull ShimmerLayout jumpAdInfo,
      @NonNull AppCompatTextView skipView, @NonNull PrimitiveVideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.adMarkView = adMarkView;
    this.banner = banner;
    this.controlView = controlView;
    this.gifImageView = gifImageView;
    this.ivMute = ivMute;
    this.jumpAdInfo = jumpAdInfo;
    this.skipView = skipView;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityLauncherBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params from the root tag are not resolved against a container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always passes false and attaches below, so the returned root is the inflated layout
    // rather than the parent; when attachToParent is true, parent must be non-null or addView
    // fails.
    View root = inflater.inflate(R.layout.main_activity_launcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityLauncherBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so a break from this labelled block leaves
    // id holding the first view not found; with two views missing, only the one checked earlier is
    // reported.
    missingId: {
      id = R.id.ad_mark_view;
      AppCompatTextView adMarkView = rootView.findViewById(id);
      if (adMarkView == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.control_view;
      FrameLayout controlView = rootView.findViewById(id);
      if (controlView == null) {
        break missingId;
      }

      id = R.id.gif_image_view;
      GifImageView gifImageView = rootView.findViewById(id);
      if (gifImageView == null) {
        break missingId;
      }

      id = R.id.iv_mute;
      CheckBox ivMute = rootView.findViewById(id);
      if (ivMute == null) {
        break missingId;
      }

      id = R.id.jump_ad_info;
      ShimmerLayout jumpAdInfo = rootView.findViewById(id);
      if (jumpAdInfo == null) {
        break missingId;
      }

      id = R.id.skip_view;
      AppCompatTextView skipView = rootView.findViewById(id);
      if (skipView == null) {
        break missingId;
      }

      id = R.id.video_player;
      PrimitiveVideoPlayer videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a FrameLayout; any other root type raises
      // ClassCastException here.
      return new MainActivityLauncherBinding((FrameLayout) rootView, adMarkView, banner,
          controlView, gifImageView, ivMute, jumpAdInfo, skipView, videoPlayer);
    }
    // getResourceName turns the numeric ID into its full package-qualified resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
