/*
 * Binds the mall_address layout, whose root is a FrameLayout, to typed fields for thirteen
 * required child views. These are form inputs, a picker, a switch and header views. inflate
 * inflates the layout, optionally adds it to a parent, and calls bind. bind resolves every ID
 * under the root in a fixed order and builds the instance only if all are found; otherwise it
 * throws, naming the first ID it missed. Because every reference is final and checked, callers can
 * use any field without null checks.
 */
package com.welmenia.media.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.mall.R;
import com.welmenia.media.style.widget.AddressPickerView;
import com.welmenia.media.widget.SwitchButton;

/**
 * Unlike the LinearLayout roots elsewhere in this package, this binding's root and getRoot type
 * are FrameLayout.
 */
public final class MallAddressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AddressPickerView apvAddress;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final SwitchButton defaultView;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etLocation;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etReceiverName;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final FrameLayout pickerRoot;

  /**
   * titleBar is typed as a plain FrameLayout here, not TitleBar, so TitleBar methods are not
   * available through this field.
   */
  @NonNull
  public final FrameLayout titleBar;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind after all thirteen views have been found.
   */
  private MallAddressBinding(@NonNull FrameLayout rootView, @NonNull AddressPickerView apvAddress, @NonNull TextView btnSave, @NonNull SwitchButton defaultView, @NonNull EditText etAddress, @NonNull EditText etLocation, @NonNull EditText etPhone, @NonNull EditText etReceiverName, @NonNull ImageView ivBack, @NonNull FrameLayout pickerRoot, @NonNull FrameLayout titleBar, @NonNull TextView tvDelete, @NonNull TextView tvLocation, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.apvAddress = apvAddress;
    this.btnSave = btnSave;
    this.defaultView = defaultView;
    this.etAddress = etAddress;
    this.etLocation = etLocation;
    this.etPhone = etPhone;
    this.etReceiverName = etReceiverName;
    this.ivBack = ivBack;
    this.pickerRoot = pickerRoot;
    this.titleBar = titleBar;
    this.tvDelete = tvDelete;
    this.tvLocation = tvLocation;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout root; attaching, if
    // requested, happens on the next lines.
    View root = inflater.inflate(R.layout.mall_address, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallAddressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block gives every lookup one shared failure path, with id still holding
    // whichever ID was not found.
    missingId: {
      id = R.id.apv_address;
      // findChildViewById returns null when no descendant has the ID. The assignment throws
      // ClassCastException if the view is not an AddressPickerView.
      AddressPickerView apvAddress = ViewBindings.findChildViewById(rootView, id);
      if (apvAddress == null) {
        break missingId;
      }

      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.default_view;
      SwitchButton defaultView = ViewBindings.findChildViewById(rootView, id);
      if (defaultView == null) {
        break missingId;
      }

      id = R.id.et_address;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_location;
      EditText etLocation = ViewBindings.findChildViewById(rootView, id);
      if (etLocation == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_receiver_name;
      EditText etReceiverName = ViewBindings.findChildViewById(rootView, id);
      if (etReceiverName == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.picker_root;
      FrameLayout pickerRoot = ViewBindings.findChildViewById(rootView, id);
      if (pickerRoot == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // This lookup succeeds for any FrameLayout or subclass carrying the titleBar ID.
      FrameLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All thirteen views are present. The root must be a FrameLayout or this cast throws.
      return new MallAddressBinding((FrameLayout) rootView, apvAddress, btnSave, defaultView, etAddress, etLocation, etPhone, etReceiverName, ivBack, pickerRoot, titleBar, tvDelete, tvLocation, tvTitle);
    }
    // Example: if the first nine lookups succeed and titleBar is missing, id equals R.id.titleBar
    // and the message ends with its resource name. tv_delete and the later IDs are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
