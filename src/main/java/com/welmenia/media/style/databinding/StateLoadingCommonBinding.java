/*
 * Wraps the state_loading_common layout: a ConstraintLayout root holding one required LoadingView
 * at load_progressbar. inflate creates the layout and calls bind. bind returns a binding only if
 * that single view is present.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lxj.xpopup.widget.LoadingView;
import com.welmenia.media.style.R;

public final class StateLoadingCommonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingView loadProgressbar;

  private StateLoadingCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingView loadProgressbar) {
    this.rootView = rootView;
    this.loadProgressbar = loadProgressbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StateLoadingCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StateLoadingCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the new root. When attachToParent is true, the root is
    // attached by the addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.state_loading_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StateLoadingCommonBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in "id".
    int id;
    // With a single lookup, any break always leaves R.id.load_progressbar in the id, so that is
    // the only name the exception can report.
    missingId: {
      id = R.id.load_progressbar;
      LoadingView loadProgressbar = rootView.findViewById(id);
      if (loadProgressbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the cast throws ClassCastException for any other root
      // type, even after the LoadingView was found.
      return new StateLoadingCommonBinding((ConstraintLayout) rootView, loadProgressbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
