/*
 * Binds the app_common_item_header layout, exposing its LinearLayout root twice and the tv_title
 * text view. bind needs only one lookup, for tv_title, and throws with its resource name when it
 * is absent.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.style.R;

public final class AppCommonItemHeaderBinding implements ViewBinding {
  /**
   * Same object as the public rootView field; getRoot returns this one.
   */
  @NonNull
  private final LinearLayout rootView_;

  /**
   * Public handle on the root view itself, filled in bind by casting the root directly rather than
   * by an id lookup.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvTitle;

  private AppCommonItemHeaderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootView2, @NonNull AppCompatTextView tvTitle) {
    this.rootView_ = rootView;
    this.rootView = rootView2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static AppCommonItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCommonItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_common_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCommonItemHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The root is cast rather than looked up, because findChildViewById searches the root's
      // descendants. A root that is not a LinearLayout throws ClassCastException here, before any
      // lookup.
      LinearLayout rootView2 = (LinearLayout) rootView;

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Both constructor arguments are the same view, so getRoot and the rootView field return one
      // object.
      return new AppCommonItemHeaderBinding((LinearLayout) rootView, rootView2, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
