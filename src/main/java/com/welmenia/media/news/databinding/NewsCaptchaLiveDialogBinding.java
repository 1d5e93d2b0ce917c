/*
 * Binds the views of the news_captcha_live_dialog layout to typed fields: a password edit text, a
 * close icon, a line view and two text views under a FrameLayout root. Both inflate methods lead
 * into bind, which looks up each child by id in a fixed order. It builds the holder only if all
 * five are found; otherwise it throws. The fields are final, so one instance stays tied to one
 * inflated tree.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.news.R;

/**
 * <p>
 * 直播间验证PIN码
 */
public final class NewsCaptchaLiveDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView tvEnterRoom;

  @NonNull
  public final AppCompatTextView tvTitle;

  private NewsCaptchaLiveDialogBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatEditText etPassword, @NonNull AppCompatImageView ivClose,
      @NonNull View line, @NonNull AppCompatTextView tvEnterRoom,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.etPassword = etPassword;
    this.ivClose = ivClose;
    this.line = line;
    this.tvEnterRoom = tvEnterRoom;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsCaptchaLiveDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsCaptchaLiveDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, because parent only supplies the root's layout params.
    // Attaching is done by addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.news_captcha_live_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsCaptchaLiveDialogBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so a break leaves it on the first view not found.
    // For example, a layout lacking iv_close stops there, and line, tv_enter_room and tv_title are
    // never searched.
    int id;
    missingId: {
      id = R.id.et_password;
      AppCompatEditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_enter_room;
      AppCompatTextView tvEnterRoom = rootView.findViewById(id);
      if (tvEnterRoom == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a FrameLayout.
      return new NewsCaptchaLiveDialogBinding((FrameLayout) rootView, etPassword, ivClose, line,
          tvEnterRoom, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
