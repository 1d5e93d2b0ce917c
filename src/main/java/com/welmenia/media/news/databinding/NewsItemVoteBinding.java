/*
 * Binds the news_item_vote layout, a ConstraintLayout root whose nine required children include a
 * RecyclerView, a ProgressBar, a FrameLayout container and three text views, to typed public
 * fields. inflate creates the root without attaching it and delegates to bind. bind looks each
 * child up by id, stops at the first one missing and reports it by resource name. All fields are
 * final and set once in the private constructor, so a binding either has every view or is never
 * built.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.background.view.BLConstraintLayout;
import com.welmenia.media.news.R;

public final class NewsItemVoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View componentDivider;

  @NonNull
  public final ImageView ivVs;

  @NonNull
  public final FrameLayout newsContainer;

  @NonNull
  public final ProgressBar progressCount;

  @NonNull
  public final RecyclerView rec;

  @NonNull
  public final AppCompatTextView tvLeftCount;

  @NonNull
  public final AppCompatTextView tvRightCount;

  /**
   * voteRoot is looked up by id like the other children, while rootView is the inflated root
   * handed to bind.
   */
  @NonNull
  public final BLConstraintLayout voteRoot;

  @NonNull
  public final AppCompatTextView voteText;

  private NewsItemVoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull View componentDivider, @NonNull ImageView ivVs,
      @NonNull FrameLayout newsContainer, @NonNull ProgressBar progressCount,
      @NonNull RecyclerView rec, @NonNull AppCompatTextView tvLeftCount,
      @NonNull AppCompatTextView tvRightCount, @NonNull BLConstraintLayout voteRoot,
      @NonNull AppCompatTextView voteText) {
    this.rootView = rootView;
    this.componentDivider = componentDivider;
    this.ivVs = ivVs;
    this.newsContainer = newsContainer;
    this.progressCount = progressCount;
    this.rec = rec;
    this.tvLeftCount = tvLeftCount;
    this.tvRightCount = tvRightCount;
    this.voteRoot = voteRoot;
    this.voteText = voteText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemVoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while attachToRoot false keeps
    // the returned view as the layout's root. addView then attaches it only on request, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.news_item_vote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemVoteBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Children are checked in field order. For example, if both iv_vs and rec are absent, id holds
    // iv_vs when the block is left, so only that name appears in the exception.
    missingId: {
      id = R.id.component_divider;
      View componentDivider = rootView.findViewById(id);
      if (componentDivider == null) {
        break missingId;
      }

      id = R.id.iv_vs;
      ImageView ivVs = rootView.findViewById(id);
      if (ivVs == null) {
        break missingId;
      }

      id = R.id.news_container;
      FrameLayout newsContainer = rootView.findViewById(id);
      if (newsContainer == null) {
        break missingId;
      }

      id = R.id.progress_count;
      ProgressBar progressCount = rootView.findViewById(id);
      if (progressCount == null) {
        break missingId;
      }

      id = R.id.rec;
      RecyclerView rec = rootView.findViewById(id);
      if (rec == null) {
        break missingId;
      }

      id = R.id.tv_left_count;
      AppCompatTextView tvLeftCount = rootView.findViewById(id);
      if (tvLeftCount == null) {
        break missingId;
      }

      id = R.id.tv_right_count;
      AppCompatTextView tvRightCount = rootView.findViewById(id);
      if (tvRightCount == null) {
        break missingId;
      }

      id = R.id.vote_root;
      BLConstraintLayout voteRoot = rootView.findViewById(id);
      if (voteRoot == null) {
        break missingId;
      }

      id = R.id.vote_text;
      AppCompatTextView voteText = rootView.findViewById(id);
      if (voteText == null) {
        break missingId;
      }

      // rootView is cast only here, after every lookup has passed, so a root that is not a
      // ConstraintLayout fails with ClassCastException instead of a missing-id message.
      return new NewsItemVoteBinding((ConstraintLayout) rootView, componentDivider, ivVs,
          newsContainer, progressCount, rec, tvLeftCount, tvRightCount, voteRoot, voteText);
    }
    // getResourceName turns the numeric id into its package, type and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
