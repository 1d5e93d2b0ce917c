/*
 * Binds a tab item whose views are inflated directly into a caller-supplied parent, which then
 * serves as the binding's root. inflate adds the layout's views to parent and passes parent to
 * bind. bind searches parent for the four required IDs and throws if any is absent.
 */
package com.welmenia.media.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.welmenia.media.imageview.CircleImageView;
import com.welmenia.media.main.R;

import java.util.Objects;

public final class MainPlayTabItemBinding implements ViewBinding {
  @NonNull
  private final View rootView_;

  @NonNull
  public final View divider;

  @NonNull
  public final CircleImageView icon;

  @NonNull
  public final LottieAnimationView ivPlaying;

  /**
   * This is the child FrameLayout with ID rootView, not rootView_, which is the view handed to
   * bind and returned by getRoot.
   */
  @NonNull
  public final FrameLayout rootView;

  private MainPlayTabItemBinding(@NonNull View rootView_, @NonNull View divider,
      @NonNull CircleImageView icon, @NonNull LottieAnimationView ivPlaying,
      @NonNull FrameLayout rootView) {
    this.rootView_ = rootView_;
    this.divider = divider;
    this.icon = icon;
    this.ivPlaying = ivPlaying;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView_;
  }

  @NonNull
  public static MainPlayTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory because the layout is attached to it and then used as the lookup
    // root; null fails here with the message parent.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to a non-null parent, so the views end up inside parent
    // rather than in a separate returned tree.
    inflater.inflate(R.layout.main_play_tab_item, parent);
    return bind(parent);
  }

  @NonNull
  public static MainPlayTabItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.icon;
      CircleImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iv_playing;
      LottieAnimationView ivPlaying = rootView.findViewById(id);
      if (ivPlaying == null) {
        break missingId;
      }

      id = R.id.rootView;
      FrameLayout rootViewLayout = rootView.findViewById(id);
      if (rootViewLayout == null) {
        break missingId;
      }

      return new MainPlayTabItemBinding(rootView, divider, icon, ivPlaying, rootViewLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
