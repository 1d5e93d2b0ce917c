/*
 * Wraps the platform_report_commit layout, whose LinearLayout root contains three included
 * sub-layouts, and exposes its views as typed fields. Both inflate overloads end in bind, which
 * checks the direct children by id and passes each included view to the binding class for that
 * sub-layout. Those nested bindings are therefore built partway through the outer lookup sequence.
 * A missing view at this level aborts construction with an exception that names its id, and a
 * missing view inside the label include aborts it through PlatformLabelViewBinding.bind.
 */
package com.welmenia.media.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.platform.R;
import com.welmenia.media.platform.ui.view.ImagePreview;
import com.welmenia.media.widget.SwitchButton;

public final class PlatformReportCommitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final SwitchButton anonymous;

  @NonNull
  public final ImagePreview imagePreview;

  /**
   * Nested binding over the label_root include, so the views inside that include are reached
   * through this field rather than directly.
   */
  @NonNull
  public final PlatformLabelViewBinding labelRoot;

  /**
   * Same object as rootView_, because bind fills it by casting the root and does no lookup for it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PlatformTitleDetailBinding titleBar;

  @NonNull
  public final LinearLayoutCompat titleRoot;

  @NonNull
  public final PlatformTopicViewBinding topicRoot;

  @NonNull
  public final AppCompatEditText tvContent;

  @NonNull
  public final AppCompatTextView tvLength;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final TextView tvRule;

  private PlatformReportCommitBinding(@NonNull LinearLayout rootView_,
      @NonNull SwitchButton anonymous, @NonNull ImagePreview imagePreview,
      @NonNull PlatformLabelViewBinding labelRoot, @NonNull LinearLayout rootView,
      @NonNull PlatformTitleDetailBinding titleBar, @NonNull LinearLayoutCompat titleRoot,
      @NonNull PlatformTopicViewBinding topicRoot, @NonNull AppCompatEditText tvContent,
      @NonNull AppCompatTextView tvLength, @NonNull AppCompatTextView tvLocation,
      @NonNull TextView tvRule) {
    this.rootView_ = rootView_;
    this.anonymous = anonymous;
    this.imagePreview = imagePreview;
    this.labelRoot = labelRoot;
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.titleRoot = titleRoot;
    this.topicRoot = topicRoot;
    this.tvContent = tvContent;
    this.tvLength = tvLength;
    this.tvLocation = tvLocation;
    this.tvRule = tvRule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static PlatformReportCommitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlatformReportCommitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view by hand, so the inflated root, not the
    // parent, reaches bind.
    View root = inflater.inflate(R.layout.platform_report_commit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlatformReportCommitBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and id is reassigned before each search so that, at a break, it
    // still holds the id whose search returned null.
    missingId: {
      id = R.id.anonymous;
      SwitchButton anonymous = rootView.findViewById(id);
      if (anonymous == null) {
        break missingId;
      }

      id = R.id.imagePreview;
      ImagePreview imagePreview = rootView.findViewById(id);
      if (imagePreview == null) {
        break missingId;
      }

      id = R.id.label_root;
      // Fetched as a plain View because only its subtree matters here.
      // PlatformLabelViewBinding.bind then searches inside it and casts it to ConstraintLayout,
      // throwing if that cast fails or if one of its own views is missing.
      View labelRoot = rootView.findViewById(id);
      if (labelRoot == null) {
        break missingId;
      }
      PlatformLabelViewBinding binding_labelRoot = PlatformLabelViewBinding.bind(labelRoot);

      // Throws ClassCastException if the root is not a LinearLayout. Because it comes after the
      // label_root check, a missing label_root is reported first.
      LinearLayout rootView2 = (LinearLayout) rootView;

      id = R.id.titleBar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // Any checks that PlatformTitleDetailBinding.bind makes run here, before titleRoot and the
      // later views are looked up.
      PlatformTitleDetailBinding binding_titleBar = PlatformTitleDetailBinding.bind(titleBar);

      id = R.id.titleRoot;
      LinearLayoutCompat titleRoot = rootView.findViewById(id);
      if (titleRoot == null) {
        break missingId;
      }

      id = R.id.topic_root;
      View topicRoot = rootView.findViewById(id);
      if (topicRoot == null) {
        break missingId;
      }
      // The topic include is wrapped before tv_content and the remaining direct children are
      // checked.
      PlatformTopicViewBinding binding_topicRoot = PlatformTopicViewBinding.bind(topicRoot);

      id = R.id.tv_content;
      AppCompatEditText tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_length;
      AppCompatTextView tvLength = rootView.findViewById(id);
      if (tvLength == null) {
        break missingId;
      }

      id = R.id.tv_location;
      AppCompatTextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = rootView.findViewById(id);
      if (tvRule == null) {
        break missingId;
      }

      // The root is passed twice, once for getRoot and once as the public rootView field. The
      // three included views are passed as their nested bindings, not as raw views.
      return new PlatformReportCommitBinding((LinearLayout) rootView, anonymous, imagePreview,
          binding_labelRoot, rootView2, binding_titleBar, titleRoot, binding_topicRoot, tvContent,
          tvLength, tvLocation, tvRule);
    }
    // Reached only by a break, so id is the first view in the order above that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
