/*
 * Binds the message-settings layout, a TitleBar with clear-all and read-all text views under a
 * LinearLayout root, to typed fields. The inflate overloads inflate
 * center_activity_message_setting and pass the tree to bind. bind looks up the three ids in order
 * and returns a binding only when all resolve; otherwise it throws with the first missing resource
 * name.
 */
package com.welmenia.media.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.center.R;
import com.welmenia.media.widget.toolbar.TitleBar;

public final class CenterActivityMessageSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvClearAll;

  @NonNull
  public final AppCompatTextView tvReadAll;

  /**
   * Only bind constructs a binding, after confirming that each view is non-null.
   */
  private CenterActivityMessageSettingBinding(@NonNull LinearLayout rootView, @NonNull TitleBar titleBar, @NonNull AppCompatTextView tvClearAll, @NonNull AppCompatTextView tvReadAll) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tvClearAll = tvClearAll;
    this.tvReadAll = tvReadAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CenterActivityMessageSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attach; placing getRoot is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterActivityMessageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent contributes layout params, and addView below
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.center_activity_message_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterActivityMessageSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Order is titleBar, tv_clear_all, tv_read_all. If titleBar resolves and tv_clear_all is
    // missing, the block breaks with id equal to R.id.tv_clear_all, and tv_read_all is never
    // checked.
    missingId: {
      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_clear_all;
      AppCompatTextView tvClearAll = ViewBindings.findChildViewById(rootView, id);
      if (tvClearAll == null) {
        break missingId;
      }

      id = R.id.tv_read_all;
      AppCompatTextView tvReadAll = ViewBindings.findChildViewById(rootView, id);
      if (tvReadAll == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout.
      return new CenterActivityMessageSettingBinding((LinearLayout) rootView, titleBar, tvClearAll, tvReadAll);
    }
    // id is left at the lookup that returned null, so its resource name tells which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
