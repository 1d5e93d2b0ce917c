/*
 * View binding for activity_scan_result that holds a FrameLayout container, a LinearLayout
 * section, a TitleBar and a text view under a LinearLayout root. bind resolves the four ids in
 * order and constructs the binding only if all of them are present. The first missing id is
 * reported through a NullPointerException naming that resource. inflate is the usual entry point:
 * it creates the layout and passes its root to bind.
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
import com.welmenia.media.widget.toolbar.TitleBar;

public final class ActivityScanResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout llIllegal;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvIllegalLink;

  private ActivityScanResultBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container, @NonNull LinearLayout llIllegal, @NonNull TitleBar titleBar, @NonNull AppCompatTextView tvIllegalLink) {
    this.rootView = rootView;
    this.container = container;
    this.llIllegal = llIllegal;
    this.titleBar = titleBar;
    this.tvIllegalLink = tvIllegalLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and attachToParent false; the caller attaches the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept false so that the returned view is the layout root, which bind needs; attaching happens
    // on the next line instead.
    View root = inflater.inflate(R.layout.activity_scan_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // When a lookup fails, the break leaves id pointing at that view's resource.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ll_illegal;
      LinearLayout llIllegal = ViewBindings.findChildViewById(rootView, id);
      if (llIllegal == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_illegal_link;
      AppCompatTextView tvIllegalLink = ViewBindings.findChildViewById(rootView, id);
      if (tvIllegalLink == null) {
        break missingId;
      }

      // The root view must be a LinearLayout for this cast; container, llIllegal, titleBar and
      // tvIllegalLink are all non-null here.
      return new ActivityScanResultBinding((LinearLayout) rootView, container, llIllegal, titleBar, tvIllegalLink);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name resolved from id, so it points to the layout entry
    // that is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
