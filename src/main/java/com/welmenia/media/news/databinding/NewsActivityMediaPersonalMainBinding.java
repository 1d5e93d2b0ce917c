/*
 * Binds the views of the news_activity_media_personal_main layout (app bar, collapsing toolbar,
 * profile header, counters, follow control, tab strip and pager) into one object of typed, final
 * fields. inflate creates the view tree and hands it to bind. bind checks the required ids one by
 * one and, only if all are present, passes the views to the private constructor. The root must be
 * a StateLayout, which serves both as getRoot's result and as the stateLayout field. A layout that
 * lacks any listed id, or gives one to a view of the wrong class, makes bind throw instead of
 * returning a partial binding.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.welmenia.media.expandabletextview.SpannableTextView;
import com.welmenia.media.imageview.CircleImageView;
import com.welmenia.media.news.R;
import com.welmenia.media.style.widget.followView.FollowView;
import com.welmenia.media.widget.statelayout.StateLayout;
import com.welmenia.media.widget.tablayout.SlidingTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class NewsActivityMediaPersonalMainBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to StateLayout; getRoot is the only way out for it.
   */
  @NonNull
  private final StateLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final CollapsingToolbarLayout collapse;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivHeader;

  @NonNull
  public final AppCompatImageView ivHeaderRe;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final LinearLayoutCompat llCount;

  @NonNull
  public final LinearLayoutCompat llTitleLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Refers to the same object as rootView, because bind fills both from the root itself rather
   * than from a child lookup.
   */
  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final CircleImageView titleBarHeader;

  @NonNull
  public final AppCompatTextView titleBarView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final SpannableTextView tvDescribe;

  @NonNull
  public final AppCompatTextView tvExposureNum;

  @NonNull
  public final AppCompatTextView tvFansNum;

  @NonNull
  public final FollowView tvFollow;

  @NonNull
  public final AppCompatTextView tvGrade;

  @NonNull
  public final AppCompatTextView tvIp;

  @NonNull
  public final AppCompatTextView tvLikeNum;

  /**
   * Declared as plain View, so whatever view carries R.id.view satisfies the lookup regardless of
   * its class.
   */
  @NonNull
  public final View view;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final View viewTabDivider;

  /**
   * Arguments are stored by position, and several share a type (six AppCompatTextView, four
   * AppCompatImageView, three LinearLayoutCompat, two CircleImageView, two View). A reordered call
   * would still compile but wire fields to the wrong views.
   */
  private NewsActivityMediaPersonalMainBinding(@NonNull StateLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CircleImageView avatar,
      @NonNull CollapsingToolbarLayout collapse, @NonNull CoordinatorLayout coordinator,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivHeader,
      @NonNull AppCompatImageView ivHeaderRe, @NonNull AppCompatImageView ivShare,
      @NonNull LinearLayoutCompat llContent, @NonNull LinearLayoutCompat llCount,
      @NonNull LinearLayoutCompat llTitleLayout, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull StateLayout stateLayout, @NonNull SlidingTabLayout tabLayout,
      @NonNull CircleImageView titleBarHeader, @NonNull AppCompatTextView titleBarView,
      @NonNull TextView titleView, @NonNull Toolbar toolbar, @NonNull SpannableTextView tvDescribe,
      @NonNull AppCompatTextView tvExposureNum, @NonNull AppCompatTextView tvFansNum,
      @NonNull FollowView tvFollow, @NonNull AppCompatTextView tvGrade,
      @NonNull AppCompatTextView tvIp, @NonNull AppCompatTextView tvLikeNum, @NonNull View view,
      @NonNull ViewPager viewPager, @NonNull View viewTabDivider) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.avatar = avatar;
    this.collapse = collapse;
    this.coordinator = coordinator;
    this.ivBack = ivBack;
    this.ivHeader = ivHeader;
    this.ivHeaderRe = ivHeaderRe;
    this.ivShare = ivShare;
    this.llContent = llContent;
    this.llCount = llCount;
    this.llTitleLayout = llTitleLayout;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
    this.tabLayout = tabLayout;
    this.titleBarHeader = titleBarHeader;
    this.titleBarView = titleBarView;
    this.titleView = titleView;
    this.toolbar = toolbar;
    this.tvDescribe = tvDescribe;
    this.tvExposureNum = tvExposureNum;
    this.tvFansNum = tvFansNum;
    this.tvFollow = tvFollow;
    this.tvGrade = tvGrade;
    this.tvIp = tvIp;
    this.tvLikeNum = tvLikeNum;
    this.view = view;
    this.viewPager = viewPager;
    this.viewTabDivider = viewTabDivider;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsActivityMediaPersonalMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build LayoutParams for the root's layout_
    // attributes, and the result stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsActivityMediaPersonalMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false, so the returned view is the layout's
    // own root; attaching here would return the parent and break the cast in bind.
    View root = inflater.inflate(R.layout.news_activity_media_personal_main, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, and then parent must not be null, or addView
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsActivityMediaPersonalMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and the first failure ends the block. If app_bar_layout and
    // avatar were both missing, only app_bar_layout would be reported, because id is overwritten
    // only when a lookup succeeds and the next one starts.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.avatar;
      CircleImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.collapse;
      CollapsingToolbarLayout collapse = rootView.findViewById(id);
      if (collapse == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = rootView.findViewById(id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_header;
      AppCompatImageView ivHeader = rootView.findViewById(id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_header_re;
      AppCompatImageView ivHeaderRe = rootView.findViewById(id);
      if (ivHeaderRe == null) {
        break missingId;
      }

      id = R.id.iv_share;
      AppCompatImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayoutCompat llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_count;
      LinearLayoutCompat llCount = rootView.findViewById(id);
      if (llCount == null) {
        break missingId;
      }

      id = R.id.ll_title_layout;
      LinearLayoutCompat llTitleLayout = rootView.findViewById(id);
      if (llTitleLayout == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root is taken as the state layout directly, so nothing can be missing here and id
      // keeps its previous value.
      StateLayout stateLayout = (StateLayout) rootView;

      id = R.id.tabLayout;
      SlidingTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.titleBarHeader;
      CircleImageView titleBarHeader = rootView.findViewById(id);
      if (titleBarHeader == null) {
        break missingId;
      }

      id = R.id.titleBarView;
      AppCompatTextView titleBarView = rootView.findViewById(id);
      if (titleBarView == null) {
        break missingId;
      }

      id = R.id.title_view;
      // Typed as TextView, so an AppCompatTextView or any other TextView subclass with this id is
      // accepted.
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      SpannableTextView tvDescribe = rootView.findViewById(id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_exposure_num;
      AppCompatTextView tvExposureNum = rootView.findViewById(id);
      if (tvExposureNum == null) {
        break missingId;
      }

      id = R.id.tv_fans_num;
      AppCompatTextView tvFansNum = rootView.findViewById(id);
      if (tvFansNum == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      FollowView tvFollow = rootView.findViewById(id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_grade;
      AppCompatTextView tvGrade = rootView.findViewById(id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tv_ip;
      AppCompatTextView tvIp = rootView.findViewById(id);
      if (tvIp == null) {
        break missingId;
      }

      id = R.id.tv_like_num;
      AppCompatTextView tvLikeNum = rootView.findViewById(id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // Typed as the androidx.viewpager ViewPager, so a ViewPager2 under this id would fail the
      // assignment cast with ClassCastException.
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_tab_divider;
      // Last check. From here on every local is non-null, which the constructor's @NonNull
      // parameters rely on.
      View viewTabDivider = rootView.findViewById(id);
      if (viewTabDivider == null) {
        break missingId;
      }

      // rootView and stateLayout both receive the root. The remaining arguments must follow the
      // constructor's parameter order exactly.
      return new NewsActivityMediaPersonalMainBinding((StateLayout) rootView, appBarLayout, avatar,
          collapse, coordinator, ivBack, ivHeader, ivHeaderRe, ivShare, llContent, llCount,
          llTitleLayout, refreshLayout, stateLayout, tabLayout, titleBarHeader, titleBarView,
          titleView, toolbar, tvDescribe, tvExposureNum, tvFansNum, tvFollow, tvGrade, tvIp,
          tvLikeNum, view, viewPager, viewTabDivider);
    }
    // getResourceName turns the stored id into its full package:type/entry name. If tv_ip were
    // absent, the text would end in :id/tv_ip.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name, so a layout that drops or renames a
    // required id fails at bind time rather than later when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
