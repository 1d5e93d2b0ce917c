/*
 * Gives typed access to the two AppCompatTextView children of the popup_search_type_layout layout,
 * btn_content and btn_title, under a LinearLayout root. inflate builds the layout and passes it to
 * bind, which returns a binding only if both children exist.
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

import com.welmenia.media.style.R;

public final class PopupSearchTypeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btnContent;

  @NonNull
  public final AppCompatTextView btnTitle;

  private PopupSearchTypeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btnContent, @NonNull AppCompatTextView btnTitle) {
    this.rootView = rootView;
    this.btnContent = btnContent;
    this.btnTitle = btnTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSearchTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSearchTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here. When attachToParent is true, the root is added by
    // the addView call below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.popup_search_type_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSearchTypeLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in "id".
    int id;
    // btn_content is looked up first, so if both views are missing, the error names btn_content.
    missingId: {
      id = R.id.btn_content;
      AppCompatTextView btnContent = rootView.findViewById(id);
      if (btnContent == null) {
        break missingId;
      }

      id = R.id.btn_title;
      AppCompatTextView btnTitle = rootView.findViewById(id);
      if (btnTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new PopupSearchTypeLayoutBinding((LinearLayout) rootView, btnContent, btnTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
