/*
 * Holds typed references for the center_my_comment_item row: the checkRem checkbox, a
 * RoundCornerImageView, the liAll and reContent containers, and the text views tvContent,
 * tvOffLine, tvStatus, tvTime and tvTitle. Either inflate overload builds the tree from that
 * layout and passes it to bind, which resolves nine child ids in a fixed order and creates the
 * immutable holder. The first id not found stops binding with an exception naming it, so a row
 * never gets a partly filled binding.
 */
package com.welmenia.media.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.center.R;
import com.welmenia.media.imageview.RoundCornerImageView;

public final class CenterMyCommentItemBinding implements ViewBinding {
  /**
   * Private and returned by getRoot, whose LinearLayout type narrows the View that ViewBinding
   * declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkRem;

  @NonNull
  public final RoundCornerImageView ivPic;

  /**
   * liAll is found by id beneath the root, so it is a different view from rootView even though
   * both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout liAll;

  @NonNull
  public final RelativeLayout reContent;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvOffLine;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTitle;

  private CenterMyCommentItemBinding(@NonNull LinearLayout rootView, @NonNull AppCompatCheckBox checkRem, @NonNull RoundCornerImageView ivPic, @NonNull LinearLayout liAll, @NonNull RelativeLayout reContent, @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvOffLine, @NonNull AppCompatTextView tvStatus, @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.checkRem = checkRem;
    this.ivPic = ivPic;
    this.liAll = liAll;
    this.reContent = reContent;
    this.tvContent = tvContent;
    this.tvOffLine = tvOffLine;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CenterMyCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterMyCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but never attaches here. attachToParent true adds
    // the root with addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.center_my_comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterMyCommentItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run check_rem, iv_pic, li_all and re_content, then the text views. Each stores its
    // id first, so a break reports the view that failed.
    missingId: {
      id = R.id.check_rem;
      AppCompatCheckBox checkRem = ViewBindings.findChildViewById(rootView, id);
      if (checkRem == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      RoundCornerImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.li_all;
      LinearLayout liAll = ViewBindings.findChildViewById(rootView, id);
      if (liAll == null) {
        break missingId;
      }

      id = R.id.re_content;
      RelativeLayout reContent = ViewBindings.findChildViewById(rootView, id);
      if (reContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_off_line;
      AppCompatTextView tvOffLine = ViewBindings.findChildViewById(rootView, id);
      if (tvOffLine == null) {
        break missingId;
      }

      id = R.id.tv_status;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new CenterMyCommentItemBinding((LinearLayout) rootView, checkRem, ivPic, liAll, reContent, tvContent, tvOffLine, tvStatus, tvTime, tvTitle);
    }
    // Example: if check_rem through tv_off_line are found but tv_status is not, id holds
    // R.id.tv_status, and tv_time and tv_title are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
