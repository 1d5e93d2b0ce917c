/*
 * Binds the app_common_item_include6 layout, whose FrameLayout root holds a CircleImageView, a
 * header RelativeLayout, a FollowView and a name text view. The layout is either inflated through
 * inflate or bound from an existing tree. bind resolves the four children in order and throws with
 * the resource name of the first absent one.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.imageview.CircleImageView;
import com.welmenia.media.style.R;
import com.welmenia.media.style.widget.followView.FollowView;

public final class AppCommonItemInclude6Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final RelativeLayout rlHeader;

  /**
   * Typed as FollowView, so the view under tv_focus must be that class. findChildViewById's
   * generic result is cast on assignment in bind, and any other class fails there with
   * ClassCastException.
   */
  @NonNull
  public final FollowView tvFocus;

  @NonNull
  public final AppCompatTextView tvName;

  private AppCommonItemInclude6Binding(@NonNull FrameLayout rootView, @NonNull CircleImageView ivHead, @NonNull RelativeLayout rlHeader, @NonNull FollowView tvFocus, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.rlHeader = rlHeader;
    this.tvFocus = tvFocus;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCommonItemInclude6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCommonItemInclude6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns this layout's own FrameLayout root. When attachToParent is true,
    // parent must be non-null because it receives addView.
    View root = inflater.inflate(R.layout.app_common_item_include6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCommonItemInclude6Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The order is iv_head, rl_header, tv_focus, tv_name; a missing rl_header leaves id on
    // rl_header and skips the last two lookups.
    missingId: {
      id = R.id.iv_head;
      CircleImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.tv_focus;
      FollowView tvFocus = ViewBindings.findChildViewById(rootView, id);
      if (tvFocus == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The FrameLayout cast is the final check, reached only when all four children exist.
      return new AppCommonItemInclude6Binding((FrameLayout) rootView, ivHead, rlHeader, tvFocus, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
