/*
 * Binds the center_activity_config layout, whose children are a title bar and many text views, to
 * typed final fields. Either inflate overload inflates the layout and passes its root to bind, and
 * bind can also be called on an existing tree. bind searches the root's descendants for each id in
 * turn and throws naming the first id it does not find. Only when all are found does it build an
 * instance through the private constructor, so no field of a returned binding is null. The root
 * must be a ConstraintLayout, which getRoot returns; it is not exposed as a public field.
 */
package com.welmenia.media.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.center.R;
import com.welmenia.media.widget.toolbar.TitleBar;

public final class CenterActivityConfigBinding implements ViewBinding {
  /**
   * Held privately and reached only through getRoot; it is the view bind was given, cast, not a
   * child looked up by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView appInfo;

  @NonNull
  public final AppCompatTextView device;

  @NonNull
  public final AppCompatTextView deviceCode;

  @NonNull
  public final AppCompatTextView keystoreMd5;

  @NonNull
  public final AppCompatTextView keystoreSha1;

  @NonNull
  public final AppCompatTextView keystoreSha256;

  @NonNull
  public final AppCompatTextView screen;

  @NonNull
  public final AppCompatTextView tenantCode;

  @NonNull
  public final AppCompatTextView textAmap;

  @NonNull
  public final AppCompatTextView textChannel;

  @NonNull
  public final AppCompatTextView textFinclip;

  @NonNull
  public final AppCompatTextView textJiguang;

  @NonNull
  public final AppCompatTextView textKeda;

  @NonNull
  public final AppCompatTextView textTrack;

  @NonNull
  public final AppCompatTextView textUniapp;

  @NonNull
  public final AppCompatTextView textYouzan;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Only bind calls this, after every view has been found, so the non-null annotations hold for
   * each field without further checks here.
   */
  private CenterActivityConfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView appInfo, @NonNull AppCompatTextView device,
      @NonNull AppCompatTextView deviceCode, @NonNull AppCompatTextView keystoreMd5,
      @NonNull AppCompatTextView keystoreSha1, @NonNull AppCompatTextView keystoreSha256,
      @NonNull AppCompatTextView screen, @NonNull AppCompatTextView tenantCode,
      @NonNull AppCompatTextView textAmap, @NonNull AppCompatTextView textChannel,
      @NonNull AppCompatTextView textFinclip, @NonNull AppCompatTextView textJiguang,
      @NonNull AppCompatTextView textKeda, @NonNull AppCompatTextView textTrack,
      @NonNull AppCompatTextView textUniapp, @NonNull AppCompatTextView textYouzan,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.appInfo = appInfo;
    this.device = device;
    this.deviceCode = deviceCode;
    this.keystoreMd5 = keystoreMd5;
    this.keystoreSha1 = keystoreSha1;
    this.keystoreSha256 = keystoreSha256;
    this.screen = screen;
    this.tenantCode = tenantCode;
    this.textAmap = textAmap;
    this.textChannel = textChannel;
    this.textFinclip = textFinclip;
    this.textJiguang = textJiguang;
    this.textKeda = textKeda;
    this.textTrack = textTrack;
    this.textUniapp = textUniapp;
    this.textYouzan = textYouzan;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same ConstraintLayout that was passed to bind or produced by inflate.
    return rootView;
  }

  @NonNull
  public static CenterActivityConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment; the caller must add getRoot to
    // a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterActivityConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded, so inflate returns the layout's own root rather than the
    // parent; parent only supplies layout params.
    View root = inflater.inflate(R.layout.center_activity_config, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterActivityConfigBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null from any lookup leaves id at that lookup's value and jumps past the return to the
    // error path below, skipping every later lookup.
    missingId: {
      id = R.id.app_info;
      AppCompatTextView appInfo = rootView.findViewById(id);
      if (appInfo == null) {
        break missingId;
      }

      id = R.id.device;
      AppCompatTextView device = rootView.findViewById(id);
      if (device == null) {
        break missingId;
      }

      id = R.id.device_code;
      AppCompatTextView deviceCode = rootView.findViewById(id);
      if (deviceCode == null) {
        break missingId;
      }

      id = R.id.keystore_md5;
      AppCompatTextView keystoreMd5 = rootView.findViewById(id);
      if (keystoreMd5 == null) {
        break missingId;
      }

      id = R.id.keystore_sha1;
      AppCompatTextView keystoreSha1 = rootView.findViewById(id);
      if (keystoreSha1 == null) {
        break missingId;
      }

      id = R.id.keystore_sha256;
      AppCompatTextView keystoreSha256 = rootView.findViewById(id);
      if (keystoreSha256 == null) {
        break missingId;
      }

      id = R.id.screen;
      AppCompatTextView screen = rootView.findViewById(id);
      if (screen == null) {
        break missingId;
      }

      id = R.id.tenant_code;
      AppCompatTextView tenantCode = rootView.findViewById(id);
      if (tenantCode == null) {
        break missingId;
      }

      id = R.id.text_amap;
      AppCompatTextView textAmap = rootView.findViewById(id);
      if (textAmap == null) {
        break missingId;
      }

      id = R.id.text_channel;
      AppCompatTextView textChannel = rootView.findViewById(id);
      if (textChannel == null) {
        break missingId;
      }

      id = R.id.text_finclip;
      AppCompatTextView textFinclip = rootView.findViewById(id);
      if (textFinclip == null) {
        break missingId;
      }

      id = R.id.text_jiguang;
      AppCompatTextView textJiguang = rootView.findViewById(id);
      if (textJiguang == null) {
        break missingId;
      }

      id = R.id.text_keda;
      AppCompatTextView textKeda = rootView.findViewById(id);
      if (textKeda == null) {
        break missingId;
      }

      id = R.id.text_track;
      AppCompatTextView textTrack = rootView.findViewById(id);
      if (textTrack == null) {
        break missingId;
      }

      id = R.id.text_uniapp;
      AppCompatTextView textUniapp = rootView.findViewById(id);
      if (textUniapp == null) {
        break missingId;
      }

      id = R.id.text_youzan;
      AppCompatTextView textYouzan = rootView.findViewById(id);
      if (textYouzan == null) {
        break missingId;
      }

      // titleBar is the only camelCase id among this layout's lookups, and the about and settings
      // bindings find their TitleBar under the same R.id.titleBar.
      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a missing child is reported before a
      // root of the wrong type would raise ClassCastException.
      return new CenterActivityConfigBinding((ConstraintLayout) rootView, appInfo, device,
          deviceCode, keystoreMd5, keystoreSha1, keystoreSha256, screen, tenantCode, textAmap,
          textChannel, textFinclip, textJiguang, textKeda, textTrack, textUniapp, textYouzan,
          titleBar);
    }
    // Example: with text_channel missing, id equals R.id.text_channel at the break,
    // getResourceName turns it into a package:id/text_channel style name, and the
    // NullPointerException message carries that name after the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
