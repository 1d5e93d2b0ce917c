/*
 * Holds typed references to the views of the center_fragment_main layout, whose root is a
 * StateLayout, so callers can use fields instead of repeated lookups. Both inflate overloads build
 * the view tree from that layout and hand its root to bind. bind looks up each child by resource
 * ID, wraps the nested client-stay-time include in its own binding, and passes everything to the
 * private constructor. A layout missing a required ID makes bind throw a NullPointerException
 * naming the first absent ID, and a root that is not a StateLayout fails the casts in bind.
 * Instances only hold these references and keep no other state.
 */
package com.welmenia.media.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.background.view.BLConstraintLayout;
import com.welmenia.media.background.view.BLFrameLayout;
import com.welmenia.media.background.view.BLImageView;
import com.welmenia.media.background.view.BLTextView;
import com.welmenia.media.center.R;
import com.welmenia.media.imageview.CircleImageView;
import com.welmenia.media.imageview.RoundRectImageView;
import com.welmenia.media.widget.scrollview.JudgeNestedScrollView;
import com.welmenia.media.widget.statelayout.StateLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Immutable holder: every field is final and set once by the private constructor, so inflate and
 * bind are the only ways to get an instance.
 */
public final class CenterFragmentMainBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind casts the same view into stateLayout as
   * well, so both fields refer to one object.
   */
  @NonNull
  private final StateLayout rootView;

  @NonNull
  public final AppCompatImageView btnAdb;

  @NonNull
  public final BLTextView btnEarnIntegral;

  @NonNull
  public final AppCompatTextView btnIntegral;

  @NonNull
  public final BLConstraintLayout clSign;

  @NonNull
  public final BLConstraintLayout clTaskCenter;

  @NonNull
  public final BLFrameLayout flClientStayTimeContainer;

  @NonNull
  public final RoundRectImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivHeader;

  @NonNull
  public final AppCompatImageView ivInform;

  @NonNull
  public final BLImageView ivIntegral;

  @NonNull
  public final AppCompatImageView ivSettings;

  @NonNull
  public final AppCompatImageView ivSign;

  @NonNull
  public final RecyclerView recTask;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * A nested binding for an included layout rather than a bare view, so its child views are
   * reached through that object's own fields; it is created by
   * CenterLayoutClientStayTimeBinding.bind while this class's bind runs.
   */
  @NonNull
  public final CenterLayoutClientStayTimeBinding rootClientStayTime;

  @NonNull
  public final LinearLayout rootLogin;

  @NonNull
  public final JudgeNestedScrollView scrollView;

  /**
   * The same object as the root view, not a separate child: bind assigns it from the cast root
   * instead of a lookup.
   */
  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final CircleImageView titleBarHeader;

  @NonNull
  public final LinearLayoutCompat titleRoot;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final LinearLayoutCompat toolbar;

  @NonNull
  public final AppCompatTextView tvAppointment;

  @NonNull
  public final AppCompatTextView tvAttribution;

  @NonNull
  public final TextView tvCheckSignDate;

  @NonNull
  public final AppCompatTextView tvComment;

  @NonNull
  public final AppCompatTextView tvCurrentIntegral;

  @NonNull
  public final AppCompatTextView tvFavorites;

  @NonNull
  public final AppCompatTextView tvHistory;

  @NonNull
  public final AppCompatTextView tvMember;

  @NonNull
  public final TextView tvMoreTask;

  @NonNull
  public final AppCompatTextView tvSignDaily;

  @NonNull
  public final AppCompatTextView tvSignIn;

  @NonNull
  public final AppCompatTextView tvSignNumber;

  @NonNull
  public final AppCompatTextView tvTaskCenter;

  @NonNull
  public final AppCompatTextView tvTotalSignedDays;

  @NonNull
  public final AppCompatTextView tvUserName;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null. The
   * argument order must match the order bind passes them, because many adjacent parameters share a
   * type and a swap would still compile.
   */
  private CenterFragmentMainBinding(@NonNull StateLayout rootView,
      @NonNull AppCompatImageView btnAdb, @NonNull BLTextView btnEarnIntegral,
      @NonNull AppCompatTextView btnIntegral, @NonNull BLConstraintLayout clSign,
      @NonNull BLConstraintLayout clTaskCenter, @NonNull BLFrameLayout flClientStayTimeContainer,
      @NonNull RoundRectImageView ivAvatar, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivHeader, @NonNull AppCompatImageView ivInform,
      @NonNull BLImageView ivIntegral, @NonNull AppCompatImageView ivSettings,
      @NonNull AppCompatImageView ivSign, @NonNull RecyclerView recTask,
      @NonNull RecyclerView recycleView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull CenterLayoutClientStayTimeBinding rootClientStayTime,
      @NonNull LinearLayout rootLogin, @NonNull JudgeNestedScrollView scrollView,
      @NonNull StateLayout stateLayout, @NonNull CircleImageView titleBarHeader,
      @NonNull LinearLayoutCompat titleRoot, @NonNull AppCompatTextView titleView,
      @NonNull LinearLayoutCompat toolbar, @NonNull AppCompatTextView tvAppointment,
      @NonNull AppCompatTextView tvAttribution, @NonNull TextView tvCheckSignDate,
      @NonNull AppCompatTextView tvComment, @NonNull AppCompatTextView tvCurrentIntegral,
      @NonNull AppCompatTextView tvFavorites, @NonNull AppCompatTextView tvHistory,
      @NonNull AppCompatTextView tvMember, @NonNull TextView tvMoreTask,
      @NonNull AppCompatTextView tvSignDaily, @NonNull AppCompatTextView tvSignIn,
      @NonNull AppCompatTextView tvSignNumber, @NonNull AppCompatTextView tvTaskCenter,
      @NonNull AppCompatTextView tvTotalSignedDays, @NonNull AppCompatTextView tvUserName) {
    this.rootView = rootView;
    this.btnAdb = btnAdb;
    this.btnEarnIntegral = btnEarnIntegral;
    this.btnIntegral = btnIntegral;
    this.clSign = clSign;
    this.clTaskCenter = clTaskCenter;
    this.flClientStayTimeContainer = flClientStayTimeContainer;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivHeader = ivHeader;
    this.ivInform = ivInform;
    this.ivIntegral = ivIntegral;
    this.ivSettings = ivSettings;
    this.ivSign = ivSign;
    this.recTask = recTask;
    this.recycleView = recycleView;
    this.refreshLayout = refreshLayout;
    this.rootClientStayTime = rootClientStayTime;
    this.rootLogin = rootLogin;
    this.scrollView = scrollView;
    this.stateLayout = stateLayout;
    this.titleBarHeader = titleBarHeader;
    this.titleRoot = titleRoot;
    this.titleView = titleView;
    this.toolbar = toolbar;
    this.tvAppointment = tvAppointment;
    this.tvAttribution = tvAttribution;
    this.tvCheckSignDate = tvCheckSignDate;
    this.tvComment = tvComment;
    this.tvCurrentIntegral = tvCurrentIntegral;
    this.tvFavorites = tvFavorites;
    this.tvHistory = tvHistory;
    this.tvMember = tvMember;
    this.tvMoreTask = tvMoreTask;
    this.tvSignDaily = tvSignDaily;
    this.tvSignIn = tvSignIn;
    this.tvSignNumber = tvSignNumber;
    this.tvTaskCenter = tvTaskCenter;
    this.tvTotalSignedDays = tvTotalSignedDays;
    this.tvUserName = tvUserName;
  }

  /**
   * Narrows the View return type of ViewBinding to StateLayout so callers need no cast.
   */
  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container; use the
   * three-argument form when the parent is known.
   */
  @NonNull
  public static CenterFragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static CenterFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are generated for that container.
    // Attaching is always left false here and done by hand below, so the inflater returns the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.center_fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind performs all the ID lookups, so an inflated layout missing a required view throws here,
    // after the root may already have been added to parent.
    return bind(root);
  }

  /**
   * Accepts a view already inflated from center_fragment_main, such as the root a fragment
   * receives. The lookups run in the fixed order below and stop at the first absent ID.
   */
  @NonNull
  public static CenterFragmentMainBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be named in the error.
    int id;
    // Labeled block: each null check breaks out to the error path after the block, and only the
    // return at its end leaves the method normally. For example, if both tv_sign_in and
    // tv_userName were absent, id would still hold R.id.tv_sign_in at the break, and only that
    // name would appear in the message.
    missingId: {
      id = R.id.btn_adb;
      // findViewById searches the whole subtree of rootView. If a view with this ID exists but has
      // another class, the assignment fails with ClassCastException rather than taking the null
      // branch.
      AppCompatImageView btnAdb = rootView.findViewById(id);
      if (btnAdb == null) {
        break missingId;
      }

      id = R.id.btn_earn_integral;
      BLTextView btnEarnIntegral = rootView.findViewById(id);
      if (btnEarnIntegral == null) {
        break missingId;
      }

      id = R.id.btn_integral;
      AppCompatTextView btnIntegral = rootView.findViewById(id);
      if (btnIntegral == null) {
        break missingId;
      }

      id = R.id.cl_sign;
      BLConstraintLayout clSign = rootView.findViewById(id);
      if (clSign == null) {
        break missingId;
      }

      id = R.id.cl_task_center;
      BLConstraintLayout clTaskCenter = rootView.findViewById(id);
      if (clTaskCenter == null) {
        break missingId;
      }

      id = R.id.fl_client_stay_time_container;
      BLFrameLayout flClientStayTimeContainer = rootView.findViewById(id);
      if (flClientStayTimeContainer == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundRectImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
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

      id = R.id.iv_inform;
      AppCompatImageView ivInform = rootView.findViewById(id);
      if (ivInform == null) {
        break missingId;
      }

      id = R.id.iv_integral;
      BLImageView ivIntegral = rootView.findViewById(id);
      if (ivIntegral == null) {
        break missingId;
      }

      id = R.id.iv_settings;
      AppCompatImageView ivSettings = rootView.findViewById(id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.iv_sign;
      AppCompatImageView ivSign = rootView.findViewById(id);
      if (ivSign == null) {
        break missingId;
      }

      id = R.id.rec_task;
      RecyclerView recTask = rootView.findViewById(id);
      if (recTask == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.root_client_stay_time;
      // Looked up as a plain View because the included layout's root is handed to the nested
      // binding, not stored directly.
      View rootClientStayTime = rootView.findViewById(id);
      if (rootClientStayTime == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates straight out of this method, bypassing the
      // missing-ID error path after the block.
      CenterLayoutClientStayTimeBinding binding_rootClientStayTime = CenterLayoutClientStayTimeBinding.bind(rootClientStayTime);

      id = R.id.root_login;
      LinearLayout rootLogin = rootView.findViewById(id);
      if (rootLogin == null) {
        break missingId;
      }

      id = R.id.scrollView;
      JudgeNestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // No lookup here: the root itself is the state layout, so this cast throws
      // ClassCastException if bind is given a root of another type.
      StateLayout stateLayout = (StateLayout) rootView;

      id = R.id.titleBarHeader;
      CircleImageView titleBarHeader = rootView.findViewById(id);
      if (titleBarHeader == null) {
        break missingId;
      }

      id = R.id.titleRoot;
      LinearLayoutCompat titleRoot = rootView.findViewById(id);
      if (titleRoot == null) {
        break missingId;
      }

      id = R.id.titleView;
      AppCompatTextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayoutCompat toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_appointment;
      AppCompatTextView tvAppointment = rootView.findViewById(id);
      if (tvAppointment == null) {
        break missingId;
      }

      id = R.id.tv_attribution;
      AppCompatTextView tvAttribution = rootView.findViewById(id);
      if (tvAttribution == null) {
        break missingId;
      }

      id = R.id.tv_check_sign_date;
      TextView tvCheckSignDate = rootView.findViewById(id);
      if (tvCheckSignDate == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      AppCompatTextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_current_integral;
      AppCompatTextView tvCurrentIntegral = rootView.findViewById(id);
      if (tvCurrentIntegral == null) {
        break missingId;
      }

      id = R.id.tv_favorites;
      AppCompatTextView tvFavorites = rootView.findViewById(id);
      if (tvFavorites == null) {
        break missingId;
      }

      id = R.id.tv_history;
      AppCompatTextView tvHistory = rootView.findViewById(id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tv_member;
      AppCompatTextView tvMember = rootView.findViewById(id);
      if (tvMember == null) {
        break missingId;
      }

      id = R.id.tv_more_task;
      TextView tvMoreTask = rootView.findViewById(id);
      if (tvMoreTask == null) {
        break missingId;
      }

      id = R.id.tv_sign_daily;
      AppCompatTextView tvSignDaily = rootView.findViewById(id);
      if (tvSignDaily == null) {
        break missingId;
      }

      id = R.id.tv_sign_in;
      AppCompatTextView tvSignIn = rootView.findViewById(id);
      if (tvSignIn == null) {
        break missingId;
      }

      id = R.id.tv_sign_number;
      AppCompatTextView tvSignNumber = rootView.findViewById(id);
      if (tvSignNumber == null) {
        break missingId;
      }

      id = R.id.tv_task_center;
      AppCompatTextView tvTaskCenter = rootView.findViewById(id);
      if (tvTaskCenter == null) {
        break missingId;
      }

      id = R.id.tv_total_signed_days;
      AppCompatTextView tvTotalSignedDays = rootView.findViewById(id);
      if (tvTotalSignedDays == null) {
        break missingId;
      }

      id = R.id.tv_userName;
      AppCompatTextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so rootView and stateLayout end up as the
      // same object.
      return new CenterFragmentMainBinding((StateLayout) rootView, btnAdb, btnEarnIntegral,
          btnIntegral, clSign, clTaskCenter, flClientStayTimeContainer, ivAvatar, ivBack, ivHeader,
          ivInform, ivIntegral, ivSettings, ivSign, recTask, recycleView, refreshLayout,
          binding_rootClientStayTime, rootLogin, scrollView, stateLayout, titleBarHeader, titleRoot,
          titleView, toolbar, tvAppointment, tvAttribution, tvCheckSignDate, tvComment,
          tvCurrentIntegral, tvFavorites, tvHistory, tvMember, tvMoreTask, tvSignDaily, tvSignIn,
          tvSignNumber, tvTaskCenter, tvTotalSignedDays, tvUserName);
    }
    // Turns the numeric ID left in id by the failing lookup into its resource name, so the error
    // identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
