/*
 * Binds the account (password) login layout: a LinearLayout root with phone and password fields, a
 * login button, an agreement checkbox inside a LinearLayout row, a content text, and
 * forgot-password and register links. inflate creates the views and bind maps each id to a typed
 * final field. bind checks the ids in a fixed order and throws a NullPointerException naming the
 * first absent one. After inflate or bind returns, callers read the views through the fields, and
 * the fields are never reassigned.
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

public final class CenterLoginFragmentAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox agreeCheck;

  @NonNull
  public final AppCompatTextView btnLogin;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final AppCompatEditText loginEtPassword;

  @NonNull
  public final AppCompatEditText loginEtPhone;

  @NonNull
  public final LinearLayout rlAgree;

  @NonNull
  public final AppCompatTextView tvForgetPassword;

  @NonNull
  public final AppCompatTextView tvRegister;

  /**
   * Private, so instances exist only after bind has found all eight views non-null.
   */
  private CenterLoginFragmentAccountBinding(@NonNull LinearLayout rootView, @NonNull AppCompatCheckBox agreeCheck, @NonNull AppCompatTextView btnLogin, @NonNull AppCompatTextView content, @NonNull AppCompatEditText loginEtPassword, @NonNull AppCompatEditText loginEtPhone, @NonNull LinearLayout rlAgree, @NonNull AppCompatTextView tvForgetPassword, @NonNull AppCompatTextView tvRegister) {
    this.rootView = rootView;
    this.agreeCheck = agreeCheck;
    this.btnLogin = btnLogin;
    this.content = content;
    this.loginEtPassword = loginEtPassword;
    this.loginEtPhone = loginEtPhone;
    this.rlAgree = rlAgree;
    this.tvForgetPassword = tvForgetPassword;
    this.tvRegister = tvRegister;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CenterLoginFragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and attachToParent false, so the root is neither attached nor given
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterLoginFragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means the returned view is the layout root itself, which bind casts to
    // LinearLayout. A given parent only sets layout params.
    View root = inflater.inflate(R.layout.center_login_fragment_account, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterLoginFragmentAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block routes every failed lookup to one throw. id keeps the id of the lookup
    // that failed.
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

      // The content field refers to whatever view has the id content in this layout. Only its
      // type, AppCompatTextView, is fixed here.
      id = R.id.content;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.login_et_password;
      AppCompatEditText loginEtPassword = ViewBindings.findChildViewById(rootView, id);
      if (loginEtPassword == null) {
        break missingId;
      }

      id = R.id.login_et_phone;
      AppCompatEditText loginEtPhone = ViewBindings.findChildViewById(rootView, id);
      if (loginEtPhone == null) {
        break missingId;
      }

      id = R.id.rl_agree;
      // rlAgree is typed LinearLayout. The view with this id must be a LinearLayout or the
      // assignment fails.
      LinearLayout rlAgree = ViewBindings.findChildViewById(rootView, id);
      if (rlAgree == null) {
        break missingId;
      }

      id = R.id.tv_forget_password;
      AppCompatTextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tv_register;
      AppCompatTextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      // Constructed only when all eight lookups returned views. The order above decides which id
      // is reported: with agree_check and tv_register both missing, agree_check is named.
      return new CenterLoginFragmentAccountBinding((LinearLayout) rootView, agreeCheck, btnLogin, content, loginEtPassword, loginEtPhone, rlAgree, tvForgetPassword, tvRegister);
    }
    // The resource name of the failing id goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
