/*
 * Binds the service_item_style_1 layout: a RelativeLayout root holding a RecyclerView, a
 * LinearLayoutCompat title area and two TextViews. Callers either inflate it, optionally attaching
 * it to a parent, or wrap a view they already have. In both cases bind looks up the four children
 * in turn. It returns a binding only when all are present and otherwise throws, naming the first
 * missing id.
 */
package com.welmenia.media.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.service.R;

public final class ServiceItemStyle1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayoutCompat titleLayout;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvOutTitle;

  private ServiceItemStyle1Binding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayoutCompat titleLayout,
      @NonNull TextView tvMore, @NonNull TextView tvOutTitle) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.titleLayout = titleLayout;
    this.tvMore = tvMore;
    this.tvOutTitle = tvOutTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceItemStyle1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceItemStyle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout root itself; attachment is left to the
    // addView call below.
    View root = inflater.inflate(R.layout.service_item_style_1, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceItemStyle1Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when more than one view is
      // missing.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayoutCompat titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_out_title;
      TextView tvOutTitle = rootView.findViewById(id);
      if (tvOutTitle == null) {
        break missingId;
      }

      // Casting assumes the layout root is a RelativeLayout; another type fails with a
      // ClassCastException.
      return new ServiceItemStyle1Binding((RelativeLayout) rootView, recyclerView, titleLayout,
          tvMore, tvOutTitle);
    }
    // For example, if recyclerView and title_layout are found but tv_more is not, id is tv_more
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
