/*
 * Gives typed access to the views of the mall_activity_integral_record layout, rooted at a
 * LinearLayout. inflate builds the tree and calls bind. bind looks up six views by id in a fixed
 * order and builds the binding only if every one is found. Otherwise it throws a
 * NullPointerException naming the first id that was not found. All fields are final and are set
 * once in the private constructor.
 */
package com.welmenia.media.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.mall.R;
import com.welmenia.media.widget.scrollview.JudgeNestedScrollView;
import com.welmenia.media.widget.statelayout.StateLayout;
import com.welmenia.media.widget.toolbar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class MallActivityIntegralRecordBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view to LinearLayout only after all six lookups succeed,
   * so a root of another type throws ClassCastException at that point.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView currentIntegralTv;

  /**
   * Named after the id R.id.recycleView that bind uses to find it.
   */
  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final JudgeNestedScrollView scrollView;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TitleBar titleBar;

  private MallActivityIntegralRecordBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView currentIntegralTv, @NonNull RecyclerView recycleView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull JudgeNestedScrollView scrollView,
      @NonNull StateLayout stateLayout, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.currentIntegralTv = currentIntegralTv;
    this.recycleView = recycleView;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.stateLayout = stateLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallActivityIntegralRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallActivityIntegralRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root here; the addView below does it when asked. Passing
    // attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.mall_activity_integral_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallActivityIntegralRecordBinding bind(@NonNull View rootView) {
    int id;
    // Every null check jumps past the return to the error path, so reaching the end of this block
    // means a view was missing.
    missingId: {
      id = R.id.current_integral_tv;
      AppCompatTextView currentIntegralTv = (AppCompatTextView) rootView.findViewById(id);
      if (currentIntegralTv == null) {
        break missingId;
      }

      // id is updated before the lookup so that, if recycleView is absent, the error path reports
      // R.id.recycleView and not the earlier current_integral_tv id.
      id = R.id.recycleView;
      RecyclerView recycleView = (RecyclerView) rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // The cast requires the view with id scrollView to be a JudgeNestedScrollView or a subclass
      // of it.
      JudgeNestedScrollView scrollView = (JudgeNestedScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      StateLayout stateLayout = (StateLayout) rootView.findViewById(id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = (TitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      return new MallActivityIntegralRecordBinding((LinearLayout) rootView, currentIntegralTv,
          recycleView, refreshLayout, scrollView, stateLayout, titleBar);
    }
    // getResourceName returns the package-qualified name of the id, in the form package:id/name,
    // which the message then shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
