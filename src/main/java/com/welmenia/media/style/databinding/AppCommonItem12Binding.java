/*
 * Binds the ten required views of the app_common_item_12 layout to final fields under a
 * LinearLayout root; they include a SlidingTabLayout, a ViewPager, a CircleImageView and several
 * text views. Inflation always goes through bind, which searches for each id in a fixed order and
 * passes the results to the private constructor in that same order. No view is optional: if any
 * lookup returns null the whole binding fails with a NullPointerException naming that id. The
 * layout file and this class must therefore keep the same set of ids.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.welmenia.media.imageview.CircleImageView;
import com.welmenia.media.style.R;
import com.welmenia.media.widget.tablayout.SlidingTabLayout;

/**
 * Each field is assigned once from a single lookup; the binding adds no behaviour beyond holding
 * them.
 */
public final class AppCommonItem12Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View componentDivider;

  @NonNull
  public final View divider;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final AppCompatTextView more;

  @NonNull
  public final Space space;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final AppCompatTextView tvIntroduceMore;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPosition;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private so that a binding is only built after bind has confirmed every view exists.
   */
  private AppCommonItem12Binding(@NonNull LinearLayout rootView, @NonNull View componentDivider, @NonNull View divider, @NonNull CircleImageView ivAvatar, @NonNull AppCompatTextView more, @NonNull Space space, @NonNull SlidingTabLayout tabLayout, @NonNull AppCompatTextView tvIntroduceMore, @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvPosition, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.componentDivider = componentDivider;
    this.divider = divider;
    this.ivAvatar = ivAvatar;
    this.more = more;
    this.space = space;
    this.tabLayout = tabLayout;
    this.tvIntroduceMore = tvIntroduceMore;
    this.tvName = tvName;
    this.tvPosition = tvPosition;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCommonItem12Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned detached and without layout params
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCommonItem12Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than the
    // parent, which is the view bind requires.
    View root = inflater.inflate(R.layout.app_common_item_12, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCommonItem12Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break from this labeled block skips the constructor and falls through to the error path
    // with id unchanged.
    missingId: {
      id = R.id.component_divider;
      View componentDivider = ViewBindings.findChildViewById(rootView, id);
      if (componentDivider == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.more;
      AppCompatTextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      // Even the Space is required; removing it from the layout makes bind throw.
      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_introduce_more;
      AppCompatTextView tvIntroduceMore = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduceMore == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_position;
      AppCompatTextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Several adjacent parameters
      // share the type AppCompatTextView, so a swap would still compile.
      return new AppCommonItem12Binding((LinearLayout) rootView, componentDivider, divider, ivAvatar, more, space, tabLayout, tvIntroduceMore, tvName, tvPosition, viewPager);
    }
    // For example, if all views up to space are present but tab_layout is missing, id is
    // tab_layout and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
