/*
 * Binds the news_item_pie_chart layout: a divider view, a PieView and a RecyclerView under a
 * LinearLayout root. Both inflate overloads go through bind. bind resolves the three children by
 * id in order, and it builds the binding only when every one is found, throwing a
 * NullPointerException that names the first missing id.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.news.R;
import com.welmenia.media.widget.pieView.PieView;

public final class NewsItemPieChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View componentDivider;

  @NonNull
  public final PieView pieChart;

  /**
   * Looked up under R.id.recyclerView, which differs from the recycler_view id used by other
   * bindings in this package.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private NewsItemPieChartBinding(@NonNull LinearLayout rootView, @NonNull View componentDivider, @NonNull PieView pieChart, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.componentDivider = componentDivider;
    this.pieChart = pieChart;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent, so the root has no container layout params.
   */
  @NonNull
  public static NewsItemPieChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater in every case. parent only shapes layout params, and addView
   * attaches when attachToParent is true, throwing a NullPointerException when parent is null.
   */
  @NonNull
  public static NewsItemPieChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_item_pie_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order is component_divider, pie_chart, recyclerView. The first null lookup exits the
   * labeled block with id left at that value, and getResourceName turns it into the name in the
   * message. A root that is not a LinearLayout throws ClassCastException at the cast.
   */
  @NonNull
  public static NewsItemPieChartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.component_divider;
      View componentDivider = ViewBindings.findChildViewById(rootView, id);
      if (componentDivider == null) {
        break missingId;
      }

      id = R.id.pie_chart;
      PieView pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new NewsItemPieChartBinding((LinearLayout) rootView, componentDivider, pieChart, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
