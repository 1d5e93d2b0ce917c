/*
 * Gives typed access to the views of the mall_activity_earn_integral layout, rooted at a
 * ConstraintLayout. Either inflate overload builds the view tree and passes it to bind. bind looks
 * up nine child views by id, casts each one to its field type, and hands them with the root to the
 * private constructor. If a lookup returns null, bind stops and throws a NullPointerException that
 * names the missing id. A returned binding therefore has every field set, and it holds no state
 * beyond these view references.
 */
package com.welmenia.media.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.imageview.RoundCornerImageView;
import com.welmenia.media.mall.R;
import com.welmenia.media.widget.statelayout.StateLayout;
import com.welmenia.media.widget.toolbar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The constructor is private, so instances come only from bind, either called directly or through
 * inflate.
 */
public final class MallActivityEarnIntegralBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to ConstraintLayout, so a root of another
   * type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView currentIntegralTv;

  @NonNull
  public final AppCompatTextView currentTv;

  @NonNull
  public final ConstraintLayout integralRoot;

  @NonNull
  public final RoundCornerImageView integralScreenImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvTitle;

  private MallActivityEarnIntegralBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView currentIntegralTv, @NonNull AppCompatTextView currentTv,
      @NonNull ConstraintLayout integralRoot, @NonNull RoundCornerImageView integralScreenImage,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull StateLayout stateLayout, @NonNull TitleBar titleBar,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.currentIntegralTv = currentIntegralTv;
    this.currentTv = currentTv;
    this.integralRoot = integralRoot;
    this.integralScreenImage = integralScreenImage;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
    this.titleBar = titleBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallActivityEarnIntegralBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false). With no parent, the root gets no parent-specific
    // layout params and is not attached, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallActivityEarnIntegralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it. The false
    // argument stops the inflater from attaching, and the addView below attaches instead, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.mall_activity_earn_integral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallActivityEarnIntegralBinding bind(@NonNull View rootView) {
    int id;
    // Each null check breaks out of this labeled block to the error path below it. The success
    // path returns from inside the block, so code after the block runs only when a view is
    // missing.
    missingId: {
      // id is set before each lookup so it still holds the failing id when a check breaks. For
      // example, if current_tv is absent, id stays R.id.current_tv and the message names that
      // resource. Lookups run in this order, so only the first missing view is reported.
      id = R.id.current_integral_tv;
      // findViewById searches rootView and its descendants. The cast throws ClassCastException if
      // the view with this id has a different type.
      AppCompatTextView currentIntegralTv = (AppCompatTextView) rootView.findViewById(id);
      if (currentIntegralTv == null) {
        break missingId;
      }

      id = R.id.current_tv;
      AppCompatTextView currentTv = (AppCompatTextView) rootView.findViewById(id);
      if (currentTv == null) {
        break missingId;
      }

      id = R.id.integral_root;
      ConstraintLayout integralRoot = (ConstraintLayout) rootView.findViewById(id);
      if (integralRoot == null) {
        break missingId;
      }

      id = R.id.integral_screen_image;
      RoundCornerImageView integralScreenImage = (RoundCornerImageView) rootView.findViewById(id);
      if (integralScreenImage == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      StateLayout stateLayout = (StateLayout) rootView.findViewById(id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = (TitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new MallActivityEarnIntegralBinding((ConstraintLayout) rootView, currentIntegralTv,
          currentTv, integralRoot, integralScreenImage, recyclerView, refreshLayout, stateLayout,
          titleBar, tvTitle);
    }
    // Converts the numeric id that failed into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
