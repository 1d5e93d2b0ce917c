/*
 * Holds typed references to the center_login_set_password_fragment layout: two password inputs,
 * the btNext text view and a title. inflate produces the tree and passes it to bind, which looks
 * up four child ids in order. bind then either returns the holder or throws, naming the first
 * missing id.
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

public final class CenterLoginSetPasswordFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btNext;

  @NonNull
  public final AppCompatEditText tvFirstPw;

  @NonNull
  public final AppCompatEditText tvSecondPw;

  @NonNull
  public final AppCompatTextView tvTitle;

  private CenterLoginSetPasswordFragmentBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView btNext, @NonNull AppCompatEditText tvFirstPw, @NonNull AppCompatEditText tvSecondPw, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btNext = btNext;
    this.tvFirstPw = tvFirstPw;
    this.tvSecondPw = tvSecondPw;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CenterLoginSetPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterLoginSetPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent supply the root's layout params.
    // Attaching is done by addView, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.center_login_set_password_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterLoginSetPasswordFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every id is assigned before its lookup, so the break leaves id pointing at the view that was
    // not found.
    missingId: {
      id = R.id.bt_next;
      AppCompatTextView btNext = ViewBindings.findChildViewById(rootView, id);
      if (btNext == null) {
        break missingId;
      }

      id = R.id.tv_first_pw;
      AppCompatEditText tvFirstPw = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstPw == null) {
        break missingId;
      }

      id = R.id.tv_second_pw;
      AppCompatEditText tvSecondPw = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondPw == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a tree with another root type throws
      // ClassCastException here.
      return new CenterLoginSetPasswordFragmentBinding((LinearLayout) rootView, btNext, tvFirstPw, tvSecondPw, tvTitle);
    }
    // Example: with bt_next and tv_first_pw present but tv_second_pw absent, the third check
    // breaks out and the message names tv_second_pw; tv_title is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
