/*
 * Binds a fragment layout rooted at a StateLayout that holds a card container, a tab layout, a
 * list, a header image and two included sections. Both inflate overloads create the tree and defer
 * to bind. bind looks up each required child by ID in a fixed order, wraps the included sections
 * in their own bindings and returns one immutable instance. getRoot and the stateLayout field
 * return the same root object.
 */
package com.welmenia.media.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.service.R;
import com.welmenia.media.widget.statelayout.StateLayout;
import com.tornerex.dsltablayout.DslTabLayout;

public final class ServiceStyle2FragmentBinding implements ViewBinding {
  @NonNull
  private final StateLayout rootView_;

  @NonNull
  public final LinearLayout cardRoot;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * An inner LinearLayout whose ID is rootView. It is distinct from the StateLayout that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final ServiceIncludeUseRecordBinding topUseRecord;

  @NonNull
  public final ServiceIncludeTopWeatherBinding topWeather;

  private ServiceStyle2FragmentBinding(@NonNull StateLayout rootView_,
      @NonNull LinearLayout cardRoot, @NonNull ImageView ivHeader,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout rootView,
      @NonNull StateLayout stateLayout, @NonNull DslTabLayout tabLayout,
      @NonNull ServiceIncludeUseRecordBinding topUseRecord,
      @NonNull ServiceIncludeTopWeatherBinding topWeather) {
    this.rootView_ = rootView_;
    this.cardRoot = cardRoot;
    this.ivHeader = ivHeader;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
    this.stateLayout = stateLayout;
    this.tabLayout = tabLayout;
    this.topUseRecord = topUseRecord;
    this.topWeather = topWeather;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ServiceStyle2FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceStyle2FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. If attachToParent is true the view is added
    // below, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.service_style_2_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceStyle2FragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each findViewById, so when a break leaves the block, id names the first
    // view that was not found. The lookup order decides which missing ID gets reported.
    missingId: {
      id = R.id.card_root;
      LinearLayout cardRoot = rootView.findViewById(id);
      if (cardRoot == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = rootView.findViewById(id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rootView;
      LinearLayout rootLayout = rootView.findViewById(id);
      if (rootLayout == null) {
        break missingId;
      }

      // The root itself serves as the state layout, so no ID is searched. A root that is not a
      // StateLayout throws ClassCastException.
      StateLayout stateLayout = (StateLayout) rootView;

      id = R.id.tab_layout;
      DslTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.top_use_record;
      View topUseRecord = rootView.findViewById(id);
      if (topUseRecord == null) {
        break missingId;
      }
      // The included section gets its own binding built from the found view, and its inner views
      // are exposed through that object.
      ServiceIncludeUseRecordBinding binding_topUseRecord = ServiceIncludeUseRecordBinding.bind(topUseRecord);

      id = R.id.top_weather;
      View topWeather = rootView.findViewById(id);
      if (topWeather == null) {
        break missingId;
      }
      ServiceIncludeTopWeatherBinding binding_topWeather = ServiceIncludeTopWeatherBinding.bind(topWeather);

      return new ServiceStyle2FragmentBinding((StateLayout) rootView, cardRoot, ivHeader,
          recyclerView, rootLayout, stateLayout, tabLayout, binding_topUseRecord, binding_topWeather);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
