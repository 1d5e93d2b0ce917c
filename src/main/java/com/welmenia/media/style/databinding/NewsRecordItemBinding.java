/*
 * Binds the news_record_item layout, whose root is itself an AppCompatTextView with no children to
 * look up. inflate delegates to bind, which only checks the root for null and casts it.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.style.R;

public final class NewsRecordItemBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private NewsRecordItemBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    // Returns the text view itself; there are no other views to reach.
    return rootView;
  }

  @NonNull
  public static NewsRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.news_record_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsRecordItemBinding bind(@NonNull View rootView) {
    // The explicit check makes a null root fail with the message rootView rather than later at
    // use.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not an AppCompatTextView throws ClassCastException.
    return new NewsRecordItemBinding((AppCompatTextView) rootView);
  }
}
