/*
 * Binds the mall_activity_sign_in layout to typed fields for its six required child views. inflate
 * builds the view tree and passes the root to bind. bind looks up each ID in a fixed order and
 * constructs the binding only when all are present, otherwise it throws with the first missing
 * ID's resource name. The fields are final and set once.
 */
package com.welmenia.media.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.mall.R;
import com.welmenia.media.widget.statelayout.StateLayout;
import com.welmenia.media.widget.toolbar.TitleBar;

/**
 * Every public field is non-null, since construction happens only after all six lookups succeed.
 */
public final class MallActivitySignInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btnSignIn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvSignDays;

  @NonNull
  public final TextView tvTodayIntegral;

  /**
   * Private, so bind is the only entry, and every argument is a verified child of rootView.
   */
  private MallActivitySignInBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView btnSignIn, @NonNull RecyclerView recyclerView, @NonNull StateLayout stateLayout, @NonNull TitleBar titleBar, @NonNull TextView tvSignDays, @NonNull TextView tvTodayIntegral) {
    this.rootView = rootView;
    this.btnSignIn = btnSignIn;
    this.recyclerView = recyclerView;
    this.stateLayout = stateLayout;
    this.titleBar = titleBar;
    this.tvSignDays = tvSignDays;
    this.tvTodayIntegral = tvTodayIntegral;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so inflate returns the layout root itself. parent, when given,
    // only supplies layout params at this step.
    View root = inflater.inflate(R.layout.mall_activity_sign_in, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallActivitySignInBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this block, leaving id set to the ID that failed.
    missingId: {
      id = R.id.btn_sign_in;
      // btn_sign_in must be an AppCompatTextView or a subclass. A plain TextView would throw
      // ClassCastException on this assignment.
      AppCompatTextView btnSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnSignIn == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_sign_days;
      TextView tvSignDays = ViewBindings.findChildViewById(rootView, id);
      if (tvSignDays == null) {
        break missingId;
      }

      id = R.id.tv_today_integral;
      TextView tvTodayIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayIntegral == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new MallActivitySignInBinding((LinearLayout) rootView, btnSignIn, recyclerView, stateLayout, titleBar, tvSignDays, tvTodayIntegral);
    }
    // Example: if btn_sign_in and recyclerView are found but stateLayout is not, id holds
    // R.id.stateLayout and the exception names it. Later IDs are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
