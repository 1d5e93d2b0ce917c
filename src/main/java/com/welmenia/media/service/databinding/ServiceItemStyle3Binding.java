/*
 * Binds the service_item_style_3 layout, which uses the same ids as ServiceItemStyle1Binding: a
 * RelativeLayout root with a RecyclerView, a LinearLayoutCompat title area and the tv_more and
 * tv_out_title TextViews. Both inflate overloads converge on bind. bind walks the four ids in
 * order and either builds the binding or throws with the resource name of the first absent view.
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

public final class ServiceItemStyle3Binding implements ViewBinding {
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

  private ServiceItemStyle3Binding(@NonNull RelativeLayout rootView,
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
  public static ServiceItemStyle3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceItemStyle3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root, which bind later casts; the
    // parent, if any, only supplies layout parameters.
    View root = inflater.inflate(R.layout.service_item_style_3, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, or a NullPointerException is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceItemStyle3Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // Reached only after the RecyclerView was found; a missing title_layout stops the search
      // here and later views are not checked.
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

      // Every lookup succeeded; the root must be a RelativeLayout or this cast throws.
      return new ServiceItemStyle3Binding((RelativeLayout) rootView, recyclerView, titleLayout,
          tvMore, tvOutTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
