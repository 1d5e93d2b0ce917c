/*
 * Gives typed access to the item_long_shield_black_layout views: a MaskBgView maskBg and four text
 * views, tvBlack, tvComplain, tvDelete and tvShield, inside a FrameLayout root. The inflate
 * overloads create the tree and pass it to bind, which can also wrap an existing root. bind
 * searches the five ids one after another and stops at the first miss, so a binding exists only
 * when the whole set is present.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.style.R;
import com.welmenia.media.style.widget.mask.MaskBgView;

public final class ItemLongShieldBlackLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * maskBg is held as its concrete MaskBgView type. If a view with this id had an unrelated type,
   * bind would fail at the assignment with ClassCastException.
   */
  @NonNull
  public final MaskBgView maskBg;

  @NonNull
  public final AppCompatTextView tvBlack;

  @NonNull
  public final AppCompatTextView tvComplain;

  @NonNull
  public final AppCompatTextView tvDelete;

  @NonNull
  public final AppCompatTextView tvShield;

  private ItemLongShieldBlackLayoutBinding(@NonNull FrameLayout rootView, @NonNull MaskBgView maskBg, @NonNull AppCompatTextView tvBlack, @NonNull AppCompatTextView tvComplain, @NonNull AppCompatTextView tvDelete, @NonNull AppCompatTextView tvShield) {
    this.rootView = rootView;
    this.maskBg = maskBg;
    this.tvBlack = tvBlack;
    this.tvComplain = tvComplain;
    this.tvDelete = tvDelete;
    this.tvShield = tvShield;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLongShieldBlackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLongShieldBlackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps inflation from attaching the view. addView below attaches the same
    // root only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_long_shield_black_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLongShieldBlackLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The search order is mask_bg, tv_black, tv_complain, tv_delete, tv_shield. If only tv_delete
    // is missing, the first three lookups succeed, id is left as R.id.tv_delete, and tv_shield is
    // never searched.
    missingId: {
      id = R.id.mask_bg;
      MaskBgView maskBg = ViewBindings.findChildViewById(rootView, id);
      if (maskBg == null) {
        break missingId;
      }

      id = R.id.tv_black;
      AppCompatTextView tvBlack = ViewBindings.findChildViewById(rootView, id);
      if (tvBlack == null) {
        break missingId;
      }

      id = R.id.tv_complain;
      AppCompatTextView tvComplain = ViewBindings.findChildViewById(rootView, id);
      if (tvComplain == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      AppCompatTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_shield;
      AppCompatTextView tvShield = ViewBindings.findChildViewById(rootView, id);
      if (tvShield == null) {
        break missingId;
      }

      return new ItemLongShieldBlackLayoutBinding((FrameLayout) rootView, maskBg, tvBlack, tvComplain, tvDelete, tvShield);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
