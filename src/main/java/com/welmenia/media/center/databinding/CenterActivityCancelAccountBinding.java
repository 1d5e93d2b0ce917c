/*
 * Typed view holder for the center_activity_cancel_account layout: a LinearLayout root holding a
 * TitleBar, one AppCompatEditText (loginEtCode) and five AppCompatTextViews. inflate passes the
 * root to bind, which finds all seven children by id in a fixed order. The binding is constructed
 * only when every lookup succeeds, so its public fields are never null.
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

public final class CenterActivityCancelAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btNext;

  @NonNull
  public final AppCompatTextView loginBtnCode;

  @NonNull
  public final AppCompatEditText loginEtCode;

  @NonNull
  public final AppCompatTextView loginEtPhone;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvUnableCode;

  /**
   * Private, so instances come only from bind, which has already checked every view.
   */
  private CenterActivityCancelAccountBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView btNext, @NonNull AppCompatTextView loginBtnCode, @NonNull AppCompatEditText loginEtCode, @NonNull AppCompatTextView loginEtPhone, @NonNull TitleBar titleBar, @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvUnableCode) {
    this.rootView = rootView;
    this.btNext = btNext;
    this.loginBtnCode = loginBtnCode;
    this.loginEtCode = loginEtCode;
    this.loginEtPhone = loginEtPhone;
    this.titleBar = titleBar;
    this.tvTitle = tvTitle;
    this.tvUnableCode = tvUnableCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CenterActivityCancelAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterActivityCancelAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent only for its layout params; attachment happens below through addView
    // when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.center_activity_cancel_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterActivityCancelAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every null lookup breaks to the error path, with id naming the missing view. If bt_next is
    // absent, for example, nothing further is looked up.
    missingId: {
      id = R.id.bt_next;
      AppCompatTextView btNext = ViewBindings.findChildViewById(rootView, id);
      if (btNext == null) {
        break missingId;
      }

      id = R.id.login_btn_code;
      AppCompatTextView loginBtnCode = ViewBindings.findChildViewById(rootView, id);
      if (loginBtnCode == null) {
        break missingId;
      }

      id = R.id.login_et_code;
      // Typed as AppCompatEditText, unlike the other six bound views. A view of another class
      // under login_et_code fails with ClassCastException and not with the missing-view error.
      AppCompatEditText loginEtCode = ViewBindings.findChildViewById(rootView, id);
      if (loginEtCode == null) {
        break missingId;
      }

      id = R.id.login_et_phone;
      AppCompatTextView loginEtPhone = ViewBindings.findChildViewById(rootView, id);
      if (loginEtPhone == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unable_code;
      AppCompatTextView tvUnableCode = ViewBindings.findChildViewById(rootView, id);
      if (tvUnableCode == null) {
        break missingId;
      }

      // Casts the root, so the layout's top-level view must be a LinearLayout.
      return new CenterActivityCancelAccountBinding((LinearLayout) rootView, btNext, loginBtnCode, loginEtCode, loginEtPhone, titleBar, tvTitle, tvUnableCode);
    }
    // getResourceName gives the package-qualified name, so the message shows which id was absent
    // from the inflated layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
