/*
 * Gives typed access to the views of the mall_integral_record_list_item layout, rooted at a
 * ConstraintLayout. inflate builds the tree and calls bind. bind finds one plain View and three
 * text views by id, and it stores the root itself in the public rootView field. If any id is not
 * found, bind throws a NullPointerException naming the first one, so a returned binding has every
 * field set.
 */
package com.welmenia.media.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.mall.R;

public final class MallIntegralRecordListItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. It holds the same object as the public rootView field.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * Typed as a plain View, so bind applies no cast and a view of any type with this id fits.
   */
  @NonNull
  public final View line;

  /**
   * Not looked up by id. bind sets it to the root view, so it equals getRoot().
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvIntegral;

  @NonNull
  public final AppCompatTextView tvSource;

  @NonNull
  public final AppCompatTextView tvTime;

  private MallIntegralRecordListItemBinding(@NonNull ConstraintLayout root, @NonNull View line,
      @NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvIntegral,
      @NonNull AppCompatTextView tvSource, @NonNull AppCompatTextView tvTime) {
    this.root = root;
    this.line = line;
    this.rootView = rootView;
    this.tvIntegral = tvIntegral;
    this.tvSource = tvSource;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MallIntegralRecordListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallIntegralRecordListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root; addView does that only when asked, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.mall_integral_record_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallIntegralRecordListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.line;
      // This lookup has no cast, so the only way it fails is if no view has the id.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      // The root cast comes after the line lookup. A missing line is therefore reported before a
      // root of the wrong type can throw ClassCastException.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      // id is updated before each lookup. For example, if tv_source is absent, id stays
      // R.id.tv_source and the message names it.
      id = R.id.tv_integral;
      AppCompatTextView tvIntegral = (AppCompatTextView) rootView.findViewById(id);
      if (tvIntegral == null) {
        break missingId;
      }

      id = R.id.tv_source;
      AppCompatTextView tvSource = (AppCompatTextView) rootView.findViewById(id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = (AppCompatTextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is passed twice: once as the private root and once as the public rootView.
      return new MallIntegralRecordListItemBinding((ConstraintLayout) rootView, line, rootView_,
          tvIntegral, tvSource, tvTime);
    }
    // Converts the id that failed into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
