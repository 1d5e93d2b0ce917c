/*
 * Binds the phone-code login layout: a LinearLayout root with phone and code fields, a code
 * button, a login button, an agreement checkbox in a LinearLayout row, a content text, a register
 * link and a text view for when no code arrives. inflate creates the tree and bind resolves its
 * nine children in a fixed order. bind throws a NullPointerException naming the first id it cannot
 * find. Each instance holds final references into exactly one inflated tree.
 */
package com.welmenia.media.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.center.R;

public final class CenterLoginFragmentPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox agreeCheck;

  @NonNull
  public final AppCompatTextView btnLogin;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final AppCompatTextView loginBtnCode;

  @NonNull
  public final AppCompatEditText loginEtCode;

  @NonNull
  public final AppCompatEditText loginEtPhone;

  @NonNull
  public final LinearLayout rlAgree;

  @NonNull
  public final AppCompatTextView tvRegister;

  @NonNull
  public final AppCompatTextView tvUnableCode;

  /**
   * Private. Instances come only from bind, after all nine views were found.
   */
  private CenterLoginFragmentPhoneBinding(@NonNull LinearLayout rootView, @NonNull AppCompatCheckBox agreeCheck, @NonNull AppCompatTextView btnLogin, @NonNull AppCompatTextView content, @NonNull AppCompatTextView loginBtnCode, @NonNull AppCompatEditText loginEtCode, @NonNull AppCompatEditText loginEtPhone, @NonNull LinearLayout rlAgree, @NonNull AppCompatTextView tvRegister, @NonNull AppCompatTextView tvUnableCode) {
    this.rootView = rootView;
    this.agreeCheck = agreeCheck;
    this.btnLogin = btnLogin;
    this.content = content;
    this.loginBtnCode = loginBtnCode;
    this.loginEtCode = loginEtCode;
    this.loginEtPhone = loginEtPhone;
    this.rlAgree = rlAgree;
    this.tvRegister = tvRegister;
    this.tvUnableCode = tvUnableCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CenterLoginFragmentPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterLoginFragmentPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout root so bind can cast it. A non-null
    // parent contributes layout params only.
    View root = inflater.inflate(R.layout.center_login_fragment_phone, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterLoginFragmentPhoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before each lookup, so after a break it identifies the first view that
    // could not be found.
    missingId: {
      id = R.id.agree_check;
      AppCompatCheckBox agreeCheck = ViewBindings.findChildViewById(rootView, id);
      if (agreeCheck == null) {
        break missingId;
      }

      id = R.id.btn_login;
      AppCompatTextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.content;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // login_btn_code is typed AppCompatTextView, not a button class. The layout element must be
      // that type.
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

      // rlAgree must be a LinearLayout in the layout, matching its field type.
      id = R.id.rl_agree;
      LinearLayout rlAgree = ViewBindings.findChildViewById(rootView, id);
      if (rlAgree == null) {
        break missingId;
      }

      id = R.id.tv_register;
      AppCompatTextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tv_unable_code;
      AppCompatTextView tvUnableCode = ViewBindings.findChildViewById(rootView, id);
      if (tvUnableCode == null) {
        break missingId;
      }

      // All nine lookups succeeded. Because they run top to bottom, a layout missing both
      // login_et_code and tv_unable_code reports login_et_code.
      return new CenterLoginFragmentPhoneBinding((LinearLayout) rootView, agreeCheck, btnLogin, content, loginBtnCode, loginEtCode, loginEtPhone, rlAgree, tvRegister, tvUnableCode);
    }
    // Converts the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
