/*
 * Binds the topic item layout: a LinearLayout root with a divider view, a FrameLayout, a
 * RecyclerView and a text view. Construction happens only through bind, reached directly or via
 * either inflate overload. bind resolves the four children in declaration order and throws on the
 * first one absent, so every public field is non-null for the binding's lifetime. The binding only
 * keeps references and adds no behaviour of its own.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.style.R;

public final class AppCommonItemTopicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View componentDivider;

  @NonNull
  public final FrameLayout frData;

  @NonNull
  public final RecyclerView rec;

  @NonNull
  public final AppCompatTextView tvHot;

  private AppCommonItemTopicBinding(@NonNull LinearLayout rootView, @NonNull View componentDivider, @NonNull FrameLayout frData, @NonNull RecyclerView rec, @NonNull AppCompatTextView tvHot) {
    this.rootView = rootView;
    this.componentDivider = componentDivider;
    this.frData = frData;
    this.rec = rec;
    this.tvHot = tvHot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCommonItemTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCommonItemTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching is done by addView
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.app_common_item_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCommonItemTopicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // findChildViewById searches the root's descendants, not the root itself, so each of these
      // IDs must sit on a child of the layout root.
      id = R.id.component_divider;
      View componentDivider = ViewBindings.findChildViewById(rootView, id);
      if (componentDivider == null) {
        break missingId;
      }

      id = R.id.fr_data;
      FrameLayout frData = ViewBindings.findChildViewById(rootView, id);
      if (frData == null) {
        break missingId;
      }

      id = R.id.rec;
      RecyclerView rec = ViewBindings.findChildViewById(rootView, id);
      if (rec == null) {
        break missingId;
      }

      id = R.id.tv_hot;
      AppCompatTextView tvHot = ViewBindings.findChildViewById(rootView, id);
      if (tvHot == null) {
        break missingId;
      }

      // A root that is not a LinearLayout passes all four lookups but fails at this cast with
      // ClassCastException.
      return new AppCommonItemTopicBinding((LinearLayout) rootView, componentDivider, frData, rec, tvHot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
