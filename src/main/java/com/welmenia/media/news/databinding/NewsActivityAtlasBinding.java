/*
 * Typed view references for the news_activity_atlas layout, whose root is a FrameLayout. inflate
 * builds the layout without attaching it, adds it to parent when asked, and hands it to bind. bind
 * looks up each required child by ID and returns a binding only when all nine are found. The
 * fields are final and set once in the private constructor, so a binding always holds non-null
 * views from a single inflated tree.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.welmenia.media.expandabletextview.SpannableTextView;
import com.welmenia.media.news.R;
import com.welmenia.media.style.widget.bottomToolView.BottomToolView;
import com.welmenia.media.widget.statelayout.StateLayout;
import com.welmenia.media.widget.toolbar.TitleBar;

public final class NewsActivityAtlasBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView atlasIndicator;

  @NonNull
  public final SpannableTextView atlasMessage;

  @NonNull
  public final TextView atlasTitle;

  @NonNull
  public final BottomToolView rlBottom;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvReadCount;

  @NonNull
  public final TextView tvResponsibility;

  @NonNull
  public final ViewPager2 viewer;

  private NewsActivityAtlasBinding(@NonNull FrameLayout rootView, @NonNull TextView atlasIndicator, @NonNull SpannableTextView atlasMessage, @NonNull TextView atlasTitle, @NonNull BottomToolView rlBottom, @NonNull StateLayout stateLayout, @NonNull TitleBar titleBar, @NonNull TextView tvReadCount, @NonNull TextView tvResponsibility, @NonNull ViewPager2 viewer) {
    this.rootView = rootView;
    this.atlasIndicator = atlasIndicator;
    this.atlasMessage = atlasMessage;
    this.atlasTitle = atlasTitle;
    this.rlBottom = rlBottom;
    this.stateLayout = stateLayout;
    this.titleBar = titleBar;
    this.tvReadCount = tvReadCount;
    this.tvResponsibility = tvResponsibility;
    this.viewer = viewer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsActivityAtlasBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsActivityAtlasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here so the root is added explicitly below, while parent still supplies the
    // layout params. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.news_activity_atlas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsActivityAtlasBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its ID in id before searching. When a view is missing, the break leaves
    // id holding exactly that ID for the error message.
    missingId: {
      id = R.id.atlas_indicator;
      // findChildViewById searches the descendants of rootView for the ID.
      TextView atlasIndicator = ViewBindings.findChildViewById(rootView, id);
      if (atlasIndicator == null) {
        break missingId;
      }

      id = R.id.atlas_message;
      SpannableTextView atlasMessage = ViewBindings.findChildViewById(rootView, id);
      if (atlasMessage == null) {
        break missingId;
      }

      id = R.id.atlas_title;
      TextView atlasTitle = ViewBindings.findChildViewById(rootView, id);
      if (atlasTitle == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      BottomToolView rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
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

      id = R.id.tv_read_count;
      TextView tvReadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReadCount == null) {
        break missingId;
      }

      id = R.id.tv_responsibility;
      TextView tvResponsibility = ViewBindings.findChildViewById(rootView, id);
      if (tvResponsibility == null) {
        break missingId;
      }

      id = R.id.viewer;
      ViewPager2 viewer = ViewBindings.findChildViewById(rootView, id);
      if (viewer == null) {
        break missingId;
      }

      // The cast expects rootView to be the layout's FrameLayout root; any other view type throws
      // ClassCastException.
      return new NewsActivityAtlasBinding((FrameLayout) rootView, atlasIndicator, atlasMessage, atlasTitle, rlBottom, stateLayout, titleBar, tvReadCount, tvResponsibility, viewer);
    }
    // getResourceName turns the numeric ID into its full name, in the form package:id/name, for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
