/*
 * Binds the news_item_pie_grid layout: a plain View under color_view and two AppCompatTextViews
 * under a LinearLayout root. inflate delegates to bind. bind requires all three children and
 * throws a NullPointerException naming the first id it cannot find.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.news.R;

public final class NewsItemPieGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a plain View, so any view type found under R.id.color_view satisfies the lookup.
   */
  @NonNull
  public final View colorView;

  @NonNull
  public final AppCompatTextView textNumber;

  @NonNull
  public final AppCompatTextView textStatus;

  private NewsItemPieGridBinding(@NonNull LinearLayout rootView, @NonNull View colorView, @NonNull AppCompatTextView textNumber, @NonNull AppCompatTextView textStatus) {
    this.rootView = rootView;
    this.colorView = colorView;
    this.textNumber = textNumber;
    this.textStatus = textStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching.
   */
  @NonNull
  public static NewsItemPieGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach. parent only contributes layout params, and addView
   * runs when attachToParent is true, which throws a NullPointerException for a null parent.
   */
  @NonNull
  public static NewsItemPieGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_item_pie_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks color_view, text_number and text_status in that order. A null result breaks out with id
   * still set, so only the first missing resource is named; with text_number absent, the message
   * names R.id.text_number. A root that is not a LinearLayout throws ClassCastException.
   */
  @NonNull
  public static NewsItemPieGridBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.color_view;
      View colorView = ViewBindings.findChildViewById(rootView, id);
      if (colorView == null) {
        break missingId;
      }

      id = R.id.text_number;
      AppCompatTextView textNumber = ViewBindings.findChildViewById(rootView, id);
      if (textNumber == null) {
        break missingId;
      }

      id = R.id.text_status;
      AppCompatTextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      return new NewsItemPieGridBinding((LinearLayout) rootView, colorView, textNumber, textStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
