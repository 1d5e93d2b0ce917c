/*
 * Binds the views of the news_fragment_topic_children layout to typed final fields under a
 * FrameLayout root. Either inflate overload creates the tree and passes it to bind. bind resolves
 * twenty required children by id in a fixed order and gives them, with the root, to the private
 * constructor. Any absent id, or a view of the wrong class, makes bind throw, so a returned
 * instance always has every field set. The fields are final and public, and the root is reached
 * through getRoot.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.background.view.BLFrameLayout;
import com.welmenia.media.imageview.RoundCornerImageView;
import com.welmenia.media.news.R;
import com.welmenia.media.widget.statelayout.StateLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class NewsFragmentTopicChildrenBinding implements ViewBinding {
  /**
   * Typed as the layout's root class, a FrameLayout here, so getRoot needs no cast; bind makes the
   * single cast.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Field names mirror the layout ids in camelCase: R.id.blank_back gives blankBack,
   * R.id.fl_collect_root gives flCollectRoot, and R.id.stateLayout stays stateLayout.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final AppCompatImageView blankBack;

  @NonNull
  public final AppCompatImageView blankCollect;

  @NonNull
  public final AppCompatImageView blankShare;

  @NonNull
  public final AppCompatImageView collect;

  @NonNull
  public final RecyclerView customBottomView;

  @NonNull
  public final LinearLayout customTitleBar;

  /**
   * A LinearLayout in this layout, while the same id is a FrameLayout in the anchor-point binding,
   * so code that handles both screens cannot hold them in one field of either type.
   */
  @NonNull
  public final LinearLayout customTopView;

  @NonNull
  public final BLFrameLayout flBack;

  @NonNull
  public final BLFrameLayout flCollect;

  @NonNull
  public final FrameLayout flCollectRoot;

  @NonNull
  public final BLFrameLayout flShare;

  @NonNull
  public final RoundCornerImageView ivTop;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final AppCompatImageView share;

  /**
   * This and stateLayoutList are two separate StateLayout views with their own ids; bind checks
   * each one on its own.
   */
  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final StateLayout stateLayoutList;

  @NonNull
  public final AppCompatTextView topTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so instances exist only after bind has found all twenty views; each argument goes
   * into the field of the same name.
   */
  private NewsFragmentTopicChildrenBinding(@NonNull FrameLayout rootView, @NonNull ImageView back,
      @NonNull AppCompatImageView blankBack, @NonNull AppCompatImageView blankCollect,
      @NonNull AppCompatImageView blankShare, @NonNull AppCompatImageView collect,
      @NonNull RecyclerView customBottomView, @NonNull LinearLayout customTitleBar,
      @NonNull LinearLayout customTopView, @NonNull BLFrameLayout flBack,
      @NonNull BLFrameLayout flCollect, @NonNull FrameLayout flCollectRoot,
      @NonNull BLFrameLayout flShare, @NonNull RoundCornerImageView ivTop,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull NestedScrollView scroll,
      @NonNull AppCompatImageView share, @NonNull StateLayout stateLayout,
      @NonNull StateLayout stateLayoutList, @NonNull AppCompatTextView topTitle,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.back = back;
    this.blankBack = blankBack;
    this.blankCollect = blankCollect;
    this.blankShare = blankShare;
    this.collect = collect;
    this.customBottomView = customBottomView;
    this.customTitleBar = customTitleBar;
    this.customTopView = customTopView;
    this.flBack = flBack;
    this.flCollect = flCollect;
    this.flCollectRoot = flCollectRoot;
    this.flShare = flShare;
    this.ivTop = ivTop;
    this.refreshLayout = refreshLayout;
    this.scroll = scroll;
    this.share = share;
    this.stateLayout = stateLayout;
    this.stateLayoutList = stateLayoutList;
    this.topTitle = topTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFragmentTopicChildrenBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form: the root's layout_ attributes get no parent to resolve against, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFragmentTopicChildrenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the root is never attached inside inflate; parent only
    // supplies layout params matching its own type.
    View root = inflater.inflate(R.layout.news_fragment_topic_children, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it without a
    // check; the root then goes after parent's current children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFragmentTopicChildrenBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported below.
    int id;
    // Leaving this labeled block by break skips the return below, so the throw that follows it
    // runs only when a lookup failed; id keeps that lookup's constant.
    missingId: {
      id = R.id.back;
      // findViewById checks rootView and then its subtree and returns null when the id is absent;
      // a match of the wrong class throws ClassCastException at this assignment instead.
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.blank_back;
      AppCompatImageView blankBack = rootView.findViewById(id);
      if (blankBack == null) {
        break missingId;
      }

      id = R.id.blank_collect;
      AppCompatImageView blankCollect = rootView.findViewById(id);
      if (blankCollect == null) {
        break missingId;
      }

      id = R.id.blank_share;
      AppCompatImageView blankShare = rootView.findViewById(id);
      if (blankShare == null) {
        break missingId;
      }

      id = R.id.collect;
      AppCompatImageView collect = rootView.findViewById(id);
      if (collect == null) {
        break missingId;
      }

      id = R.id.custom_bottom_view;
      RecyclerView customBottomView = rootView.findViewById(id);
      if (customBottomView == null) {
        break missingId;
      }

      id = R.id.custom_title_bar;
      LinearLayout customTitleBar = rootView.findViewById(id);
      if (customTitleBar == null) {
        break missingId;
      }

      id = R.id.custom_top_view;
      LinearLayout customTopView = rootView.findViewById(id);
      if (customTopView == null) {
        break missingId;
      }

      id = R.id.fl_back;
      BLFrameLayout flBack = rootView.findViewById(id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.fl_collect;
      BLFrameLayout flCollect = rootView.findViewById(id);
      if (flCollect == null) {
        break missingId;
      }

      id = R.id.fl_collect_root;
      FrameLayout flCollectRoot = rootView.findViewById(id);
      if (flCollectRoot == null) {
        break missingId;
      }

      id = R.id.fl_share;
      BLFrameLayout flShare = rootView.findViewById(id);
      if (flShare == null) {
        break missingId;
      }

      id = R.id.iv_top;
      RoundCornerImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      // R.id.refreshLayout and R.id.iv_top are the same constants the other bindings here use;
      // this causes no clash, because each search starts from this root and sees only its subtree.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = rootView.findViewById(id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.share;
      AppCompatImageView share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      StateLayout stateLayout = rootView.findViewById(id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.state_layout_list;
      StateLayout stateLayoutList = rootView.findViewById(id);
      if (stateLayoutList == null) {
        break missingId;
      }

      id = R.id.top_title;
      AppCompatTextView topTitle = rootView.findViewById(id);
      if (topTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a FrameLayout; otherwise it throws
      // ClassCastException after all twenty lookups succeed.
      return new NewsFragmentTopicChildrenBinding((FrameLayout) rootView, back, blankBack,
          blankCollect, blankShare, collect, customBottomView, customTitleBar, customTopView,
          flBack, flCollect, flCollectRoot, flShare, ivTop, refreshLayout, scroll, share,
          stateLayout, stateLayoutList, topTitle, tvTitle);
    }
    // getResourceName turns the integer into package:type/entry form; if tv_title alone were
    // missing, the message would end in :id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, lets the @NonNull return of bind and of both
    // inflate overloads hold.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
