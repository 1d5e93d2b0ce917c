/*
 * Holds typed references to the views of the center_activity_my_comments layout, whose root is a
 * LinearLayout. Callers get an instance from one of the inflate methods, which build the view tree
 * and pass its root to bind, or they call bind directly on a tree that already exists. bind looks
 * up seven child views by id in a fixed order. It either returns a binding with every field set or
 * throws, so a returned binding never has a null view field.
 */
package com.welmenia.media.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welmenia.media.center.R;
import com.welmenia.media.widget.statelayout.StateLayout;
import com.welmenia.media.widget.toolbar.TitleBar;

/**
 * Instances cannot change once built: every field is final and is set only by the private
 * constructor, which only bind calls.
 */
public final class CenterActivityMyCommentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbAll;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvDelete;

  private CenterActivityMyCommentsBinding(@NonNull LinearLayout rootView, @NonNull AppCompatCheckBox cbAll, @NonNull LinearLayout llBottom, @NonNull RecyclerView recycleView, @NonNull SmartRefreshLayout refreshLayout, @NonNull StateLayout stateLayout, @NonNull TitleBar titleBar, @NonNull AppCompatTextView tvDelete) {
    this.rootView = rootView;
    this.cbAll = cbAll;
    this.llBottom = llBottom;
    this.recycleView = recycleView;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
    this.titleBar = titleBar;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CenterActivityMyCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is given to the inflater only so the root's layout parameters can be resolved against
   * it. attachToRoot is always false there, and the root is added by hand afterwards. When
   * attachToParent is true, parent must not be null, because addView is then called on it.
   */
  @NonNull
  public static CenterActivityMyCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.center_activity_my_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterActivityMyCommentsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path with id still
    // holding the id that was not found. For example, if cb_all is found but ll_bottom is not, the
    // exception names ll_bottom and the later ids are never looked up.
    missingId: {
      id = R.id.cb_all;
      AppCompatCheckBox cbAll = ViewBindings.findChildViewById(rootView, id);
      if (cbAll == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.state_layout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      AppCompatTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a LinearLayout; any other root type
      // throws ClassCastException here, after all seven lookups have succeeded.
      return new CenterActivityMyCommentsBinding((LinearLayout) rootView, cbAll, llBottom, recycleView, refreshLayout, stateLayout, titleBar, tvDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
