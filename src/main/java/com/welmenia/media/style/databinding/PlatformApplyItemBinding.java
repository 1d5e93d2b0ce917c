/*
 * Binds the platform_apply_item layout, a LinearLayout root holding eleven required children.
 * These include a Lottie follow animation, a circular head image, a SpannableTextView for content,
 * two LinearLayout containers and several text views. Both inflate overloads end in bind. bind
 * resolves the children in field order inside one labeled block, and on the first missing ID it
 * jumps out and throws with that ID's resource name. A completed binding always has every field
 * non-null, and all fields point into the same view tree.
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

import com.airbnb.lottie.LottieAnimationView;
import com.welmenia.media.expandabletextview.SpannableTextView;
import com.welmenia.media.imageview.CircleImageView;
import com.welmenia.media.style.R;

public final class PlatformApplyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View componentDivider;

  /**
   * A LottieAnimationView rather than an image view, so callers drive it with that library's
   * animation API.
   */
  @NonNull
  public final LottieAnimationView ivFollow;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final LinearLayout liAll;

  @NonNull
  public final LinearLayout llFollow;

  /**
   * Typed as SpannableTextView, so the view with ID tv_content must be of that class.
   */
  @NonNull
  public final SpannableTextView tvContent;

  @NonNull
  public final AppCompatTextView tvFollowNum;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvTime;

  private PlatformApplyItemBinding(@NonNull LinearLayout rootView, @NonNull View componentDivider, @NonNull LottieAnimationView ivFollow, @NonNull CircleImageView ivHead, @NonNull LinearLayout liAll, @NonNull LinearLayout llFollow, @NonNull SpannableTextView tvContent, @NonNull AppCompatTextView tvFollowNum, @NonNull AppCompatTextView tvLocation, @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvStatus, @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.componentDivider = componentDivider;
    this.ivFollow = ivFollow;
    this.ivHead = ivHead;
    this.liAll = liAll;
    this.llFollow = llFollow;
    this.tvContent = tvContent;
    this.tvFollowNum = tvFollowNum;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlatformApplyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The overload used when a parent is known; the one-argument form passes null and false.
   */
  @NonNull
  public static PlatformApplyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this is always the item root; addView below attaches it only when
    // asked.
    View root = inflater.inflate(R.layout.platform_apply_item, parent, false);
    // parent must be non-null here when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlatformApplyItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup assigns id first, so a break leaves the failing ID in it. With eleven checks in
    // field order, the first absent ID wins. For example, if both tv_location and tv_time are
    // missing, tv_location is reported.
    missingId: {
      id = R.id.component_divider;
      View componentDivider = ViewBindings.findChildViewById(rootView, id);
      if (componentDivider == null) {
        break missingId;
      }

      id = R.id.iv_follow;
      // findChildViewById is generic and casts to the declared type. A view with this ID of
      // another class throws ClassCastException at this assignment, not the missing-view
      // exception.
      LottieAnimationView ivFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.iv_head;
      CircleImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.li_all;
      // liAll is found by ID under the root; it is a separate object from rootView.
      LinearLayout liAll = ViewBindings.findChildViewById(rootView, id);
      if (liAll == null) {
        break missingId;
      }

      id = R.id.ll_follow;
      LinearLayout llFollow = ViewBindings.findChildViewById(rootView, id);
      if (llFollow == null) {
        break missingId;
      }

      id = R.id.tv_content;
      SpannableTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_follow_num;
      AppCompatTextView tvFollowNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowNum == null) {
        break missingId;
      }

      id = R.id.tv_location;
      AppCompatTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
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

      // The root cast comes after every child is confirmed, so a wrong root type is reported only
      // once all lookups pass.
      return new PlatformApplyItemBinding((LinearLayout) rootView, componentDivider, ivFollow, ivHead, liAll, llFollow, tvContent, tvFollowNum, tvLocation, tvName, tvStatus, tvTime);
    }
    // Only reached after a break. getResourceName gives the package:type/entry form of id for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
