/*
 * Gives typed access to the views of the app_common_item_3 layout, a RelativeLayout root holding a
 * Banner, an icon, a right-side image and two divider views. inflate builds the tree and hands it
 * to bind, which checks the five child ids in order and throws on the first one absent. The root
 * is exposed twice, as getRoot and as rlRoot.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.imageview.RoundCornerImageView;
import com.welmenia.media.style.R;
import com.youth.banner.Banner;

public final class AppCommonItem3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final View componentDivider;

  @NonNull
  public final View div;

  @NonNull
  public final RoundCornerImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivRight;

  @NonNull
  public final RelativeLayout rlRoot;

  private AppCommonItem3Binding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
      @NonNull View componentDivider, @NonNull View div, @NonNull RoundCornerImageView ivIcon,
      @NonNull AppCompatImageView ivRight, @NonNull RelativeLayout rlRoot) {
    this.rootView = rootView;
    this.banner = banner;
    this.componentDivider = componentDivider;
    this.div = div;
    this.ivIcon = ivIcon;
    this.ivRight = ivRight;
    this.rlRoot = rlRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCommonItem3Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCommonItem3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params because attachToRoot is false. The manual addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.app_common_item_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCommonItem3Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // findViewById searches every descendant of rootView. Its result is cast to Banner by the
      // assignment, so a different view class under this id throws ClassCastException.
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.component_divider;
      View componentDivider = rootView.findViewById(id);
      if (componentDivider == null) {
        break missingId;
      }

      id = R.id.div;
      View div = rootView.findViewById(id);
      if (div == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      RoundCornerImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_right;
      AppCompatImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      // rlRoot is the root itself, cast only after all lookups succeed. It always refers to the
      // same object that getRoot returns.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      return new AppCommonItem3Binding((RelativeLayout) rootView, banner, componentDivider, div,
          ivIcon, ivRight, rlRoot);
    }
    // id still holds the lookup that failed. For example, if banner and component_divider exist
    // but div does not, the message names div.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
