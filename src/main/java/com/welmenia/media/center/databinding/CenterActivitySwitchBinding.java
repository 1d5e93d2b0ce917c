/*
 * Binds the switch-settings layout to typed fields, so callers reach its title bar, its four
 * SwitchButton views and the container around the launch-sound switch without repeated lookups.
 * Both inflate overloads end in bind, which finds every required view by ID and passes them to the
 * private constructor. All fields are final and set once.
 */
package com.welmenia.media.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.center.R;
import com.welmenia.media.widget.SwitchButton;
import com.welmenia.media.widget.toolbar.TitleBar;

public final class CenterActivitySwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSwitchLaunchSound;

  @NonNull
  public final SwitchButton switchLaunchSound;

  @NonNull
  public final SwitchButton switchNotification;

  @NonNull
  public final SwitchButton switchPlay;

  @NonNull
  public final SwitchButton switchPromote;

  @NonNull
  public final TitleBar titleBar;

  private CenterActivitySwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSwitchLaunchSound, @NonNull SwitchButton switchLaunchSound,
      @NonNull SwitchButton switchNotification, @NonNull SwitchButton switchPlay,
      @NonNull SwitchButton switchPromote, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.clSwitchLaunchSound = clSwitchLaunchSound;
    this.switchLaunchSound = switchLaunchSound;
    this.switchNotification = switchNotification;
    this.switchPlay = switchPlay;
    this.switchPromote = switchPromote;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CenterActivitySwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and the caller must attach
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterActivitySwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView separately means the parent only supplies layout params
    // during inflation, so bind always receives the layout's own root. When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.center_activity_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterActivitySwitchBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before its lookup. A break therefore leaves id naming the first view
    // not found, checked in the order listed.
    missingId: {
      id = R.id.cl_switch_launch_sound;
      ConstraintLayout clSwitchLaunchSound = rootView.findViewById(id);
      if (clSwitchLaunchSound == null) {
        break missingId;
      }

      id = R.id.switch_launch_sound;
      SwitchButton switchLaunchSound = rootView.findViewById(id);
      if (switchLaunchSound == null) {
        break missingId;
      }

      id = R.id.switch_notification;
      SwitchButton switchNotification = rootView.findViewById(id);
      if (switchNotification == null) {
        break missingId;
      }

      id = R.id.switch_play;
      SwitchButton switchPlay = rootView.findViewById(id);
      if (switchPlay == null) {
        break missingId;
      }

      id = R.id.switch_promote;
      SwitchButton switchPromote = rootView.findViewById(id);
      if (switchPromote == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root given to bind is not a ConstraintLayout.
      return new CenterActivitySwitchBinding((ConstraintLayout) rootView, clSwitchLaunchSound,
          switchLaunchSound, switchNotification, switchPlay, switchPromote, titleBar);
    }
    // This is reached only through a break, and getResourceName turns the numeric ID into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
