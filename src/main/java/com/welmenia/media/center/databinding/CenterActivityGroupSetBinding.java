/*
 * Binds the group settings layout, with join and quit controls, a code entry field, a group name
 * label and a TitleBar, to typed fields over a LinearLayout root. Both inflate overloads inflate
 * center_activity_group_set and pass the result to bind. bind looks up the five ids in a fixed
 * order and builds the binding only when every one resolves; otherwise it throws with the resource
 * name of the first one missing.
 */
package com.welmenia.media.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.center.R;
import com.welmenia.media.widget.toolbar.TitleBar;

public final class CenterActivityGroupSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btJoin;

  @NonNull
  public final AppCompatTextView btQuit;

  @NonNull
  public final AppCompatEditText etCode;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvGroupName;

  /**
   * Private constructor; instances are built only by bind, so the five view fields are never null.
   */
  private CenterActivityGroupSetBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView btJoin, @NonNull AppCompatTextView btQuit, @NonNull AppCompatEditText etCode, @NonNull TitleBar titleBar, @NonNull AppCompatTextView tvGroupName) {
    this.rootView = rootView;
    this.btJoin = btJoin;
    this.btQuit = btQuit;
    this.etCode = etCode;
    this.titleBar = titleBar;
    this.tvGroupName = tvGroupName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CenterActivityGroupSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterActivityGroupSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the view is added at most once, by
    // addView below; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.center_activity_group_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterActivityGroupSetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Setting id before every lookup is what lets the shared throw after the block report the
    // failing view. For example, if bt_join and bt_quit resolve but et_code is missing, id ends as
    // R.id.et_code, and titleBar and tv_group_name are never searched.
    missingId: {
      id = R.id.bt_join;
      AppCompatTextView btJoin = ViewBindings.findChildViewById(rootView, id);
      if (btJoin == null) {
        break missingId;
      }

      id = R.id.bt_quit;
      AppCompatTextView btQuit = ViewBindings.findChildViewById(rootView, id);
      if (btQuit == null) {
        break missingId;
      }

      id = R.id.et_code;
      AppCompatEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      AppCompatTextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new CenterActivityGroupSetBinding((LinearLayout) rootView, btJoin, btQuit, etCode, titleBar, tvGroupName);
    }
    // Converts the id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
