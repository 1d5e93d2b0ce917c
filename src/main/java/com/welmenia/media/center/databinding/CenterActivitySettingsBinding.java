/*
 * Binds the center_activity_settings layout to typed final fields covering its row containers, the
 * text views inside them and the title bar. Callers get an instance from either inflate overload,
 * which inflates the layout and passes its root to bind, or from bind on a tree they already have.
 * bind looks each id up in a fixed order and aborts with a NullPointerException naming the first
 * id it cannot find. Otherwise it hands every view to the private constructor, so all fields of a
 * returned binding are non-null. The root must be a ConstraintLayout and is returned by getRoot.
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

public final class CenterActivitySettingsBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; it is the view bind received, cast, and is not looked up by
   * id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout aboutSettingsRoot;

  @NonNull
  public final ConstraintLayout accountSettingsRoot;

  /**
   * bindQQ, bindWB and bindWX use camelCase ids, unlike the snake_case ids of most views here, so
   * their R.id names match the field names exactly.
   */
  @NonNull
  public final AppCompatTextView bindQQ;

  @NonNull
  public final AppCompatTextView bindWB;

  @NonNull
  public final AppCompatTextView bindWX;

  @NonNull
  public final ConstraintLayout cacheSettingsRoot;

  @NonNull
  public final AppCompatTextView cacheSizeTv;

  @NonNull
  public final AppCompatTextView cancellation;

  @NonNull
  public final ConstraintLayout changePhoneSettingsRoot;

  @NonNull
  public final ConstraintLayout fontSettingsRoot;

  @NonNull
  public final ConstraintLayout groupSettingsRoot;

  @NonNull
  public final AppCompatTextView logout;

  @NonNull
  public final ConstraintLayout passwordSettingsRoot;

  @NonNull
  public final ConstraintLayout promoteSettingsRoot;

  @NonNull
  public final ConstraintLayout qqSettingsRoot;

  @NonNull
  public final ConstraintLayout rootOptimize;

  @NonNull
  public final ConstraintLayout rootUserTag;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvUpdateVersion;

  @NonNull
  public final ConstraintLayout typeSettingsRoot;

  @NonNull
  public final ConstraintLayout updateSettingsRoot;

  @NonNull
  public final ConstraintLayout wbSettingsRoot;

  @NonNull
  public final ConstraintLayout wxSettingsRoot;

  /**
   * Called only from bind once each view has been found. Parameters follow the same order as the
   * lookups, so adding a view means changing the field, this signature, the lookup and the
   * constructor call together.
   */
  private CenterActivitySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout aboutSettingsRoot,
      @NonNull ConstraintLayout accountSettingsRoot, @NonNull AppCompatTextView bindQQ,
      @NonNull AppCompatTextView bindWB, @NonNull AppCompatTextView bindWX,
      @NonNull ConstraintLayout cacheSettingsRoot, @NonNull AppCompatTextView cacheSizeTv,
      @NonNull AppCompatTextView cancellation,
      @NonNull ConstraintLayout changePhoneSettingsRoot,
      @NonNull ConstraintLayout fontSettingsRoot, @NonNull ConstraintLayout groupSettingsRoot,
      @NonNull AppCompatTextView logout, @NonNull ConstraintLayout passwordSettingsRoot,
      @NonNull ConstraintLayout promoteSettingsRoot, @NonNull ConstraintLayout qqSettingsRoot,
      @NonNull ConstraintLayout rootOptimize, @NonNull ConstraintLayout rootUserTag,
      @NonNull TitleBar titleBar, @NonNull AppCompatTextView tvUpdateVersion,
      @NonNull ConstraintLayout typeSettingsRoot,
      @NonNull ConstraintLayout updateSettingsRoot, @NonNull ConstraintLayout wbSettingsRoot,
      @NonNull ConstraintLayout wxSettingsRoot) {
    this.rootView = rootView;
    this.aboutSettingsRoot = aboutSettingsRoot;
    this.accountSettingsRoot = accountSettingsRoot;
    this.bindQQ = bindQQ;
    this.bindWB = bindWB;
    this.bindWX = bindWX;
    this.cacheSettingsRoot = cacheSettingsRoot;
    this.cacheSizeTv = cacheSizeTv;
    this.cancellation = cancellation;
    this.changePhoneSettingsRoot = changePhoneSettingsRoot;
    this.fontSettingsRoot = fontSettingsRoot;
    this.groupSettingsRoot = groupSettingsRoot;
    this.logout = logout;
    this.passwordSettingsRoot = passwordSettingsRoot;
    this.promoteSettingsRoot = promoteSettingsRoot;
    this.qqSettingsRoot = qqSettingsRoot;
    this.rootOptimize = rootOptimize;
    this.rootUserTag = rootUserTag;
    this.titleBar = titleBar;
    this.tvUpdateVersion = tvUpdateVersion;
    this.typeSettingsRoot = typeSettingsRoot;
    this.updateSettingsRoot = updateSettingsRoot;
    this.wbSettingsRoot = wbSettingsRoot;
    this.wxSettingsRoot = wxSettingsRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that was passed to bind, which is the view a caller adds
    // to a window or parent.
    return rootView;
  }

  @NonNull
  public static CenterActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, so the root has no parent layout params until
    // the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed regardless of attachToParent so that inflate returns the layout root instead
    // of parent, which bind needs; attachment happens explicitly just after.
    View root = inflater.inflate(R.layout.center_activity_settings, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterActivitySettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the order written, which is alphabetical by id name. The first one returning
    // null ends the block with id still naming it, so later views are not searched.
    missingId: {
      id = R.id.about_settings_root;
      ConstraintLayout aboutSettingsRoot = rootView.findViewById(id);
      if (aboutSettingsRoot == null) {
        break missingId;
      }

      id = R.id.account_settings_root;
      ConstraintLayout accountSettingsRoot = rootView.findViewById(id);
      if (accountSettingsRoot == null) {
        break missingId;
      }

      id = R.id.bindQQ;
      AppCompatTextView bindQQ = rootView.findViewById(id);
      if (bindQQ == null) {
        break missingId;
      }

      id = R.id.bindWB;
      AppCompatTextView bindWB = rootView.findViewById(id);
      if (bindWB == null) {
        break missingId;
      }

      id = R.id.bindWX;
      AppCompatTextView bindWX = rootView.findViewById(id);
      if (bindWX == null) {
        break missingId;
      }

      id = R.id.cache_settings_root;
      ConstraintLayout cacheSettingsRoot = rootView.findViewById(id);
      if (cacheSettingsRoot == null) {
        break missingId;
      }

      id = R.id.cache_size_tv;
      AppCompatTextView cacheSizeTv = rootView.findViewById(id);
      if (cacheSizeTv == null) {
        break missingId;
      }

      id = R.id.cancellation;
      AppCompatTextView cancellation = rootView.findViewById(id);
      if (cancellation == null) {
        break missingId;
      }

      id = R.id.change_phone_settings_root;
      ConstraintLayout changePhoneSettingsRoot = rootView.findViewById(id);
      if (changePhoneSettingsRoot == null) {
        break missingId;
      }

      id = R.id.font_settings_root;
      ConstraintLayout fontSettingsRoot = rootView.findViewById(id);
      if (fontSettingsRoot == null) {
        break missingId;
      }

      id = R.id.group_settings_root;
      ConstraintLayout groupSettingsRoot = rootView.findViewById(id);
      if (groupSettingsRoot == null) {
        break missingId;
      }

      id = R.id.logout;
      AppCompatTextView logout = rootView.findViewById(id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.password_settings_root;
      ConstraintLayout passwordSettingsRoot = rootView.findViewById(id);
      if (passwordSettingsRoot == null) {
        break missingId;
      }

      id = R.id.promote_settings_root;
      ConstraintLayout promoteSettingsRoot = rootView.findViewById(id);
      if (promoteSettingsRoot == null) {
        break missingId;
      }

      id = R.id.qq_settings_root;
      ConstraintLayout qqSettingsRoot = rootView.findViewById(id);
      if (qqSettingsRoot == null) {
        break missingId;
      }

      id = R.id.root_optimize;
      ConstraintLayout rootOptimize = rootView.findViewById(id);
      if (rootOptimize == null) {
        break missingId;
      }

      id = R.id.root_user_tag;
      ConstraintLayout rootUserTag = rootView.findViewById(id);
      if (rootUserTag == null) {
        break missingId;
      }

      // Uses the same R.id.titleBar id that the about and config bindings use for their title bar.
      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_update_version;
      AppCompatTextView tvUpdateVersion = rootView.findViewById(id);
      if (tvUpdateVersion == null) {
        break missingId;
      }

      id = R.id.type_settings_root;
      ConstraintLayout typeSettingsRoot = rootView.findViewById(id);
      if (typeSettingsRoot == null) {
        break missingId;
      }

      id = R.id.update_settings_root;
      ConstraintLayout updateSettingsRoot = rootView.findViewById(id);
      if (updateSettingsRoot == null) {
        break missingId;
      }

      id = R.id.wb_settings_root;
      ConstraintLayout wbSettingsRoot = rootView.findViewById(id);
      if (wbSettingsRoot == null) {
        break missingId;
      }

      id = R.id.wx_settings_root;
      ConstraintLayout wxSettingsRoot = rootView.findViewById(id);
      if (wxSettingsRoot == null) {
        break missingId;
      }

      // The root is cast only at this point, after every lookup has passed, so a missing child is
      // reported before a root that is not a ConstraintLayout would fail with ClassCastException.
      return new CenterActivitySettingsBinding((ConstraintLayout) rootView, aboutSettingsRoot,
          accountSettingsRoot, bindQQ, bindWB, bindWX, cacheSettingsRoot, cacheSizeTv,
          cancellation, changePhoneSettingsRoot, fontSettingsRoot, groupSettingsRoot, logout,
          passwordSettingsRoot, promoteSettingsRoot, qqSettingsRoot, rootOptimize, rootUserTag,
          titleBar, tvUpdateVersion, typeSettingsRoot, updateSettingsRoot, wbSettingsRoot,
          wxSettingsRoot);
    }
    // Example: if wx_settings_root is missing, every earlier lookup succeeded and id equals
    // R.id.wx_settings_root at the break. The thrown message is the fixed prefix followed by that
    // id's full resource name, of the form package:id/wx_settings_root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
