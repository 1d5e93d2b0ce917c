/*
 * Binds the platform_search_title layout, a ConstraintLayout root with a back image view, a
 * ClearEditText input and a search text view. It is used standalone through inflate and also, as
 * PlatformObjectSearchBinding shows, on an included title bar root passed directly to bind. bind
 * requires all three children and throws a NullPointerException naming the first one absent.
 */
package com.welmenia.media.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.editable.ClearEditText;
import com.welmenia.media.platform.R;

public final class PlatformSearchTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final ClearEditText input;

  /**
   * Typed as AppCompatTextView, unlike the plain TextView search in PlatformActivitySearchBinding.
   * A view with this id of another class fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView search;

  private PlatformSearchTitleBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView back, @NonNull ClearEditText input, @NonNull AppCompatTextView search) {
    this.rootView = rootView;
    this.back = back;
    this.input = input;
    this.search = search;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlatformSearchTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlatformSearchTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the ConstraintLayout root.
    // attachToParent true adds it to parent manually, which must then be non-null.
    View root = inflater.inflate(R.layout.platform_search_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlatformSearchTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The order is back, input, search. If input is absent, id still holds R.id.input at the
    // break, so the message names input and search is never looked up.
    missingId: {
      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.input;
      ClearEditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.search;
      AppCompatTextView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      return new PlatformSearchTitleBinding((ConstraintLayout) rootView, back, input, search);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
