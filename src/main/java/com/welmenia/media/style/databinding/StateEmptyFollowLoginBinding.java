/*
 * Gives typed access to the state_empty_follow_login layout: an image view, a CheckedTextView at
 * retryView and a title text under a ConstraintLayout root. The children have the same names and
 * types as in the state_empty_follow binding but come from a separate layout resource. inflate
 * builds that layout and hands it to bind, which returns a binding only when all three children
 * are found.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.style.R;

public final class StateEmptyFollowLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final CheckedTextView retryView;

  @NonNull
  public final AppCompatTextView title;

  private StateEmptyFollowLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView image, @NonNull CheckedTextView retryView,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.image = image;
    this.retryView = retryView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StateEmptyFollowLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StateEmptyFollowLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This inflates state_empty_follow_login, not state_empty_follow; parent is used only for
    // layout params. When attachToParent is true, parent must not be null, because the addView
    // call below attaches the root.
    View root = inflater.inflate(R.layout.state_empty_follow_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StateEmptyFollowLoginBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in "id".
    int id;
    // Lookups run as image, then retryView, then title. If image is absent, the id still holds
    // R.id.image when the block is left, so the message names it regardless of the other two.
    missingId: {
      id = R.id.image;
      AppCompatImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.retryView;
      CheckedTextView retryView = rootView.findViewById(id);
      if (retryView == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Created only after all three views exist; a root that is not a ConstraintLayout fails this
      // cast with ClassCastException.
      return new StateEmptyFollowLoginBinding((ConstraintLayout) rootView, image, retryView, title);
    }
    // Only the first missing view is reported, and the id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
