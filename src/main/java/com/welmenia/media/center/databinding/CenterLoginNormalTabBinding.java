/*
 * Binds a single login tab item: a LinearLayout root holding an indicator view and a title text.
 * inflate creates the tree and bind looks up indicator, then tv_title. bind throws a
 * NullPointerException with the id name if either is missing.
 */
package com.welmenia.media.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.center.R;

public final class CenterLoginNormalTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so the layout may use any view class for the indicator.
   */
  @NonNull
  public final View indicator;

  @NonNull
  public final AppCompatTextView tvTitle;

  private CenterLoginNormalTabBinding(@NonNull LinearLayout rootView, @NonNull View indicator, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CenterLoginNormalTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterLoginNormalTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the tab's own root. When attachToParent is
    // true, the parent is attached below and must be non-null.
    View root = inflater.inflate(R.layout.center_login_normal_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterLoginNormalTabBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // On the first failed lookup the break exits with id still set to that view's id.
    missingId: {
      id = R.id.indicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Both views were found. The tab root must be a LinearLayout, or the cast throws
      // ClassCastException.
      return new CenterLoginNormalTabBinding((LinearLayout) rootView, indicator, tvTitle);
    }
    // The missing id's resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
