/*
 * Binds the forgot-password layout: a LinearLayout root with phone and code fields, a code button,
 * a next button, a title and a text view for when no code arrives. Its field set matches
 * CenterLoginCheckPhoneAndLoginBinding, but it inflates its own layout resource. Both inflate
 * overloads route into bind. bind resolves the six children in a fixed order and throws on the
 * first id it cannot find, so a returned instance never contains null views.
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

public final class CenterLoginForgetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btNext;

  @NonNull
  public final AppCompatTextView loginBtnCode;

  @NonNull
  public final AppCompatEditText loginEtCode;

  @NonNull
  public final AppCompatEditText loginEtPhone;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvUnableCode;

  /**
   * Only reachable through bind, which guarantees that every argument is non-null.
   */
  private CenterLoginForgetPasswordBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView btNext, @NonNull AppCompatTextView loginBtnCode, @NonNull AppCompatEditText loginEtCode, @NonNull AppCompatEditText loginEtPhone, @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvUnableCode) {
    this.rootView = rootView;
    this.btNext = btNext;
    this.loginBtnCode = loginBtnCode;
    this.loginEtCode = loginEtCode;
    this.loginEtPhone = loginEtPhone;
    this.tvTitle = tvTitle;
    this.tvUnableCode = tvUnableCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CenterLoginForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterLoginForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the result as the inflated layout root, which bind needs. The
    // parent, if given, only contributes layout params.
    View root = inflater.inflate(R.layout.center_login_forget_password, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterLoginForgetPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup records its id before searching. A null result breaks to the shared error path
    // with id still naming that lookup.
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
      AppCompatEditText loginEtCode = ViewBindings.findChildViewById(rootView, id);
      if (loginEtCode == null) {
        break missingId;
      }

      id = R.id.login_et_phone;
      AppCompatEditText loginEtPhone = ViewBindings.findChildViewById(rootView, id);
      if (loginEtPhone == null) {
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

      // Reached only when all six views were found. The root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new CenterLoginForgetPasswordBinding((LinearLayout) rootView, btNext, loginBtnCode, loginEtCode, loginEtPhone, tvTitle, tvUnableCode);
    }
    // Resolves the numeric id to its resource name so the exception text shows which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
