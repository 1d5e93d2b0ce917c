/*
 * Holds typed references to the news_vote_item_child layout: a LinearLayout root, a vote text view
 * and a title text view. Both inflate overloads end in bind, which finds the two text views by ID.
 * bind throws NullPointerException naming the first one that is absent.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.news.R;

public final class NewsVoteItemChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btnVote;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final AppCompatTextView tvTitle;

  private NewsVoteItemChildBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btnVote, @NonNull LinearLayout llRoot,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnVote = btnVote;
    this.llRoot = llRoot;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsVoteItemChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsVoteItemChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately with addView, and only when attachToParent is true, so root is
    // never added twice. parent is passed only so the inflater can build layout params.
    View root = inflater.inflate(R.layout.news_vote_item_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsVoteItemChildBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the throw. id then still holds the
    // ID that was not found.
    missingId: {
      id = R.id.btn_vote;
      AppCompatTextView btnVote = rootView.findViewById(id);
      if (btnVote == null) {
        break missingId;
      }

      // llRoot is the root view itself, cast instead of looked up, so it cannot be missing and
      // needs no null check. llRoot and rootView therefore refer to the same LinearLayout.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; any other type fails with
      // ClassCastException.
      return new NewsVoteItemChildBinding((LinearLayout) rootView, btnVote, llRoot, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
