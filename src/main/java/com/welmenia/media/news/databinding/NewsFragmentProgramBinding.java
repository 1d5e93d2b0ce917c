/*
 * Binds the news_fragment_program layout: a FrameLayout root holding a close ImageView, two
 * RecyclerViews, a LinearLayout with ID root_view, a StateLayout and a channel-name TextView. As
 * elsewhere, both inflate overloads end in bind, which resolves every view once and throws on the
 * first missing one. The layout contains a child whose ID is root_view, so the public field
 * rootView holds that inner LinearLayout, and the outer root is kept in rootView_ and returned by
 * getRoot().
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.news.R;
import com.welmenia.media.widget.statelayout.StateLayout;

public final class NewsFragmentProgramBinding implements ViewBinding {
  /**
   * Holds the layout's outer root. It is named with an underscore because the public rootView
   * field is already taken by the root_view child.
   */
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RecyclerView recycleViewTvLeft;

  @NonNull
  public final RecyclerView recycleViewTvRight;

  /**
   * This is the inner LinearLayout found by R.id.root_view, not the view returned by getRoot().
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TextView tvChannelName;

  /**
   * rootView_ and rootView are different views here: the first is the outer FrameLayout, the
   * second a child found inside it.
   */
  private NewsFragmentProgramBinding(@NonNull FrameLayout rootView_, @NonNull ImageView close, @NonNull RecyclerView recycleViewTvLeft, @NonNull RecyclerView recycleViewTvRight, @NonNull LinearLayout rootView, @NonNull StateLayout stateLayout, @NonNull TextView tvChannelName) {
    this.rootView_ = rootView_;
    this.close = close;
    this.recycleViewTvLeft = recycleViewTvLeft;
    this.recycleViewTvRight = recycleViewTvRight;
    this.rootView = rootView;
    this.stateLayout = stateLayout;
    this.tvChannelName = tvChannelName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the outer FrameLayout, so adding this binding to a parent adds the whole layout, not
    // just the root_view child.
    return rootView_;
  }

  @NonNull
  public static NewsFragmentProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFragmentProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for its layout params only. Adding happens in the branch below
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.news_fragment_program, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFragmentProgramBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Six lookups run in order: close, recycle_view_tv_left, recycle_view_tv_right, root_view,
    // state_layout, tv_channel_name. id is updated before each one, so the first view that is not
    // found is the one reported.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.recycle_view_tv_left;
      RecyclerView recycleViewTvLeft = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewTvLeft == null) {
        break missingId;
      }

      id = R.id.recycle_view_tv_right;
      RecyclerView recycleViewTvRight = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewTvRight == null) {
        break missingId;
      }

      id = R.id.root_view;
      // The local is named rootView0 because the parameter rootView already names the outer view.
      // It holds the root_view child and is passed as the constructor's rootView argument.
      LinearLayout rootView0 = ViewBindings.findChildViewById(rootView, id);
      if (rootView0 == null) {
        break missingId;
      }

      id = R.id.state_layout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.tv_channel_name;
      TextView tvChannelName = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelName == null) {
        break missingId;
      }

      // The outer view is cast to FrameLayout, and a root of any other type throws
      // ClassCastException. rootView0, not rootView, fills the public rootView field.
      return new NewsFragmentProgramBinding((FrameLayout) rootView, close, recycleViewTvLeft, recycleViewTvRight, rootView0, stateLayout, tvChannelName);
    }
    // Only a failed lookup reaches this point. getResourceName turns the stored id into a readable
    // name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
