/*
 * Holds the views of center_layout_client_stay_time: a LinearLayout root with three ProgressBar
 * children and six AppCompatTextView children, exposed as public final fields. inflate creates the
 * tree and hands its root to bind. bind looks up all nine ids in a fixed order and constructs the
 * binding only when every one is found. Nothing here sets progress or text; the fields are plain
 * references that callers update directly.
 */
package com.welmenia.media.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.center.R;

public final class CenterLayoutClientStayTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * pbLineProgress1, pbLineProgress2 and pbStayTimeProgress share the ProgressBar type, so the
   * layout ids alone decide which bar each field points at.
   */
  @NonNull
  public final ProgressBar pbLineProgress1;

  @NonNull
  public final ProgressBar pbLineProgress2;

  @NonNull
  public final ProgressBar pbStayTimeProgress;

  @NonNull
  public final AppCompatTextView tvFirstIntegral;

  @NonNull
  public final AppCompatTextView tvSecondIntegral;

  @NonNull
  public final AppCompatTextView tvStayTimeProgress;

  @NonNull
  public final AppCompatTextView tvThirdIntegral;

  @NonNull
  public final AppCompatTextView tvTop;

  @NonNull
  public final AppCompatTextView tvTop2;

  /**
   * With nine view parameters, three of one type and six of another, the argument order at the
   * single call in bind must follow this signature exactly; a swap among same-typed parameters
   * still compiles.
   */
  private CenterLayoutClientStayTimeBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar pbLineProgress1, @NonNull ProgressBar pbLineProgress2, @NonNull ProgressBar pbStayTimeProgress, @NonNull AppCompatTextView tvFirstIntegral, @NonNull AppCompatTextView tvSecondIntegral, @NonNull AppCompatTextView tvStayTimeProgress, @NonNull AppCompatTextView tvThirdIntegral, @NonNull AppCompatTextView tvTop, @NonNull AppCompatTextView tvTop2) {
    this.rootView = rootView;
    this.pbLineProgress1 = pbLineProgress1;
    this.pbLineProgress2 = pbLineProgress2;
    this.pbStayTimeProgress = pbStayTimeProgress;
    this.tvFirstIntegral = tvFirstIntegral;
    this.tvSecondIntegral = tvSecondIntegral;
    this.tvStayTimeProgress = tvStayTimeProgress;
    this.tvThirdIntegral = tvThirdIntegral;
    this.tvTop = tvTop;
    this.tvTop2 = tvTop2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CenterLayoutClientStayTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is false, parent only supplies layout parameters and may be null. When it
   * is true, parent must be non-null, because the root is added to it before bind runs.
   */
  @NonNull
  public static CenterLayoutClientStayTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.center_layout_client_stay_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterLayoutClientStayTimeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order from pb_line_progress1 to tv_top2, and id is overwritten before
    // each search. If the first eight succeed and tv_top2 is missing, the error names tv_top2.
    missingId: {
      id = R.id.pb_line_progress1;
      ProgressBar pbLineProgress1 = ViewBindings.findChildViewById(rootView, id);
      if (pbLineProgress1 == null) {
        break missingId;
      }

      id = R.id.pb_line_progress2;
      ProgressBar pbLineProgress2 = ViewBindings.findChildViewById(rootView, id);
      if (pbLineProgress2 == null) {
        break missingId;
      }

      id = R.id.pb_stay_time_progress;
      ProgressBar pbStayTimeProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbStayTimeProgress == null) {
        break missingId;
      }

      id = R.id.tv_first_integral;
      AppCompatTextView tvFirstIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstIntegral == null) {
        break missingId;
      }

      id = R.id.tv_second_integral;
      AppCompatTextView tvSecondIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondIntegral == null) {
        break missingId;
      }

      id = R.id.tv_stay_time_progress;
      AppCompatTextView tvStayTimeProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvStayTimeProgress == null) {
        break missingId;
      }

      id = R.id.tv_third_integral;
      AppCompatTextView tvThirdIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdIntegral == null) {
        break missingId;
      }

      id = R.id.tv_top;
      AppCompatTextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // tv_top2 is a separate id from tv_top; both must exist as distinct views, since each has
      // its own lookup and field.
      id = R.id.tv_top2;
      AppCompatTextView tvTop2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTop2 == null) {
        break missingId;
      }

      return new CenterLayoutClientStayTimeBinding((LinearLayout) rootView, pbLineProgress1, pbLineProgress2, pbStayTimeProgress, tvFirstIntegral, tvSecondIntegral, tvStayTimeProgress, tvThirdIntegral, tvTop, tvTop2);
    }
    // Any failing lookup among the nine lands here, so no partly filled binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
