/*
 * Binds the news_fragment_live_descreption layout, whose SmartRefreshLayout root holds a
 * StateLayout, a NestedScrollView, a RecyclerView, btnAppointment, a liStatus LinearLayout and
 * four text views. Here refreshLayout is the root, reused without a lookup, while stateLayout is a
 * child found by id. bind checks nine children in field order and builds the holder only when all
 * are present. The first missing one is named in a NullPointerException.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.news.R;
import com.welmenia.media.widget.statelayout.StateLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * <p>
 * 直播间描述详情
 */
public final class NewsFragmentLiveDescreptionBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final AppCompatButton btnAppointment;

  @NonNull
  public final LinearLayout liStatus;

  @NonNull
  public final RecyclerView recycleView;

  /**
   * Same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * A child of the refresh root, not the root itself, so it is found by the stateLayout id and can
   * be missing.
   */
  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final AppCompatTextView tvCopyrightNotice;

  /**
   * Distinct from tvDescribe: bind reads tv_des and tv_describe separately, and both must exist.
   */
  @NonNull
  public final TextView tvDes;

  /**
   * <p>
   * 直播间描述详情
   */
  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final AppCompatTextView tvResponsibility;

  private NewsFragmentLiveDescreptionBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull AppCompatButton btnAppointment, @NonNull LinearLayout liStatus,
      @NonNull RecyclerView recycleView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull NestedScrollView scrollView, @NonNull StateLayout stateLayout,
      @NonNull AppCompatTextView tvCopyrightNotice, @NonNull TextView tvDes,
      @NonNull TextView tvDescribe, @NonNull AppCompatTextView tvResponsibility) {
    this.rootView = rootView;
    this.btnAppointment = btnAppointment;
    this.liStatus = liStatus;
    this.recycleView = recycleView;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.stateLayout = stateLayout;
    this.tvCopyrightNotice = tvCopyrightNotice;
    this.tvDes = tvDes;
    this.tvDescribe = tvDescribe;
    this.tvResponsibility = tvResponsibility;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFragmentLiveDescreptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFragmentLiveDescreptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the SmartRefreshLayout as the returned view, which bind casts
    // twice; with attachToRoot true the inflater would return the parent instead. parent must be
    // non-null when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.news_fragment_live_descreption, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFragmentLiveDescreptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_appointment;
      AppCompatButton btnAppointment = rootView.findViewById(id);
      if (btnAppointment == null) {
        break missingId;
      }

      id = R.id.li_status;
      LinearLayout liStatus = rootView.findViewById(id);
      if (liStatus == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      // No id is set for this step, so a later failure is still reported under the lookup that
      // failed. For example, a missing scrollView is reported as scrollView.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      StateLayout stateLayout = rootView.findViewById(id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.tv_copyright_notice;
      AppCompatTextView tvCopyrightNotice = rootView.findViewById(id);
      if (tvCopyrightNotice == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      TextView tvDescribe = rootView.findViewById(id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_responsibility;
      AppCompatTextView tvResponsibility = rootView.findViewById(id);
      if (tvResponsibility == null) {
        break missingId;
      }

      return new NewsFragmentLiveDescreptionBinding((SmartRefreshLayout) rootView, btnAppointment,
          liStatus, recycleView, refreshLayout, scrollView, stateLayout, tvCopyrightNotice, tvDes,
          tvDescribe, tvResponsibility);
    }
    // With nine lookups in order, the reported id is always the earliest absent one. A layout
    // missing tv_des and tv_responsibility reports only tv_des.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
