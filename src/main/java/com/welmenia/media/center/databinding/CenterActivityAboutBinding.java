/*
 * Wraps the views of the center_activity_about layout in one object, so callers reach each child
 * through a typed final field instead of searching by id. Callers get an instance from either
 * inflate overload, which inflates the layout and hands its root to bind, or by calling bind on a
 * view tree they already have. bind looks up each child in a fixed order and stops at the first
 * one that is absent, throwing with that id's resource name. Otherwise it passes all views to the
 * private constructor, so every public field of a returned instance is non-null. The root must be
 * a LinearLayout, and both getRoot and the rootView field return it.
 */
package com.welmenia.media.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.center.R;
import com.welmenia.media.imageview.RoundRectImageView;
import com.welmenia.media.widget.toolbar.TitleBar;

public final class CenterActivityAboutBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind passes the same LinearLayout for this field and for the public
   * rootView field, so the two always refer to one view.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final ConstraintLayout agreementRoot;

  @NonNull
  public final ConstraintLayout applyReportAgreementRoot;

  @NonNull
  public final View dividerAgreement;

  @NonNull
  public final View dividerApplyReport;

  @NonNull
  public final View dividerPrivacyPolicy;

  @NonNull
  public final RelativeLayout iconRoot;

  @NonNull
  public final RoundRectImageView iconView;

  @NonNull
  public final AppCompatImageView ivGo;

  @NonNull
  public final AppCompatImageView ivLogoAttribution;

  @NonNull
  public final ConstraintLayout privacyPolicyRoot;

  @NonNull
  public final LinearLayoutCompat protocolRoot;

  /**
   * Same object as rootView_, exposed publicly; it is the cast root itself, not a child found by
   * id.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvAppCertificate;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvAgreement;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPrivacyPolicy;

  @NonNull
  public final AppCompatTextView tvReport;

  @NonNull
  public final AppCompatTextView tvVersion;

  /**
   * Private so that instances come only from bind, which hands over views it has already checked
   * for null; the constructor only stores references and checks nothing itself.
   */
  private CenterActivityAboutBinding(@NonNull LinearLayout rootView_,
      @NonNull ConstraintLayout agreementRoot, @NonNull ConstraintLayout applyReportAgreementRoot,
      @NonNull View dividerAgreement, @NonNull View dividerApplyReport,
      @NonNull View dividerPrivacyPolicy, @NonNull RelativeLayout iconRoot,
      @NonNull RoundRectImageView iconView, @NonNull AppCompatImageView ivGo,
      @NonNull AppCompatImageView ivLogoAttribution, @NonNull ConstraintLayout privacyPolicyRoot,
      @NonNull LinearLayoutCompat protocolRoot, @NonNull LinearLayout rootView,
      @NonNull RecyclerView rvAppCertificate, @NonNull TitleBar titleBar,
      @NonNull AppCompatTextView tvAgreement, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvPrivacyPolicy, @NonNull AppCompatTextView tvReport,
      @NonNull AppCompatTextView tvVersion) {
    this.rootView_ = rootView_;
    this.agreementRoot = agreementRoot;
    this.applyReportAgreementRoot = applyReportAgreementRoot;
    this.dividerAgreement = dividerAgreement;
    this.dividerApplyReport = dividerApplyReport;
    this.dividerPrivacyPolicy = dividerPrivacyPolicy;
    this.iconRoot = iconRoot;
    this.iconView = iconView;
    this.ivGo = ivGo;
    this.ivLogoAttribution = ivLogoAttribution;
    this.privacyPolicyRoot = privacyPolicyRoot;
    this.protocolRoot = protocolRoot;
    this.rootView = rootView;
    this.rvAppCertificate = rvAppCertificate;
    this.titleBar = titleBar;
    this.tvAgreement = tvAgreement;
    this.tvName = tvName;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvReport = tvReport;
    this.tvVersion = tvVersion;
  }

  /**
   * Returns the top of the bound tree; after the one-argument inflate it has no parent, so the
   * caller must place it in a hierarchy.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static CenterActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater never attaches and returns the layout's own root rather
    // than the parent, which is what bind needs; a given parent still lets the inflater build
    // layout params for the root.
    View root = inflater.inflate(R.layout.center_activity_about, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent is dereferenced here, so it must be
      // non-null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterActivityAboutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A lookup that returns null breaks out of this labelled block with id still set to that
    // view's id and skips the remaining lookups, so only the first absent view in this order is
    // reported even if several are missing.
    missingId: {
      id = R.id.agreement_root;
      ConstraintLayout agreementRoot = rootView.findViewById(id);
      if (agreementRoot == null) {
        break missingId;
      }

      id = R.id.apply_report_agreement_root;
      ConstraintLayout applyReportAgreementRoot = rootView.findViewById(id);
      if (applyReportAgreementRoot == null) {
        break missingId;
      }

      id = R.id.divider_agreement;
      View dividerAgreement = rootView.findViewById(id);
      if (dividerAgreement == null) {
        break missingId;
      }

      id = R.id.divider_apply_report;
      View dividerApplyReport = rootView.findViewById(id);
      if (dividerApplyReport == null) {
        break missingId;
      }

      id = R.id.divider_privacy_policy;
      View dividerPrivacyPolicy = rootView.findViewById(id);
      if (dividerPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.icon_root;
      RelativeLayout iconRoot = rootView.findViewById(id);
      if (iconRoot == null) {
        break missingId;
      }

      id = R.id.icon_view;
      RoundRectImageView iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.iv_go;
      AppCompatImageView ivGo = rootView.findViewById(id);
      if (ivGo == null) {
        break missingId;
      }

      id = R.id.iv_logo_attribution;
      AppCompatImageView ivLogoAttribution = rootView.findViewById(id);
      if (ivLogoAttribution == null) {
        break missingId;
      }

      id = R.id.privacy_policy_root;
      ConstraintLayout privacyPolicyRoot = rootView.findViewById(id);
      if (privacyPolicyRoot == null) {
        break missingId;
      }

      id = R.id.protocol_root;
      LinearLayoutCompat protocolRoot = rootView.findViewById(id);
      if (protocolRoot == null) {
        break missingId;
      }

      // The root is cast rather than found by id, and a root that is not a LinearLayout fails here
      // with ClassCastException. Because this sits between the protocol_root and
      // rv_app_certificate lookups, a missing view earlier in the order is reported first.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.rv_app_certificate;
      RecyclerView rvAppCertificate = rootView.findViewById(id);
      if (rvAppCertificate == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      AppCompatTextView tvAgreement = rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      AppCompatTextView tvPrivacyPolicy = rootView.findViewById(id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_report;
      AppCompatTextView tvReport = rootView.findViewById(id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tv_version;
      AppCompatTextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootLayout is passed twice, filling both
      // rootView_ and rootView.
      return new CenterActivityAboutBinding(rootLayout, agreementRoot,
          applyReportAgreementRoot, dividerAgreement, dividerApplyReport, dividerPrivacyPolicy,
          iconRoot, iconView, ivGo, ivLogoAttribution, privacyPolicyRoot, protocolRoot, rootLayout,
          rvAppCertificate, titleBar, tvAgreement, tvName, tvPrivacyPolicy, tvReport, tvVersion);
    }
    // Example: if tv_name were absent, id still holds R.id.tv_name here, getResourceName gives a
    // package:id/tv_name style name, and that name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
