/*
 * Typed view holder for the center_activity_account layout: a LinearLayout root holding a TitleBar
 * and four AppCompatTextViews bound to cancel_root, change_phone_root, password_root and
 * user_info_root. inflate hands the inflated root to bind. bind looks each child up by id in field
 * order and either returns a binding with all fields non-null or throws, naming the first id it
 * did not find.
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

public final class CenterActivityAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView cancelRoot;

  @NonNull
  public final AppCompatTextView changePhoneRoot;

  @NonNull
  public final AppCompatTextView passwordRoot;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView userInfoRoot;

  private CenterActivityAccountBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView cancelRoot, @NonNull AppCompatTextView changePhoneRoot, @NonNull AppCompatTextView passwordRoot, @NonNull TitleBar titleBar, @NonNull AppCompatTextView userInfoRoot) {
    this.rootView = rootView;
    this.cancelRoot = cancelRoot;
    this.changePhoneRoot = changePhoneRoot;
    this.passwordRoot = passwordRoot;
    this.titleBar = titleBar;
    this.userInfoRoot = userInfoRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CenterActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout params, while attachToParent decides attachment separately;
    // it must not be true when parent is null.
    View root = inflater.inflate(R.layout.center_activity_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterActivityAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out with id still set to that view's id, so only the first missing
    // view is reported even if several are absent.
    missingId: {
      id = R.id.cancel_root;
      AppCompatTextView cancelRoot = ViewBindings.findChildViewById(rootView, id);
      if (cancelRoot == null) {
        break missingId;
      }

      id = R.id.change_phone_root;
      AppCompatTextView changePhoneRoot = ViewBindings.findChildViewById(rootView, id);
      if (changePhoneRoot == null) {
        break missingId;
      }

      id = R.id.password_root;
      AppCompatTextView passwordRoot = ViewBindings.findChildViewById(rootView, id);
      if (passwordRoot == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // The TitleBar type is applied on assignment, so a view of another class under titleBar
      // fails with ClassCastException and not with the missing-view error.
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.user_info_root;
      AppCompatTextView userInfoRoot = ViewBindings.findChildViewById(rootView, id);
      if (userInfoRoot == null) {
        break missingId;
      }

      // The root cast requires the layout's top-level view to be a LinearLayout.
      return new CenterActivityAccountBinding((LinearLayout) rootView, cancelRoot, changePhoneRoot, passwordRoot, titleBar, userInfoRoot);
    }
    // Reported as a NullPointerException that carries the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
