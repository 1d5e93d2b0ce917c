/*
 * Holds typed references to the views of a fragment layout whose root is a StateLayout. Inside it
 * are a refresh layout, a nested scroll view, a list, a header image, a title, a toolbar and two
 * included sections. The inflate overloads build the view tree and pass it to bind. bind resolves
 * every required child in a fixed order, wraps the two included sections in their own bindings and
 * constructs one immutable instance. The StateLayout root is held twice, as getRoot's result and
 * as the stateLayout field, and both refer to the same object.
 */
package com.welmenia.media.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.service.R;
import com.welmenia.media.widget.scrollview.JudgeNestedScrollView;
import com.welmenia.media.widget.statelayout.StateLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ServiceStyle1FragmentBinding implements ViewBinding {
  @NonNull
  private final StateLayout rootView_;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * A LinearLayout found by the ID rootView inside the tree. It is not the binding root, which
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final JudgeNestedScrollView scrollView;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final ServiceIncludeUseRecordBinding topUseRecord;

  @NonNull
  public final ServiceIncludeTopWeatherBinding topWeather;

  private ServiceStyle1FragmentBinding(@NonNull StateLayout rootView_,
      @NonNull ImageView ivHeader, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LinearLayout rootView,
      @NonNull JudgeNestedScrollView scrollView, @NonNull StateLayout stateLayout,
      @NonNull TextView titleView, @NonNull FrameLayout toolbar,
      @NonNull ServiceIncludeUseRecordBinding topUseRecord,
      @NonNull ServiceIncludeTopWeatherBinding topWeather) {
    this.rootView_ = rootView_;
    this.ivHeader = ivHeader;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.stateLayout = stateLayout;
    this.titleView = titleView;
    this.toolbar = toolbar;
    this.topUseRecord = topUseRecord;
    this.topWeather = topWeather;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ServiceStyle1FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no layout parameters come from a parent view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceStyle1FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false in this call. When attachToParent is true the view is added to parent just
    // below, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.service_style_1_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceStyle1FragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so a break leaves it holding the ID of the first
    // missing view. The code after the block turns that ID into a resource name for the exception.
    missingId: {
      id = R.id.iv_header;
      ImageView ivHeader = rootView.findViewById(id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rootView;
      // Named rootLayout because the parameter already uses the name rootView. This is the inner
      // LinearLayout, not the root that was passed in.
      LinearLayout rootLayout = rootView.findViewById(id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      JudgeNestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // No lookup here, because the state layout is the root view itself. A root of any other type
      // fails with ClassCastException.
      StateLayout stateLayout = (StateLayout) rootView;

      id = R.id.titleView;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_use_record;
      View topUseRecord = rootView.findViewById(id);
      if (topUseRecord == null) {
        break missingId;
      }
      // The included view is wrapped by its own binding, so its children are reached through
      // topUseRecord rather than through this class.
      ServiceIncludeUseRecordBinding binding_topUseRecord = ServiceIncludeUseRecordBinding.bind(topUseRecord);

      id = R.id.top_weather;
      View topWeather = rootView.findViewById(id);
      if (topWeather == null) {
        break missingId;
      }
      ServiceIncludeTopWeatherBinding binding_topWeather = ServiceIncludeTopWeatherBinding.bind(topWeather);

      return new ServiceStyle1FragmentBinding((StateLayout) rootView, ivHeader, recyclerView,
          refreshLayout, rootLayout, scrollView, stateLayout, titleView, toolbar,
          binding_topUseRecord, binding_topWeather);
    }
    // Reached only after a break. getResourceName turns the numeric ID into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
