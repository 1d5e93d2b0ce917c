/*
 * Holds typed references to the four child views of the video_activity_video_ad layout. The
 * inflate methods build the view tree and pass it to bind, which looks up each required child by
 * id and fails at the first absent one. The root must be a LinearLayout, and the binding keeps no
 * state beyond these references.
 */
package com.welmenia.media.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.style.widget.gsyvideo.player.AdVideoPlayer;
import com.welmenia.media.video.R;
import com.welmenia.media.widget.toolbar.TitleBar;

public final class VideoActivityVideoAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final AdVideoPlayer videoPlayer;

  /**
   * The constructor is private, so instances come only from bind, after every child has been
   * found.
   */
  private VideoActivityVideoAdBinding(@NonNull LinearLayout rootView, @NonNull View statusBar, @NonNull TitleBar titleBar, @NonNull TextView tvDetail, @NonNull AdVideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.statusBar = statusBar;
    this.titleBar = titleBar;
    this.tvDetail = tvDetail;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoActivityVideoAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoActivityVideoAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attach set to false even when a parent is given, so the parent
    // only shapes the layout params. When attaching is requested, addView does it, and that needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.video_activity_video_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoActivityVideoAdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block exits at the first missing view. id is set before each lookup, so after a
    // break it holds that view's id: if titleBar is absent, the error names R.id.titleBar.
    missingId: {
      id = R.id.statusBar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.videoPlayer;
      AdVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayout.
      return new VideoActivityVideoAdBinding((LinearLayout) rootView, statusBar, titleBar, tvDetail, videoPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
