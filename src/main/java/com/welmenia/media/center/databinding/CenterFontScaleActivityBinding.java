/*
 * Binds the font-scale screen layout to typed fields for three radio buttons, the
 * ConstraintRadioGroup holding them, a save button, a preview text and the title bar. Callers
 * inflate through either overload or bind an existing root. Both paths run bind, which fetches the
 * seven views in field order and throws on the first missing one. Because each field is final and
 * checked non-null, callers can wire listeners to any of them directly.
 */
package com.welmenia.media.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.center.R;
import com.welmenia.media.widget.ConstraintRadioGroup;
import com.welmenia.media.widget.toolbar.TitleBar;

public final class CenterFontScaleActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatRadioButton btnLarge;

  @NonNull
  public final AppCompatRadioButton btnNormal;

  @NonNull
  public final AppCompatRadioButton btnOversize;

  /**
   * This view is looked up as a plain AppCompatButton, unlike the three radio fields above it, so
   * the view under btn_save need not be a radio button.
   */
  @NonNull
  public final AppCompatButton btnSave;

  /**
   * The group is a ConstraintRadioGroup rather than the platform RadioGroup, and the view under
   * rg_font_scale must be that type.
   */
  @NonNull
  public final ConstraintRadioGroup rgFontScale;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvPreview;

  private CenterFontScaleActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatRadioButton btnLarge, @NonNull AppCompatRadioButton btnNormal,
      @NonNull AppCompatRadioButton btnOversize, @NonNull AppCompatButton btnSave,
      @NonNull ConstraintRadioGroup rgFontScale, @NonNull TitleBar titleBar,
      @NonNull AppCompatTextView tvPreview) {
    this.rootView = rootView;
    this.btnLarge = btnLarge;
    this.btnNormal = btnNormal;
    this.btnOversize = btnOversize;
    this.btnSave = btnSave;
    this.rgFontScale = rgFontScale;
    this.titleBar = titleBar;
    this.tvPreview = tvPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CenterFontScaleActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterFontScaleActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params without attaching, and the attachToParent branch below needs
    // a non-null parent when true.
    View root = inflater.inflate(R.layout.center_font_scale_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterFontScaleActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so on a break it holds the first missing ID. For
    // example, if btn_large, btn_normal and btn_oversize are found but btn_save is not, the
    // exception names btn_save.
    missingId: {
      id = R.id.btn_large;
      AppCompatRadioButton btnLarge = rootView.findViewById(id);
      if (btnLarge == null) {
        break missingId;
      }

      id = R.id.btn_normal;
      AppCompatRadioButton btnNormal = rootView.findViewById(id);
      if (btnNormal == null) {
        break missingId;
      }

      id = R.id.btn_oversize;
      AppCompatRadioButton btnOversize = rootView.findViewById(id);
      if (btnOversize == null) {
        break missingId;
      }

      id = R.id.btn_save;
      AppCompatButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.rg_font_scale;
      ConstraintRadioGroup rgFontScale = rootView.findViewById(id);
      if (rgFontScale == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_preview;
      AppCompatTextView tvPreview = rootView.findViewById(id);
      if (tvPreview == null) {
        break missingId;
      }

      // All seven views were found, and the root must be a ConstraintLayout or the cast throws
      // ClassCastException.
      return new CenterFontScaleActivityBinding((ConstraintLayout) rootView, btnLarge, btnNormal,
          btnOversize, btnSave, rgFontScale, titleBar, tvPreview);
    }
    // This runs only after a break, turning the last ID tried into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
