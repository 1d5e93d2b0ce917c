/*
 * Holds typed references to the views of the service_include_top_weather layout: a location group
 * with its icon and text, and a weather group with degree, unit, weather and info texts. inflate
 * builds the layout detached and then calls bind, adding it to the parent only on request. bind
 * finds all eight children by id in a fixed order and returns a filled instance, or throws naming
 * the first id it could not find. The private constructor sets every field once.
 */
package com.welmenia.media.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.service.R;

public final class ServiceIncludeTopWeatherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView locationIcon;

  /**
   * A LinearLayout found by id inside the root, separate from the root LinearLayout itself.
   */
  @NonNull
  public final LinearLayout locationRoot;

  @NonNull
  public final TextView tvDegree;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvWeather;

  @NonNull
  public final TextView tvWeatherInfo;

  /**
   * A second inner LinearLayout found by id, also distinct from the root.
   */
  @NonNull
  public final LinearLayout weatherRoot;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ServiceIncludeTopWeatherBinding(@NonNull LinearLayout rootView, @NonNull ImageView locationIcon, @NonNull LinearLayout locationRoot, @NonNull TextView tvDegree, @NonNull TextView tvLocation, @NonNull TextView tvUnit, @NonNull TextView tvWeather, @NonNull TextView tvWeatherInfo, @NonNull LinearLayout weatherRoot) {
    this.rootView = rootView;
    this.locationIcon = locationIcon;
    this.locationRoot = locationRoot;
    this.tvDegree = tvDegree;
    this.tvLocation = tvLocation;
    this.tvUnit = tvUnit;
    this.tvWeather = tvWeather;
    this.tvWeatherInfo = tvWeatherInfo;
    this.weatherRoot = weatherRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that was passed to bind as the root.
    return rootView;
  }

  @NonNull
  public static ServiceIncludeTopWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceIncludeTopWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root, which bind needs to
    // search; attaching is done separately below.
    View root = inflater.inflate(R.layout.service_include_top_weather, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceIncludeTopWeatherBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Before every lookup, id is set to the id being searched, so a break leaves it holding the
    // first missing id; if tv_unit is absent, the block exits there and the later views are not
    // searched.
    missingId: {
      id = R.id.location_icon;
      ImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.location_root;
      LinearLayout locationRoot = ViewBindings.findChildViewById(rootView, id);
      if (locationRoot == null) {
        break missingId;
      }

      id = R.id.tv_degree;
      TextView tvDegree = ViewBindings.findChildViewById(rootView, id);
      if (tvDegree == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_weather;
      TextView tvWeather = ViewBindings.findChildViewById(rootView, id);
      if (tvWeather == null) {
        break missingId;
      }

      id = R.id.tv_weather_info;
      TextView tvWeatherInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherInfo == null) {
        break missingId;
      }

      id = R.id.weather_root;
      LinearLayout weatherRoot = ViewBindings.findChildViewById(rootView, id);
      if (weatherRoot == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ServiceIncludeTopWeatherBinding((LinearLayout) rootView, locationIcon, locationRoot, tvDegree, tvLocation, tvUnit, tvWeather, tvWeatherInfo, weatherRoot);
    }
    // Reached only after a failed lookup; the numeric id is turned into its resource name so the
    // message says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
