/*
 * Wraps the seek-dialog layout, whose root is a FrameLayout holding one Captcha view, and gives
 * typed access to both. Both inflate overloads end in bind. bind looks the Captcha up by id and
 * throws a NullPointerException naming that id when it is absent, so a returned binding never
 * holds a null view.
 */
package com.welmenia.media.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.center.R;
import com.welmenia.media.widget.captcha.Captcha;

public final class CenterLayoutSeekDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Captcha captcha;

  private CenterLayoutSeekDialogBinding(@NonNull FrameLayout rootView, @NonNull Captcha captcha) {
    this.rootView = rootView;
    this.captcha = captcha;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CenterLayoutSeekDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterLayoutSeekDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false here. With true, inflate would return the parent, not the
    // layout root, and bind needs the layout's own root. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.center_layout_seek_dialog, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterLayoutSeekDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.captcha;
      Captcha captcha = ViewBindings.findChildViewById(rootView, id);
      if (captcha == null) {
        break missingId;
      }

      // The cast expects the layout root to be a FrameLayout. Any other root type throws
      // ClassCastException here.
      return new CenterLayoutSeekDialogBinding((FrameLayout) rootView, captcha);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
