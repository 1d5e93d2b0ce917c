/*
 * Gives typed access to the eight required children of the app_common_item_24_new layout: a
 * divider, a RoundCornerImageView icon, two LinearLayoutCompat and two FrameLayout marquee
 * containers, and two dot views. inflate builds the view tree and passes it to bind. bind can also
 * be called on a view inflated elsewhere, as long as its root is a LinearLayout. No nested
 * bindings are involved, so every field is a view found directly under the root.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.imageview.RoundCornerImageView;
import com.welmenia.media.style.R;

public final class AppCommonItem24NewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View componentDivider;

  @NonNull
  public final RoundCornerImageView ivIcon;

  @NonNull
  public final LinearLayoutCompat llMarquee1;

  @NonNull
  public final LinearLayoutCompat llMarquee2;

  @NonNull
  public final FrameLayout marquee1;

  @NonNull
  public final FrameLayout marquee2;

  @NonNull
  public final View viewDot1;

  @NonNull
  public final View viewDot2;

  private AppCommonItem24NewBinding(@NonNull LinearLayout rootView,
      @NonNull View componentDivider, @NonNull RoundCornerImageView ivIcon,
      @NonNull LinearLayoutCompat llMarquee1, @NonNull LinearLayoutCompat llMarquee2,
      @NonNull FrameLayout marquee1, @NonNull FrameLayout marquee2, @NonNull View viewDot1,
      @NonNull View viewDot2) {
    this.rootView = rootView;
    this.componentDivider = componentDivider;
    this.ivIcon = ivIcon;
    this.llMarquee1 = llMarquee1;
    this.llMarquee2 = llMarquee2;
    this.marquee1 = marquee1;
    this.marquee2 = marquee2;
    this.viewDot1 = viewDot1;
    this.viewDot2 = viewDot2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCommonItem24NewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving placement and layout params to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCommonItem24NewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. The parent only supplies layout params, and the
    // addView below requires it to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.app_common_item_24_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCommonItem24NewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.component_divider;
      View componentDivider = rootView.findViewById(id);
      if (componentDivider == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      // findViewById is generic, so this assignment casts the result. A view with this id that is
      // not a RoundCornerImageView throws ClassCastException, not the missing-view error.
      RoundCornerImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_marquee_1;
      LinearLayoutCompat llMarquee1 = rootView.findViewById(id);
      if (llMarquee1 == null) {
        break missingId;
      }

      id = R.id.ll_marquee_2;
      LinearLayoutCompat llMarquee2 = rootView.findViewById(id);
      if (llMarquee2 == null) {
        break missingId;
      }

      id = R.id.marquee_1;
      FrameLayout marquee1 = rootView.findViewById(id);
      if (marquee1 == null) {
        break missingId;
      }

      id = R.id.marquee_2;
      FrameLayout marquee2 = rootView.findViewById(id);
      if (marquee2 == null) {
        break missingId;
      }

      // The dot and marquee ids are checked in pairs, 1 before 2. If both dots are absent, only
      // view_dot1 is reported.
      id = R.id.view_dot1;
      View viewDot1 = rootView.findViewById(id);
      if (viewDot1 == null) {
        break missingId;
      }

      id = R.id.view_dot2;
      View viewDot2 = rootView.findViewById(id);
      if (viewDot2 == null) {
        break missingId;
      }

      // Each argument has already been checked non-null. The root cast is the only step still able
      // to fail.
      return new AppCommonItem24NewBinding((LinearLayout) rootView, componentDivider, ivIcon,
          llMarquee1, llMarquee2, marquee1, marquee2, viewDot1, viewDot2);
    }
    // id holds the lookup that broke out. For example, if ll_marquee_1 is present but ll_marquee_2
    // is not, the message names ll_marquee_2 and the remaining ids are never examined.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
