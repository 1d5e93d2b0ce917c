/*
 * Binds the search screen's layout resource news_activity_search to twenty typed view references,
 * with the root held as a ConstraintLayout. Callers get an instance from one of the inflate
 * overloads, which inflate the layout and delegate to bind, or they call bind directly on an
 * already-inflated root. bind looks up every child by id in a fixed order. It either returns a
 * fully populated binding or throws, naming the first id it could not find.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.welmenia.media.editable.ClearEditText;
import com.welmenia.media.news.R;
import com.welmenia.media.widget.tablayout.ViewPager2TabLayout;

/**
 * All public fields are final and are checked for null in bind before construction, so code
 * holding an instance can use any of them without null checks.
 */
public final class NewsActivitySearchBinding implements ViewBinding {
  /**
   * Obtained by casting the view passed to bind, so that view must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final AppCompatImageView deleteRecordView;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final RecyclerView hotRecyclerView;

  @NonNull
  public final AppCompatTextView hotTitleView;

  @NonNull
  public final ClearEditText input;

  @NonNull
  public final AppCompatTextView lastRecordView;

  @NonNull
  public final ConstraintLayout lastSearchRoot;

  @NonNull
  public final AppCompatTextView recommendTitleView;

  @NonNull
  public final RecyclerView recommendWordRecyclerView;

  @NonNull
  public final RecyclerView recordRecyclerView;

  @NonNull
  public final AppCompatTextView search;

  @NonNull
  public final LinearLayoutCompat searchListRoot;

  @NonNull
  public final ViewPager2TabLayout tabLayout;

  @NonNull
  public final View tabLayoutDivider;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final View titleLine;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private and reachable only from bind, after every reference has passed its null check; the
   * references are stored without further validation.
   */
  private NewsActivitySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView back, @NonNull AppCompatImageView deleteRecordView,
      @NonNull View divider, @NonNull View divider2, @NonNull RecyclerView hotRecyclerView,
      @NonNull AppCompatTextView hotTitleView, @NonNull ClearEditText input,
      @NonNull AppCompatTextView lastRecordView, @NonNull ConstraintLayout lastSearchRoot,
      @NonNull AppCompatTextView recommendTitleView,
      @NonNull RecyclerView recommendWordRecyclerView,
      @NonNull RecyclerView recordRecyclerView, @NonNull AppCompatTextView search,
      @NonNull LinearLayoutCompat searchListRoot, @NonNull ViewPager2TabLayout tabLayout,
      @NonNull View tabLayoutDivider, @NonNull ConstraintLayout titleBar,
      @NonNull View titleLine, @NonNull AppCompatTextView tvTitle, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.back = back;
    this.deleteRecordView = deleteRecordView;
    this.divider = divider;
    this.divider2 = divider2;
    this.hotRecyclerView = hotRecyclerView;
    this.hotTitleView = hotTitleView;
    this.input = input;
    this.lastRecordView = lastRecordView;
    this.lastSearchRoot = lastSearchRoot;
    this.recommendTitleView = recommendTitleView;
    this.recommendWordRecyclerView = recommendWordRecyclerView;
    this.recordRecyclerView = recordRecyclerView;
    this.search = search;
    this.searchListRoot = searchListRoot;
    this.tabLayout = tabLayout;
    this.tabLayoutDivider = tabLayoutDivider;
    this.titleBar = titleBar;
    this.titleLine = titleLine;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  /**
   * Returns the root cast in bind, typed as ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add getRoot() to a hierarchy.
   */
  @NonNull
  public static NewsActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is invoked on it.
   */
  @NonNull
  public static NewsActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own root, which
    // bind requires. A parent, if given, still supplies the layout params.
    View root = inflater.inflate(R.layout.news_activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the twenty required children under rootView in declaration order. The first missing
   * one ends the search and produces a NullPointerException carrying its resource name. If every
   * child is found, a root that is not a ConstraintLayout fails at the final cast.
   */
  @NonNull
  public static NewsActivitySearchBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so the error path can read the id that was being looked up
    // when the break happened.
    int id;
    // Any break jumps past the return to the error path below; only a run in which all twenty
    // lookups succeed constructs a binding.
    missingId: {
      id = R.id.back;
      AppCompatImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.delete_record_view;
      AppCompatImageView deleteRecordView = rootView.findViewById(id);
      if (deleteRecordView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.hot_recyclerView;
      RecyclerView hotRecyclerView = rootView.findViewById(id);
      if (hotRecyclerView == null) {
        break missingId;
      }

      id = R.id.hot_title_view;
      AppCompatTextView hotTitleView = rootView.findViewById(id);
      if (hotTitleView == null) {
        break missingId;
      }

      id = R.id.input;
      ClearEditText input = rootView.findViewById(id);
      if (input == null) {
        break missingId;
      }

      id = R.id.last_record_view;
      AppCompatTextView lastRecordView = rootView.findViewById(id);
      if (lastRecordView == null) {
        break missingId;
      }

      id = R.id.last_search_root;
      ConstraintLayout lastSearchRoot = rootView.findViewById(id);
      if (lastSearchRoot == null) {
        break missingId;
      }

      id = R.id.recommend_title_view;
      AppCompatTextView recommendTitleView = rootView.findViewById(id);
      if (recommendTitleView == null) {
        break missingId;
      }

      id = R.id.recommend_word_recyclerView;
      RecyclerView recommendWordRecyclerView = rootView.findViewById(id);
      if (recommendWordRecyclerView == null) {
        break missingId;
      }

      id = R.id.record_recyclerView;
      RecyclerView recordRecyclerView = rootView.findViewById(id);
      if (recordRecyclerView == null) {
        break missingId;
      }

      id = R.id.search;
      AppCompatTextView search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_list_root;
      LinearLayoutCompat searchListRoot = rootView.findViewById(id);
      if (searchListRoot == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      ViewPager2TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout_divider;
      View tabLayoutDivider = rootView.findViewById(id);
      if (tabLayoutDivider == null) {
        break missingId;
      }

      id = R.id.titleBar;
      ConstraintLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_line;
      View titleLine = rootView.findViewById(id);
      if (titleLine == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new NewsActivitySearchBinding((ConstraintLayout) rootView, back, deleteRecordView,
          divider, divider2, hotRecyclerView, hotTitleView, input, lastRecordView, lastSearchRoot,
          recommendTitleView, recommendWordRecyclerView, recordRecyclerView, search, searchListRoot,
          tabLayout, tabLayoutDivider, titleBar, titleLine, tvTitle, viewPager);
    }
    // For example, if back and delete_record_view are found but divider is not, id still holds
    // divider's id here, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a partly bound instance is never handed out.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
