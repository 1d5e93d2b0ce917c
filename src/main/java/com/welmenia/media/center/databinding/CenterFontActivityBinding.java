/*
 * Binds the font settings layout to typed fields: a title bar, three ConstraintLayout rows and
 * four status text views. Inflation through either overload, or an existing root, flows into bind.
 * bind looks up all eight views in field order and throws on the first one absent, so a returned
 * binding holds every view.
 */
package com.welmenia.media.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.center.R;
import com.welmenia.media.widget.toolbar.TitleBar;

public final class CenterFontActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is one of three row containers. The layout has four status texts but only three rows are
   * bound here, so the serif and system status views have no containing row field.
   */
  @NonNull
  public final ConstraintLayout clFontFzlanting;

  @NonNull
  public final ConstraintLayout clFontFzys;

  @NonNull
  public final ConstraintLayout clFontScale;

  @NonNull
  public final AppCompatTextView fontFzlantingStatus;

  @NonNull
  public final AppCompatTextView fontFzysStatus;

  @NonNull
  public final AppCompatTextView fontSerifStatus;

  @NonNull
  public final AppCompatTextView fontSystemStatus;

  @NonNull
  public final TitleBar titleBar;

  private CenterFontActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clFontFzlanting, @NonNull ConstraintLayout clFontFzys,
      @NonNull ConstraintLayout clFontScale, @NonNull AppCompatTextView fontFzlantingStatus,
      @NonNull AppCompatTextView fontFzysStatus, @NonNull AppCompatTextView fontSerifStatus,
      @NonNull AppCompatTextView fontSystemStatus, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.clFontFzlanting = clFontFzlanting;
    this.clFontFzys = clFontFzys;
    this.clFontScale = clFontScale;
    this.fontFzlantingStatus = fontFzlantingStatus;
    this.fontFzysStatus = fontFzysStatus;
    this.fontSerifStatus = fontSerifStatus;
    this.fontSystemStatus = fontSystemStatus;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CenterFontActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterFontActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens below when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.center_font_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterFontActivityBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup lets the code after the block name the failing view. For
    // example, if the three rows and font_fzlanting_status are present but font_fzys_status is
    // not, id is R.id.font_fzys_status at the break.
    missingId: {
      id = R.id.cl_font_fzlanting;
      ConstraintLayout clFontFzlanting = rootView.findViewById(id);
      if (clFontFzlanting == null) {
        break missingId;
      }

      id = R.id.cl_font_fzys;
      ConstraintLayout clFontFzys = rootView.findViewById(id);
      if (clFontFzys == null) {
        break missingId;
      }

      id = R.id.cl_font_scale;
      ConstraintLayout clFontScale = rootView.findViewById(id);
      if (clFontScale == null) {
        break missingId;
      }

      id = R.id.font_fzlanting_status;
      AppCompatTextView fontFzlantingStatus = rootView.findViewById(id);
      if (fontFzlantingStatus == null) {
        break missingId;
      }

      id = R.id.font_fzys_status;
      AppCompatTextView fontFzysStatus = rootView.findViewById(id);
      if (fontFzysStatus == null) {
        break missingId;
      }

      id = R.id.font_serif_status;
      AppCompatTextView fontSerifStatus = rootView.findViewById(id);
      if (fontSerifStatus == null) {
        break missingId;
      }

      id = R.id.font_system_status;
      AppCompatTextView fontSystemStatus = rootView.findViewById(id);
      if (fontSystemStatus == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Every lookup has succeeded at this point, and the cast requires the root to be a
      // LinearLayout or throws ClassCastException.
      return new CenterFontActivityBinding((LinearLayout) rootView, clFontFzlanting, clFontFzys,
          clFontScale, fontFzlantingStatus, fontFzysStatus, fontSerifStatus, fontSystemStatus,
          titleBar);
    }
    // Only a break reaches here, and the ID is converted to its resource name so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
