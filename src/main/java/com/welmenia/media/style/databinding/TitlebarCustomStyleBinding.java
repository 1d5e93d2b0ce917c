/*
 * Binds titlebar_custom_style to four typed views: customAccessView, and the weather icon, degree
 * text and weatherRoot container, all under a LinearLayoutCompat root. inflate creates the tree
 * from the layout and routes it through bind, the only place a binding is constructed. bind looks
 * the children up in a fixed order and stops at the first one missing. The exception therefore
 * names exactly that id, and later ids are not checked.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.style.R;

public final class TitlebarCustomStyleBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView customAccessView;

  @NonNull
  public final AppCompatTextView weatherDegrees;

  @NonNull
  public final AppCompatImageView weatherIcon;

  /**
   * A child LinearLayoutCompat found by id inside the root. It is distinct from rootView, which is
   * what getRoot returns.
   */
  @NonNull
  public final LinearLayoutCompat weatherRoot;

  private TitlebarCustomStyleBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatImageView customAccessView, @NonNull AppCompatTextView weatherDegrees, @NonNull AppCompatImageView weatherIcon, @NonNull LinearLayoutCompat weatherRoot) {
    this.rootView = rootView;
    this.customAccessView = customAccessView;
    this.weatherDegrees = weatherDegrees;
    this.weatherIcon = weatherIcon;
    this.weatherRoot = weatherRoot;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static TitlebarCustomStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitlebarCustomStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params; the inflater itself never attaches the
    // tree.
    View root = inflater.inflate(R.layout.titlebar_custom_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitlebarCustomStyleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before each lookup, so after any break it names the view that was missing.
    // For example, if weather_icon is absent, the first two lookups succeed and the message
    // carries weather_icon's name.
    missingId: {
      id = R.id.custom_access_view;
      AppCompatImageView customAccessView = ViewBindings.findChildViewById(rootView, id);
      if (customAccessView == null) {
        break missingId;
      }

      id = R.id.weather_degrees;
      AppCompatTextView weatherDegrees = ViewBindings.findChildViewById(rootView, id);
      if (weatherDegrees == null) {
        break missingId;
      }

      id = R.id.weather_icon;
      AppCompatImageView weatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (weatherIcon == null) {
        break missingId;
      }

      id = R.id.weather_root;
      LinearLayoutCompat weatherRoot = ViewBindings.findChildViewById(rootView, id);
      if (weatherRoot == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null, which keeps the @NonNull fields
      // true.
      return new TitlebarCustomStyleBinding((LinearLayoutCompat) rootView, customAccessView, weatherDegrees, weatherIcon, weatherRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
