/*
 * Binds the bottom comment dialog layout: a LinearLayout root with a commit text, a
 * CommentInputView, a FrameLayout, a length text and a rule text. bind resolves the children in
 * order and throws on the first one missing. The layout root is exposed twice, through getRoot()
 * and through the public rootView field, and both refer to the same LinearLayout. Because the
 * public name rootView is taken by that field, the binding keeps its own root in rootView_.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.style.R;
import com.welmenia.media.style.widget.CommentInputView;

public final class DialogBottomCommentLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot(); bind makes it the same object as the public rootView.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final AppCompatTextView btnCommit;

  @NonNull
  public final CommentInputView input;

  @NonNull
  public final FrameLayout inputRoot;

  /**
   * This is the layout root itself, not a child. bind fills it by casting the root, so it is
   * identical to getRoot().
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView textLength;

  @NonNull
  public final AppCompatTextView tvRule;

  /**
   * The first parameter goes to rootView_ and rootView2 goes to the public rootView. bind passes
   * the same root for both.
   */
  private DialogBottomCommentLayoutBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView btnCommit, @NonNull CommentInputView input, @NonNull FrameLayout inputRoot, @NonNull LinearLayout rootView2, @NonNull AppCompatTextView textLength, @NonNull AppCompatTextView tvRule) {
    this.rootView_ = rootView;
    this.btnCommit = btnCommit;
    this.input = input;
    this.inputRoot = inputRoot;
    this.rootView = rootView2;
    this.textLength = textLength;
    this.tvRule = tvRule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static DialogBottomCommentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomCommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that a non-null parent only supplies layout params. It is added
    // manually, and attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.dialog_bottom_comment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomCommentLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.btn_commit;
      AppCompatTextView btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.input;
      CommentInputView input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.input_root;
      FrameLayout inputRoot = ViewBindings.findChildViewById(rootView, id);
      if (inputRoot == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root cannot be found by ID and is
      // cast directly with no null check. A root that is not a LinearLayout throws
      // ClassCastException here, before text_length is looked up.
      LinearLayout rootView2 = (LinearLayout) rootView;

      id = R.id.text_length;
      AppCompatTextView textLength = ViewBindings.findChildViewById(rootView, id);
      if (textLength == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      AppCompatTextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      // The same root object is passed twice: once as the binding root and once as rootView2.
      return new DialogBottomCommentLayoutBinding((LinearLayout) rootView, btnCommit, input, inputRoot, rootView2, textLength, tvRule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
