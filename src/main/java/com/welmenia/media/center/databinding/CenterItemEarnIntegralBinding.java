/*
 * Holds typed references to the views of the center_item_earn_integral layout, whose root is a
 * LinearLayoutCompat. The inflate overloads build the layout and pass its root to bind. bind looks
 * up the seven child views by ID in a fixed order and either hands them to the private constructor
 * or throws a NullPointerException naming the first ID it could not find.
 */
package com.welmenia.media.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.background.view.BLTextView;
import com.welmenia.media.center.R;

/**
 * All fields are final and set once by the private constructor, which only bind calls after every
 * lookup has succeeded.
 */
public final class CenterItemEarnIntegralBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView taskDesc;

  @NonNull
  public final AppCompatImageView taskImage;

  @NonNull
  public final AppCompatTextView taskIntro;

  @NonNull
  public final AppCompatTextView taskTitle;

  @NonNull
  public final ConstraintLayout taskTitleLayout;

  @NonNull
  public final BLTextView tvFinishPercent;

  private CenterItemEarnIntegralBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ProgressBar progressBar, @NonNull AppCompatTextView taskDesc,
      @NonNull AppCompatImageView taskImage, @NonNull AppCompatTextView taskIntro,
      @NonNull AppCompatTextView taskTitle, @NonNull ConstraintLayout taskTitleLayout,
      @NonNull BLTextView tvFinishPercent) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.taskDesc = taskDesc;
    this.taskImage = taskImage;
    this.taskIntro = taskIntro;
    this.taskTitle = taskTitle;
    this.taskTitleLayout = taskTitleLayout;
    this.tvFinishPercent = tvFinishPercent;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CenterItemEarnIntegralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterItemEarnIntegralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflater so it returns the item root, not the parent; the parent
    // only supplies layout parameters. A true attachToParent needs a non-null parent, since
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.center_item_earn_integral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterItemEarnIntegralBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be named in the error.
    int id;
    // Any null lookup breaks to the code after this block with id still set to the failed ID. For
    // example, a missing task_title leaves R.id.task_title in id, and task_title_layout and
    // tv_finish_percent are never looked up.
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.task_desc;
      AppCompatTextView taskDesc = rootView.findViewById(id);
      if (taskDesc == null) {
        break missingId;
      }

      id = R.id.task_image;
      AppCompatImageView taskImage = rootView.findViewById(id);
      if (taskImage == null) {
        break missingId;
      }

      id = R.id.task_intro;
      AppCompatTextView taskIntro = rootView.findViewById(id);
      if (taskIntro == null) {
        break missingId;
      }

      id = R.id.task_title;
      AppCompatTextView taskTitle = rootView.findViewById(id);
      if (taskTitle == null) {
        break missingId;
      }

      id = R.id.task_title_layout;
      ConstraintLayout taskTitleLayout = rootView.findViewById(id);
      if (taskTitleLayout == null) {
        break missingId;
      }

      id = R.id.tv_finish_percent;
      BLTextView tvFinishPercent = rootView.findViewById(id);
      if (tvFinishPercent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayoutCompat.
      return new CenterItemEarnIntegralBinding((LinearLayoutCompat) rootView, progressBar,
          taskDesc, taskImage, taskIntro, taskTitle, taskTitleLayout, tvFinishPercent);
    }
    // Converts the failed numeric ID into its resource name so the exception message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
