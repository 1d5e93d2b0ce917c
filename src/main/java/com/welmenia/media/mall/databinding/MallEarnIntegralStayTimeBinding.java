/*
 * Gives typed access to the views of the mall_earn_integral_stay_time layout, rooted at a
 * ConstraintLayout. inflate creates the tree and calls bind. bind uses the root itself as one
 * field and looks up thirteen more views by id in a fixed order. If any lookup returns null, bind
 * throws a NullPointerException naming that id; otherwise it passes every view to the private
 * constructor. Each field is final, and a returned binding has all of them non-null.
 */
package com.welmenia.media.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.mall.R;

public final class MallEarnIntegralStayTimeBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as clClientStayTime, because bind passes the root
   * for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind never looks this field up. It is the root view cast to ConstraintLayout, so it always
   * equals rootView and getRoot().
   */
  @NonNull
  public final ConstraintLayout clClientStayTime;

  /**
   * Found by R.id.ll_integral and cast to LinearLayoutCompat, so the layout view with that id must
   * be that type or a subclass of it.
   */
  @NonNull
  public final LinearLayoutCompat llIntegral;

  @NonNull
  public final ProgressBar pbLineProgress1;

  @NonNull
  public final ProgressBar pbLineProgress2;

  /**
   * Found by R.id.pb_stay_time_progress. Like pbLineProgress1 and pbLineProgress2, it is a
   * separate ProgressBar with its own id.
   */
  @NonNull
  public final ProgressBar pbStayTimeProgress;

  @NonNull
  public final AppCompatTextView tv10Mins;

  @NonNull
  public final AppCompatTextView tv20Mins;

  @NonNull
  public final AppCompatTextView tv30Mins;

  @NonNull
  public final AppCompatTextView tvFirstIntegral;

  @NonNull
  public final AppCompatTextView tvSecondIntegral;

  /**
   * Found by R.id.tv_stay_time_progress. It is a text view, distinct from the pbStayTimeProgress
   * bar.
   */
  @NonNull
  public final AppCompatTextView tvStayTimeProgress;

  @NonNull
  public final AppCompatTextView tvThirdIntegral;

  @NonNull
  public final AppCompatTextView tvTop;

  @NonNull
  public final AppCompatTextView tvTop2;

  private MallEarnIntegralStayTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clClientStayTime, @NonNull LinearLayoutCompat llIntegral,
      @NonNull ProgressBar pbLineProgress1, @NonNull ProgressBar pbLineProgress2,
      @NonNull ProgressBar pbStayTimeProgress, @NonNull AppCompatTextView tv10Mins,
      @NonNull AppCompatTextView tv20Mins, @NonNull AppCompatTextView tv30Mins,
      @NonNull AppCompatTextView tvFirstIntegral, @NonNull AppCompatTextView tvSecondIntegral,
      @NonNull AppCompatTextView tvStayTimeProgress, @NonNull AppCompatTextView tvThirdIntegral,
      @NonNull AppCompatTextView tvTop, @NonNull AppCompatTextView tvTop2) {
    this.rootView = rootView;
    this.clClientStayTime = clClientStayTime;
    this.llIntegral = llIntegral;
    this.pbLineProgress1 = pbLineProgress1;
    this.pbLineProgress2 = pbLineProgress2;
    this.pbStayTimeProgress = pbStayTimeProgress;
    this.tv10Mins = tv10Mins;
    this.tv20Mins = tv20Mins;
    this.tv30Mins = tv30Mins;
    this.tvFirstIntegral = tvFirstIntegral;
    this.tvSecondIntegral = tvSecondIntegral;
    this.tvStayTimeProgress = tvStayTimeProgress;
    this.tvThirdIntegral = tvThirdIntegral;
    this.tvTop = tvTop;
    this.tvTop2 = tvTop2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallEarnIntegralStayTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root has no parent layout params and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallEarnIntegralStayTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. The addView below attaches the root when requested,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.mall_earn_integral_stay_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallEarnIntegralStayTimeBinding bind(@NonNull View rootView) {
    int id;
    // Any failed check breaks out of this labeled block to the exception code below it. Success
    // returns from inside the block.
    missingId: {
      // The root is cast before any lookup, so a root of another type throws ClassCastException
      // before any missing-id check runs. id is not set here because this step has no lookup that
      // can fail.
      ConstraintLayout clClientStayTime = (ConstraintLayout) rootView;

      // id is set before each lookup so the error path can report which view was not found.
      id = R.id.ll_integral;
      LinearLayoutCompat llIntegral = (LinearLayoutCompat) rootView.findViewById(id);
      if (llIntegral == null) {
        break missingId;
      }

      // Example: if ll_integral and pb_line_progress_1 are found but pb_line_progress_2 is absent,
      // the break leaves id as R.id.pb_line_progress_2. The remaining ten lookups never run.
      id = R.id.pb_line_progress_1;
      ProgressBar pbLineProgress1 = (ProgressBar) rootView.findViewById(id);
      if (pbLineProgress1 == null) {
        break missingId;
      }

      id = R.id.pb_line_progress_2;
      ProgressBar pbLineProgress2 = (ProgressBar) rootView.findViewById(id);
      if (pbLineProgress2 == null) {
        break missingId;
      }

      id = R.id.pb_stay_time_progress;
      ProgressBar pbStayTimeProgress = (ProgressBar) rootView.findViewById(id);
      if (pbStayTimeProgress == null) {
        break missingId;
      }

      id = R.id.tv_10_mins;
      // Each cast throws ClassCastException if the view found under the id is not an
      // AppCompatTextView. Only a null result leads to the missing-id exception.
      AppCompatTextView tv10Mins = (AppCompatTextView) rootView.findViewById(id);
      if (tv10Mins == null) {
        break missingId;
      }

      id = R.id.tv_20_mins;
      AppCompatTextView tv20Mins = (AppCompatTextView) rootView.findViewById(id);
      if (tv20Mins == null) {
        break missingId;
      }

      id = R.id.tv_30_mins;
      AppCompatTextView tv30Mins = (AppCompatTextView) rootView.findViewById(id);
      if (tv30Mins == null) {
        break missingId;
      }

      id = R.id.tv_first_integral;
      AppCompatTextView tvFirstIntegral = (AppCompatTextView) rootView.findViewById(id);
      if (tvFirstIntegral == null) {
        break missingId;
      }

      id = R.id.tv_second_integral;
      AppCompatTextView tvSecondIntegral = (AppCompatTextView) rootView.findViewById(id);
      if (tvSecondIntegral == null) {
        break missingId;
      }

      id = R.id.tv_stay_time_progress;
      AppCompatTextView tvStayTimeProgress = (AppCompatTextView) rootView.findViewById(id);
      if (tvStayTimeProgress == null) {
        break missingId;
      }

      id = R.id.tv_third_integral;
      AppCompatTextView tvThirdIntegral = (AppCompatTextView) rootView.findViewById(id);
      if (tvThirdIntegral == null) {
        break missingId;
      }

      id = R.id.tv_top;
      AppCompatTextView tvTop = (AppCompatTextView) rootView.findViewById(id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.tv_top_2;
      AppCompatTextView tvTop2 = (AppCompatTextView) rootView.findViewById(id);
      if (tvTop2 == null) {
        break missingId;
      }

      // The root appears twice in this call, once as rootView and once as clClientStayTime.
      return new MallEarnIntegralStayTimeBinding((ConstraintLayout) rootView, clClientStayTime,
          llIntegral, pbLineProgress1, pbLineProgress2, pbStayTimeProgress, tv10Mins, tv20Mins,
          tv30Mins, tvFirstIntegral, tvSecondIntegral, tvStayTimeProgress, tvThirdIntegral, tvTop,
          tvTop2);
    }
    // Turns the numeric id that failed into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
