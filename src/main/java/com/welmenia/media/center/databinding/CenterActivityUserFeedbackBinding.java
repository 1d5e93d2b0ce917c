/*
 * Holds the views of center_activity_user_feedback: a LinearLayout root with an AppCompatEditText,
 * a nested LinearLayout, a TitleBar and two AppCompatTextView children. A binding comes either
 * from inflate, which builds the tree and forwards its root to bind, or from bind on an existing
 * tree. Either way, all five fields are set together or an exception is thrown.
 */
package com.welmenia.media.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.center.R;
import com.welmenia.media.widget.toolbar.TitleBar;

public final class CenterActivityUserFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etContent;

  /**
   * A LinearLayout child distinct from the root: the root is reached through getRoot, and this one
   * through the ll_question id.
   */
  @NonNull
  public final LinearLayout llQuestion;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final AppCompatTextView tvSubmit;

  private CenterActivityUserFeedbackBinding(@NonNull LinearLayout rootView, @NonNull AppCompatEditText etContent, @NonNull LinearLayout llQuestion, @NonNull TitleBar titleBar, @NonNull AppCompatTextView tvCount, @NonNull AppCompatTextView tvSubmit) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.llQuestion = llQuestion;
    this.titleBar = titleBar;
    this.tvCount = tvCount;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CenterActivityUserFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterActivityUserFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater build the root's layout
    // parameters from parent, while attachToParent alone decides whether the root is added.
    View root = inflater.inflate(R.layout.center_activity_user_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterActivityUserFeedbackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup assigns id first. If et_content and ll_question are present but title_bar is
    // absent, the break leaves id at title_bar and the error names it; tv_count and tv_submit are
    // not searched.
    missingId: {
      id = R.id.et_content;
      AppCompatEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.ll_question;
      LinearLayout llQuestion = ViewBindings.findChildViewById(rootView, id);
      if (llQuestion == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_count;
      AppCompatTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      AppCompatTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a wrong root type surfaces as
      // ClassCastException rather than as the missing-view error.
      return new CenterActivityUserFeedbackBinding((LinearLayout) rootView, etContent, llQuestion, titleBar, tvCount, tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
