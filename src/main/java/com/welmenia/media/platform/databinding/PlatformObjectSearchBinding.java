/*
 * Binds the platform_object_search layout, a LinearLayout root with a delete image view, a
 * TagFlowLayout, a LinearLayout last_search_root, a RecyclerView, a SmartRefreshLayout, a
 * FrameLayout search_list_root, a StateLayout and an included title bar. The title bar is not
 * stored as a view but as a nested PlatformSearchTitleBinding, built by handing its root to that
 * class's bind. inflate creates the tree and delegates to bind. bind resolves all eight entries in
 * order and builds the binding only if every lookup, including the nested one, succeeds.
 */
package com.welmenia.media.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welmenia.media.platform.R;
import com.welmenia.media.widget.statelayout.StateLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class PlatformObjectSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView deleteRecordView;

  @NonNull
  public final TagFlowLayout flowLayout;

  @NonNull
  public final LinearLayout lastSearchRoot;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final FrameLayout searchListRoot;

  @NonNull
  public final StateLayout stateLayout;

  /**
   * A nested binding rather than a view: the included title bar's root is found by the titleBar
   * id, and its back, input and search children are reached through this object.
   */
  @NonNull
  public final PlatformSearchTitleBinding titleBar;

  private PlatformObjectSearchBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView deleteRecordView, @NonNull TagFlowLayout flowLayout, @NonNull LinearLayout lastSearchRoot, @NonNull RecyclerView recycleView, @NonNull SmartRefreshLayout refreshLayout, @NonNull FrameLayout searchListRoot, @NonNull StateLayout stateLayout, @NonNull PlatformSearchTitleBinding titleBar) {
    this.rootView = rootView;
    this.deleteRecordView = deleteRecordView;
    this.flowLayout = flowLayout;
    this.lastSearchRoot = lastSearchRoot;
    this.recycleView = recycleView;
    this.refreshLayout = refreshLayout;
    this.searchListRoot = searchListRoot;
    this.stateLayout = stateLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlatformObjectSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlatformObjectSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its LayoutParams without attaching. attachToParent
    // true adds it afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.platform_object_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlatformObjectSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run from delete_record_view through state_layout and then titleBar. If flow_layout
    // is missing, id holds R.id.flow_layout when the break fires, and none of the later views, nor
    // the title bar, are searched.
    missingId: {
      id = R.id.delete_record_view;
      AppCompatImageView deleteRecordView = ViewBindings.findChildViewById(rootView, id);
      if (deleteRecordView == null) {
        break missingId;
      }

      id = R.id.flow_layout;
      TagFlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.last_search_root;
      LinearLayout lastSearchRoot = ViewBindings.findChildViewById(rootView, id);
      if (lastSearchRoot == null) {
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

      id = R.id.search_list_root;
      FrameLayout searchListRoot = ViewBindings.findChildViewById(rootView, id);
      if (searchListRoot == null) {
        break missingId;
      }

      id = R.id.state_layout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // The included root is fetched as a plain View so that PlatformSearchTitleBinding.bind can
      // check its children and cast it itself.
      View titleBar_ = ViewBindings.findChildViewById(rootView, id);
      if (titleBar_ == null) {
        break missingId;
      }
      // Failures inside the nested bind surface from there. A missing back, input or search throws
      // with that inner id rather than titleBar, and a root that is not a ConstraintLayout throws
      // ClassCastException. In either case this outer binding is never built.
      PlatformSearchTitleBinding binding_titleBar = PlatformSearchTitleBinding.bind(titleBar_);

      return new PlatformObjectSearchBinding((LinearLayout) rootView, deleteRecordView, flowLayout, lastSearchRoot, recycleView, refreshLayout, searchListRoot, stateLayout, binding_titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
