/*
 * Holds typed references to the views of the platform_activity_search layout so callers can reach
 * them without repeated lookups. A caller either inflates the layout through inflate, which hands
 * the new root to bind, or passes an already inflated root straight to bind. bind resolves every
 * child by id before building the instance, so a constructed binding never holds a null field. Any
 * absent view aborts with a NullPointerException that names its resource.
 */
package com.welmenia.media.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welmenia.media.editable.ClearEditText;
import com.welmenia.media.platform.R;
import com.welmenia.media.widget.statelayout.StateLayout;

public final class PlatformActivitySearchBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind casts the supplied view to LinearLayout,
   * so a root of another type fails with ClassCastException before any instance exists.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final ClearEditText input;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView search;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final LinearLayout titleRoot;

  @NonNull
  public final TextView tvType;

  private PlatformActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView back, @NonNull ClearEditText input, @NonNull RecyclerView recycleView, @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView search, @NonNull StateLayout stateLayout, @NonNull LinearLayout titleRoot, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.back = back;
    this.input = input;
    this.recycleView = recycleView;
    this.refreshLayout = refreshLayout;
    this.search = search;
    this.stateLayout = stateLayout;
    this.titleRoot = titleRoot;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlatformActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlatformActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root rather than the
    // parent. The parent is still passed so the root receives LayoutParams built from it.
    // Attaching happens manually below and needs a non-null parent: attachToParent true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.platform_activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlatformActivitySearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before searching, so when a lookup yields null and breaks out of
    // this block, id still names the absent view. For example, if back and input resolve but
    // recycle_view does not, the message reports the recycle_view resource and the later views are
    // never searched.
    missingId: {
      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.input;
      ClearEditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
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

      id = R.id.search;
      TextView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.state_layout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.title_root;
      LinearLayout titleRoot = ViewBindings.findChildViewById(rootView, id);
      if (titleRoot == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new PlatformActivitySearchBinding((LinearLayout) rootView, back, input, recycleView, refreshLayout, search, stateLayout, titleRoot, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
