/*
 * View binding for the activity_backend_optimize layout that holds typed references to the root
 * LinearLayout, three text buttons, two LinearLayout sections and a TitleBar. inflate builds the
 * layout, optionally attaches it, and passes the root to bind. bind looks up each id in turn and
 * builds the binding only when all six views are found. The first missing view ends the lookup
 * with a NullPointerException naming its resource, so the layout file and this class must keep the
 * same ids and view types.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.style.R;
import com.welmenia.media.widget.toolbar.TitleBar;

public final class ActivityBackendOptimizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btnHibernateKeepNetwork;

  @NonNull
  public final AppCompatTextView btnIgnoringBatteryOptimiz;

  @NonNull
  public final AppCompatTextView btnPowerSaveMode;

  @NonNull
  public final LinearLayout rootIgnoringBatteryOptimiz;

  @NonNull
  public final LinearLayout rootPowerSaveMode;

  @NonNull
  public final TitleBar titleBar;

  private ActivityBackendOptimizeBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView btnHibernateKeepNetwork, @NonNull AppCompatTextView btnIgnoringBatteryOptimiz, @NonNull AppCompatTextView btnPowerSaveMode, @NonNull LinearLayout rootIgnoringBatteryOptimiz, @NonNull LinearLayout rootPowerSaveMode, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.btnHibernateKeepNetwork = btnHibernateKeepNetwork;
    this.btnIgnoringBatteryOptimiz = btnIgnoringBatteryOptimiz;
    this.btnPowerSaveMode = btnPowerSaveMode;
    this.rootIgnoringBatteryOptimiz = rootIgnoringBatteryOptimiz;
    this.rootPowerSaveMode = rootPowerSaveMode;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBackendOptimizeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBackendOptimizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view by hand lets bind run on the layout
    // root itself; attaching during inflation would return the parent instead.
    View root = inflater.inflate(R.layout.activity_backend_optimize, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBackendOptimizeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this block with id still set to the view that was missing.
    missingId: {
      id = R.id.btn_hibernate_keep_network;
      AppCompatTextView btnHibernateKeepNetwork = ViewBindings.findChildViewById(rootView, id);
      if (btnHibernateKeepNetwork == null) {
        break missingId;
      }

      id = R.id.btn_ignoring_battery_optimiz;
      AppCompatTextView btnIgnoringBatteryOptimiz = ViewBindings.findChildViewById(rootView, id);
      if (btnIgnoringBatteryOptimiz == null) {
        break missingId;
      }

      id = R.id.btn_power_save_mode;
      AppCompatTextView btnPowerSaveMode = ViewBindings.findChildViewById(rootView, id);
      if (btnPowerSaveMode == null) {
        break missingId;
      }

      id = R.id.root_ignoring_battery_optimiz;
      LinearLayout rootIgnoringBatteryOptimiz = ViewBindings.findChildViewById(rootView, id);
      if (rootIgnoringBatteryOptimiz == null) {
        break missingId;
      }

      id = R.id.root_power_save_mode;
      LinearLayout rootPowerSaveMode = ViewBindings.findChildViewById(rootView, id);
      if (rootPowerSaveMode == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws a
      // ClassCastException.
      return new ActivityBackendOptimizeBinding((LinearLayout) rootView, btnHibernateKeepNetwork, btnIgnoringBatteryOptimiz, btnPowerSaveMode, rootIgnoringBatteryOptimiz, rootPowerSaveMode, titleBar);
    }
    // getResourceName turns the numeric id into a package:type/name string for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
