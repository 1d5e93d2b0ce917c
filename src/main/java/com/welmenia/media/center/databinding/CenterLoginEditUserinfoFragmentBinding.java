/*
 * Binds the user-info editing layout: a LinearLayout root with a nickname field, a head image, a
 * picture-choosing FrameLayout, a RadioGroup, two radio buttons, a next button and a title.
 * inflate creates the tree and passes its root to bind. bind fetches the eight children by id in a
 * fixed order and throws a NullPointerException naming the first id it cannot resolve. Callers use
 * the public final fields after a successful inflate or bind, and the fields never change
 * afterwards.
 */
package com.welmenia.media.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.center.R;

public final class CenterLoginEditUserinfoFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btNext;

  @NonNull
  public final AppCompatRadioButton btn0;

  @NonNull
  public final AppCompatRadioButton btn1;

  @NonNull
  public final AppCompatEditText etNickName;

  @NonNull
  public final AppCompatImageView ivHead;

  @NonNull
  public final FrameLayout rePicChoose;

  @NonNull
  public final RadioGroup rgSex;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so only bind creates instances, once every view has been found non-null.
   */
  private CenterLoginEditUserinfoFragmentBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView btNext, @NonNull AppCompatRadioButton btn0, @NonNull AppCompatRadioButton btn1, @NonNull AppCompatEditText etNickName, @NonNull AppCompatImageView ivHead, @NonNull FrameLayout rePicChoose, @NonNull RadioGroup rgSex, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btNext = btNext;
    this.btn0 = btn0;
    this.btn1 = btn1;
    this.etNickName = etNickName;
    this.ivHead = ivHead;
    this.rePicChoose = rePicChoose;
    this.rgSex = rgSex;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CenterLoginEditUserinfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterLoginEditUserinfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. attachToRoot false keeps the return value as
    // the layout root rather than the parent.
    View root = inflater.inflate(R.layout.center_login_edit_userinfo_fragment, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterLoginEditUserinfoFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is overwritten before every lookup. When a lookup returns null, the break leaves id set
    // to exactly that view's id, and the code below reports it.
    missingId: {
      id = R.id.bt_next;
      AppCompatTextView btNext = ViewBindings.findChildViewById(rootView, id);
      if (btNext == null) {
        break missingId;
      }

      // btn0 and btn1 are typed AppCompatRadioButton. Their ids must resolve to views of that type
      // in the layout.
      id = R.id.btn_0;
      AppCompatRadioButton btn0 = ViewBindings.findChildViewById(rootView, id);
      if (btn0 == null) {
        break missingId;
      }

      id = R.id.btn_1;
      AppCompatRadioButton btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.et_nick_name;
      AppCompatEditText etNickName = ViewBindings.findChildViewById(rootView, id);
      if (etNickName == null) {
        break missingId;
      }

      id = R.id.iv_head;
      AppCompatImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      // rePicChoose is typed as a FrameLayout, not as a generic View, so the layout element with
      // this id must be a FrameLayout.
      id = R.id.re_pic_choose;
      FrameLayout rePicChoose = ViewBindings.findChildViewById(rootView, id);
      if (rePicChoose == null) {
        break missingId;
      }

      id = R.id.rg_sex;
      RadioGroup rgSex = ViewBindings.findChildViewById(rootView, id);
      if (rgSex == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All eight lookups succeeded. Lookups run in the order above, so with both et_nick_name and
      // iv_head missing, the exception names et_nick_name.
      return new CenterLoginEditUserinfoFragmentBinding((LinearLayout) rootView, btNext, btn0, btn1, etNickName, ivHead, rePicChoose, rgSex, tvTitle);
    }
    // Builds the error text from the id's resource name, so the message points at the layout entry
    // to fix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
