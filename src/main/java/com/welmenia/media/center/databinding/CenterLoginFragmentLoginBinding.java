/*
 * Binds the top-level login layout: a LinearLayout root with an app icon, a PageNavigationView tab
 * bar, a ViewPager2 and an included bottom section. bind resolves these by id in a fixed order.
 * The included section is found as a plain View and then wrapped in its own
 * LoginOneKeyBottomLayoutBinding, so includeThird exposes that layout's views rather than a single
 * view. A missing id throws a NullPointerException naming it.
 */
package com.welmenia.media.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.welmenia.media.center.R;
import com.welmenia.media.navigation.PageNavigationView;
import com.welmenia.media.style.databinding.LoginOneKeyBottomLayoutBinding;

public final class CenterLoginFragmentLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView appIconView;

  @NonNull
  public final LoginOneKeyBottomLayoutBinding includeThird;

  @NonNull
  public final PageNavigationView tabLayout;

  @NonNull
  public final ViewPager2 vp;

  /**
   * Private. bind is the only caller, and it passes the already-built nested binding for the
   * included layout.
   */
  private CenterLoginFragmentLoginBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView appIconView, @NonNull LoginOneKeyBottomLayoutBinding includeThird, @NonNull PageNavigationView tabLayout, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.appIconView = appIconView;
    this.includeThird = includeThird;
    this.tabLayout = tabLayout;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CenterLoginFragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterLoginFragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root, not the parent, which is what bind expects.
    View root = inflater.inflate(R.layout.center_login_fragment_login, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterLoginFragmentLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.app_icon_view;
      AppCompatImageView appIconView = ViewBindings.findChildViewById(rootView, id);
      if (appIconView == null) {
        break missingId;
      }

      id = R.id.include_third;
      // The include is looked up as a plain View because its own binding class handles its
      // internal views.
      View includeThird_ = ViewBindings.findChildViewById(rootView, id);
      if (includeThird_ == null) {
        break missingId;
      }
      // The nested bind runs before the tab_layout and vp lookups. Only after it returns do the
      // remaining lookups continue.
      LoginOneKeyBottomLayoutBinding binding_includeThird = LoginOneKeyBottomLayoutBinding.bind(includeThird_);

      id = R.id.tab_layout;
      PageNavigationView tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // Reached once all four top-level lookups, and the nested bind, have returned. The root must
      // be a LinearLayout.
      return new CenterLoginFragmentLoginBinding((LinearLayout) rootView, appIconView, binding_includeThird, tabLayout, vp);
    }
    // The message carries the resource name of the id that failed, which can be include_third when
    // the included view itself is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
