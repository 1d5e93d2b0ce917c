/*
 * Wraps the platform_social_commit_activity layout, whose LinearLayout root contains a title
 * editor, a content editor and three included sub-layouts, and exposes them as typed fields. The
 * two inflate overloads lead to bind, which checks direct children by id and passes each include
 * to its own binding class in the middle of the sequence. The first missing view at this level
 * raises an exception with its resource name, and a missing view inside the label include fails
 * inside PlatformLabelViewBinding.bind. The fields match the report commit binding except that
 * et_title and title_length_view take the place of anonymous, and tv_length is a plain TextView.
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

public final class PlatformSocialCommitActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot. The public rootView field refers to the same LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final AppCompatEditText etTitle;

  @NonNull
  public final ImagePreview imagePreview;

  /**
   * Nested binding for the label_root include. Its views are reached through this object, not as
   * fields here.
   */
  @NonNull
  public final PlatformLabelViewBinding labelRoot;

  /**
   * Filled by casting the root, so it is the same object as rootView_ and no id lookup is made for
   * it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PlatformTitleDetailBinding titleBar;

  @NonNull
  public final TextView titleLengthView;

  @NonNull
  public final LinearLayoutCompat titleRoot;

  @NonNull
  public final PlatformTopicViewBinding topicRoot;

  @NonNull
  public final AppCompatEditText tvContent;

  @NonNull
  public final TextView tvLength;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final TextView tvRule;

  private PlatformSocialCommitActivityBinding(@NonNull LinearLayout rootView_,
      @NonNull AppCompatEditText etTitle, @NonNull ImagePreview imagePreview,
      @NonNull PlatformLabelViewBinding labelRoot, @NonNull LinearLayout rootView,
      @NonNull PlatformTitleDetailBinding titleBar, @NonNull TextView titleLengthView,
      @NonNull LinearLayoutCompat titleRoot, @NonNull PlatformTopicViewBinding topicRoot,
      @NonNull AppCompatEditText tvContent, @NonNull TextView tvLength,
      @NonNull AppCompatTextView tvLocation, @NonNull TextView tvRule) {
    this.rootView_ = rootView_;
    this.etTitle = etTitle;
    this.imagePreview = imagePreview;
    this.labelRoot = labelRoot;
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.titleLengthView = titleLengthView;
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
  public static PlatformSocialCommitActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlatformSocialCommitActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, and attaching, when asked,
    // is done below with addView.
    View root = inflater.inflate(R.layout.platform_social_commit_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlatformSocialCommitActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so after a break it still holds the id whose lookup
    // failed. The checks run in the order written and stop at the first absent view.
    missingId: {
      id = R.id.et_title;
      AppCompatEditText etTitle = rootView.findViewById(id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.imagePreview;
      ImagePreview imagePreview = rootView.findViewById(id);
      if (imagePreview == null) {
        break missingId;
      }

      id = R.id.label_root;
      // Only the include's root is needed at this level. PlatformLabelViewBinding.bind then
      // searches within it and casts it to ConstraintLayout.
      View labelRoot = rootView.findViewById(id);
      if (labelRoot == null) {
        break missingId;
      }
      PlatformLabelViewBinding binding_labelRoot = PlatformLabelViewBinding.bind(labelRoot);

      // Throws ClassCastException for a root that is not a LinearLayout. It runs after et_title,
      // imagePreview and label_root have been found.
      LinearLayout rootView2 = (LinearLayout) rootView;

      id = R.id.titleBar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // PlatformTitleDetailBinding.bind runs before title_length_view and the later views are
      // checked.
      PlatformTitleDetailBinding binding_titleBar = PlatformTitleDetailBinding.bind(titleBar);

      id = R.id.title_length_view;
      TextView titleLengthView = rootView.findViewById(id);
      if (titleLengthView == null) {
        break missingId;
      }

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
      // The topic include is wrapped before the content editor and the text views after it are
      // checked.
      PlatformTopicViewBinding binding_topicRoot = PlatformTopicViewBinding.bind(topicRoot);

      id = R.id.tv_content;
      AppCompatEditText tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_length;
      TextView tvLength = rootView.findViewById(id);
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

      // The root appears twice, as rootView_ and rootView2, and the three includes are passed as
      // their nested bindings.
      return new PlatformSocialCommitActivityBinding((LinearLayout) rootView, etTitle, imagePreview,
          binding_labelRoot, rootView2, binding_titleBar, titleLengthView, titleRoot, binding_topicRoot,
          tvContent, tvLength, tvLocation, tvRule);
    }
    // Reached only via a break. getResourceName turns the numeric id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
