/*
 * Gives typed access to the news_fragment_children_column_viewstub layout: a LinearLayout root
 * with a SlidingTabLayout and a ViewPager. bind can also be called on a view tree inflated by
 * other means; it resolves tabLayout, then viewPager, and builds the binding only when both are
 * found.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.welmenia.media.news.R;
import com.welmenia.media.widget.tablayout.SlidingTabLayout;

public final class NewsFragmentChildrenColumnViewstubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private NewsFragmentChildrenColumnViewstubBinding(@NonNull LinearLayout rootView, @NonNull SlidingTabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFragmentChildrenColumnViewstubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFragmentChildrenColumnViewstubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params without attaching; the root is added to parent only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.news_fragment_children_column_viewstub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFragmentChildrenColumnViewstubBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // tabLayout is looked up first, so a tree missing both ids fails naming tabLayout; if only
    // viewPager is missing, id is R.id.viewPager when the block exits.
    missingId: {
      id = R.id.tabLayout;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; both children are known non-null here.
      return new NewsFragmentChildrenColumnViewstubBinding((LinearLayout) rootView, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message gives the resource name of the missing id rather than its integer value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
