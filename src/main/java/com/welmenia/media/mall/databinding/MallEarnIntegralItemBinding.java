/*
 * Gives typed access to the views of the mall_earn_integral_item layout, rooted at a
 * LinearLayoutCompat. inflate creates the view tree and passes it to bind. bind finds seven child
 * views in a fixed order and casts each one to its field type. It then either builds the binding
 * through the private constructor or throws a NullPointerException naming the first id it could
 * not find.
 */
package com.welmenia.media.mall.databinding;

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
import com.welmenia.media.mall.R;

/**
 * Because the constructor is private and bind checks every lookup, each field of an instance is
 * non-null.
 */
public final class MallEarnIntegralItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it is given to LinearLayoutCompat after all lookups
   * succeed.
   */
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

  /**
   * Found by R.id.tv_finish_percent. The cast in bind needs that view to be a BLTextView or a
   * subclass of it.
   */
  @NonNull
  public final BLTextView tvFinishPercent;

  private MallEarnIntegralItemBinding(@NonNull LinearLayoutCompat rootView,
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
  public static MallEarnIntegralItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller places getRoot() in a hierarchy
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallEarnIntegralItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with false lets the inflater build layout params from the parent without
    // attaching the root. Attaching happens only through the addView below, so a null parent with
    // attachToParent true throws.
    View root = inflater.inflate(R.layout.mall_earn_integral_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallEarnIntegralItemBinding bind(@NonNull View rootView) {
    int id;
    // A break from any null check skips the return and falls through to the exception code after
    // this block.
    missingId: {
      // Each id is stored before its lookup. For example, if progress_bar is found but task_desc
      // is not, id holds R.id.task_desc when the break runs, and no later view is looked up.
      id = R.id.progress_bar;
      // findViewById checks rootView and all its descendants. A view with this id but another type
      // throws ClassCastException instead of breaking.
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.task_desc;
      AppCompatTextView taskDesc = (AppCompatTextView) rootView.findViewById(id);
      if (taskDesc == null) {
        break missingId;
      }

      id = R.id.task_image;
      AppCompatImageView taskImage = (AppCompatImageView) rootView.findViewById(id);
      if (taskImage == null) {
        break missingId;
      }

      id = R.id.task_intro;
      AppCompatTextView taskIntro = (AppCompatTextView) rootView.findViewById(id);
      if (taskIntro == null) {
        break missingId;
      }

      id = R.id.task_title;
      AppCompatTextView taskTitle = (AppCompatTextView) rootView.findViewById(id);
      if (taskTitle == null) {
        break missingId;
      }

      id = R.id.task_title_layout;
      ConstraintLayout taskTitleLayout = (ConstraintLayout) rootView.findViewById(id);
      if (taskTitleLayout == null) {
        break missingId;
      }

      id = R.id.tv_finish_percent;
      BLTextView tvFinishPercent = (BLTextView) rootView.findViewById(id);
      if (tvFinishPercent == null) {
        break missingId;
      }

      return new MallEarnIntegralItemBinding((LinearLayoutCompat) rootView, progressBar, taskDesc,
          taskImage, taskIntro, taskTitle, taskTitleLayout, tvFinishPercent);
    }
    // Converts the failing numeric id into its resource name so the exception shows which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
