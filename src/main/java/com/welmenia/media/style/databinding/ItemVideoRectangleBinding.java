/*
 * Gives typed access to the item_video_rectangle layout: a RoundCornerImageView ivPic and four
 * text views, tvContent, tvDoup, tvName and tvTop, under a LinearLayout root. The inflate
 * overloads build the tree and pass it to bind, which may also wrap a root from elsewhere. bind
 * looks up the five ids in a fixed order and throws on the first miss, so callers get either a
 * fully populated binding or a NullPointerException naming the missing view.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.imageview.RoundCornerImageView;
import com.welmenia.media.style.R;

/**
 * Has the same fields, ids and lookup order as ItemVideoStaggerBinding; only the layout inflated
 * differs.
 */
public final class ItemVideoRectangleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundCornerImageView ivPic;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvDoup;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvTop;

  private ItemVideoRectangleBinding(@NonNull LinearLayout rootView, @NonNull RoundCornerImageView ivPic, @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvDoup, @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvTop) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.tvContent = tvContent;
    this.tvDoup = tvDoup;
    this.tvName = tvName;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoRectangleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoRectangleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then adding through addView keeps one code path for
    // both cases. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_video_rectangle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoRectangleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run iv_pic, tv_content, tv_doup, tv_name, tv_top. If only tv_name is missing, id
    // ends as R.id.tv_name and the message names that view.
    missingId: {
      id = R.id.iv_pic;
      RoundCornerImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_doup;
      AppCompatTextView tvDoup = ViewBindings.findChildViewById(rootView, id);
      if (tvDoup == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_top;
      AppCompatTextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // The LinearLayout cast assumes rootView is this layout's root.
      return new ItemVideoRectangleBinding((LinearLayout) rootView, ivPic, tvContent, tvDoup, tvName, tvTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
