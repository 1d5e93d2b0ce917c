/*
 * Binds the views of the news_activity_live layout into one object of typed, final fields, so
 * callers reach the video player, tab strip, pager, title bar and bottom bar without their own
 * lookups. Both inflate overloads end in bind, which looks up each required id under the root and
 * passes the results to the private constructor. bind can also be called directly on a view tree
 * that already holds these ids. An instance exists only when every lookup succeeds, and the root
 * must itself be a StateLayout, which getRoot returns.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.welmenia.media.background.view.BLFrameLayout;
import com.welmenia.media.background.view.BLTextView;
import com.welmenia.media.news.R;
import com.welmenia.media.style.widget.bottomToolView.BottomToolView;
import com.welmenia.media.style.widget.gsyvideo.player.LiveVideoPlayer;
import com.welmenia.media.widget.statelayout.StateLayout;
import com.welmenia.media.widget.tablayout.ViewPager2TabLayout;

public final class NewsActivityLiveBinding implements ViewBinding {
  /**
   * Set from the view handed to bind after a cast to StateLayout, so a root of any other class
   * fails with ClassCastException and no binding is built.
   */
  @NonNull
  private final StateLayout rootView;

  @NonNull
  public final BottomToolView bottomBar;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final BLFrameLayout flVideoNumber;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivMore;

  /**
   * Same object as rootView: bind obtains it by casting the root, not by an id lookup, so no
   * missing-id check guards it.
   */
  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final FrameLayout statusBar;

  @NonNull
  public final ViewPager2TabLayout tabLayout;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final AppCompatImageView topImage;

  @NonNull
  public final AppCompatTextView topTitleView;

  @NonNull
  public final BLTextView tvVideoNumber;

  @NonNull
  public final LiveVideoPlayer videoPlayer;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Private, so bind is the only way to build an instance, and each field then holds a view that
   * its lookup found non-null.
   */
  private NewsActivityLiveBinding(@NonNull StateLayout rootView, @NonNull BottomToolView bottomBar,
      @NonNull LinearLayout container, @NonNull View divider,
      @NonNull BLFrameLayout flVideoNumber, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivMore, @NonNull StateLayout stateLayout,
      @NonNull FrameLayout statusBar, @NonNull ViewPager2TabLayout tabLayout,
      @NonNull LinearLayout titleBar, @NonNull AppCompatImageView topImage,
      @NonNull AppCompatTextView topTitleView, @NonNull BLTextView tvVideoNumber,
      @NonNull LiveVideoPlayer videoPlayer, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.container = container;
    this.divider = divider;
    this.flVideoNumber = flVideoNumber;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.stateLayout = stateLayout;
    this.statusBar = statusBar;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.topImage = topImage;
    this.topTitleView = topTitleView;
    this.tvVideoNumber = tvVideoNumber;
    this.videoPlayer = videoPlayer;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsActivityLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsActivityLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because attaching would make it return the parent
    // instead of the layout's root; a non-null parent here only supplies LayoutParams for the
    // root.
    View root = inflater.inflate(R.layout.news_activity_live, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsActivityLiveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its resource id in id before searching, so a break leaves id naming the
    // first required view not found, in the order listed here.
    missingId: {
      id = R.id.bottomBar;
      // findViewById searches rootView and its descendants, and the result is cast on assignment,
      // so a view with this id but another class throws ClassCastException before the null check.
      BottomToolView bottomBar = rootView.findViewById(id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fl_video_number;
      BLFrameLayout flVideoNumber = rootView.findViewById(id);
      if (flVideoNumber == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_more;
      AppCompatImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      StateLayout stateLayout = (StateLayout) rootView;

      id = R.id.statusBar;
      FrameLayout statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      ViewPager2TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      LinearLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.top_image;
      AppCompatImageView topImage = rootView.findViewById(id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.topTitleView;
      AppCompatTextView topTitleView = rootView.findViewById(id);
      if (topTitleView == null) {
        break missingId;
      }

      id = R.id.tv_video_number;
      BLTextView tvVideoNumber = rootView.findViewById(id);
      if (tvVideoNumber == null) {
        break missingId;
      }

      id = R.id.video_player;
      LiveVideoPlayer videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = rootView.findViewById(id);
      if (viewPager2 == null) {
        break missingId;
      }

      return new NewsActivityLiveBinding((StateLayout) rootView, bottomBar, container, divider,
          flVideoNumber, ivBack, ivMore, stateLayout, statusBar, tabLayout, titleBar, topImage,
          topTitleView, tvVideoNumber, videoPlayer, viewPager2);
    }
    // For example, if tv_video_number is absent, id still holds R.id.tv_video_number, and
    // getResourceName yields the full name ending in :id/tv_video_number for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
