/*
 * Gives typed access to the single list in the fragment_official_news_item layout, whose root is a
 * FrameLayout. Both inflate overloads lead into bind, which looks the list up once and throws if
 * it is absent, so a returned binding never carries a null list.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.style.R;

public final class FragmentOfficialNewsItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView officialRecyclerView;

  private FragmentOfficialNewsItemBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView officialRecyclerView) {
    this.rootView = rootView;
    this.officialRecyclerView = officialRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfficialNewsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfficialNewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout params without adding
    // the view. addView below attaches the view only when asked.
    View root = inflater.inflate(R.layout.fragment_official_news_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfficialNewsItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With one required view, reaching the code after this block means official_recycler_view was
    // not found. Its resource name goes into the NullPointerException message.
    missingId: {
      id = R.id.official_recycler_view;
      RecyclerView officialRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (officialRecyclerView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; another root type fails here with
      // ClassCastException.
      return new FragmentOfficialNewsItemBinding((FrameLayout) rootView, officialRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
