/*
 * Gives typed access to the views of the service_include_use_record layout, whose root is a
 * LinearLayout holding a RecyclerView and a title TextView. Both inflate overloads lead into bind.
 * bind resolves each child by id and either returns a binding with every field filled or throws,
 * so a caller never gets one with a missing view.
 */
package com.welmenia.media.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.service.R;

public final class ServiceIncludeUseRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recordRecyclerView;

  @NonNull
  public final TextView recordTitle;

  private ServiceIncludeUseRecordBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recordRecyclerView, @NonNull TextView recordTitle) {
    this.rootView = rootView;
    this.recordRecyclerView = recordRecyclerView;
    this.recordTitle = recordTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceIncludeUseRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceIncludeUseRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than the parent, while a
    // non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.service_include_use_record, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceIncludeUseRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.record_recyclerView;
      RecyclerView recordRecyclerView = rootView.findViewById(id);
      if (recordRecyclerView == null) {
        break missingId;
      }

      id = R.id.record_title;
      TextView recordTitle = rootView.findViewById(id);
      if (recordTitle == null) {
        break missingId;
      }

      return new ServiceIncludeUseRecordBinding((LinearLayout) rootView, recordRecyclerView,
          recordTitle);
    }
    // Only reached through a break, so id names the first lookup that failed; for example, if the
    // RecyclerView is found but record_title is not, the message names record_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
