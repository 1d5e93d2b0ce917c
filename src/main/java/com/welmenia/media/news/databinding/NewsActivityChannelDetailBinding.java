/*
 * Binds the channel-detail layout, whose root is a StateLayout, to typed fields so callers reach
 * its views without repeated lookups. Callers either call inflate, which creates the view tree and
 * passes it to bind, or call bind on an existing tree. bind resolves every child by id and hands
 * them to the private constructor. Once built, each field is final and non-null, so the binding
 * can be kept for as long as the view tree lives.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.news.R;
import com.welmenia.media.style.widget.gsyvideo.player.TVPlayer;
import com.welmenia.media.widget.statelayout.StateLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds one reference per bound view; the root is kept private and is reached only through
 * getRoot.
 */
public final class NewsActivityChannelDetailBinding implements ViewBinding {
  @NonNull
  private final StateLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayoutCompat flRoot;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivLiveGif;

  @NonNull
  public final RecyclerView rec;

  @NonNull
  public final SmartRefreshLayout refresh;

  /**
   * Points to the same object as rootView, because bind takes it from the root itself rather than
   * by an id lookup.
   */
  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final FrameLayout statusBar;

  @NonNull
  public final AppCompatTextView tvChannelName;

  @NonNull
  public final TVPlayer videoPlayer;

  /**
   * Private, so every instance comes from bind, which has already checked that no argument is
   * null.
   */
  private NewsActivityChannelDetailBinding(@NonNull StateLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull View divider,
      @NonNull LinearLayoutCompat flRoot, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivLiveGif, @NonNull RecyclerView rec,
      @NonNull SmartRefreshLayout refresh, @NonNull StateLayout stateLayout,
      @NonNull FrameLayout statusBar, @NonNull AppCompatTextView tvChannelName,
      @NonNull TVPlayer videoPlayer) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.divider = divider;
    this.flRoot = flRoot;
    this.ivBack = ivBack;
    this.ivLiveGif = ivLiveGif;
    this.rec = rec;
    this.refresh = refresh;
    this.stateLayout = stateLayout;
    this.statusBar = statusBar;
    this.tvChannelName = tvChannelName;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsActivityChannelDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsActivityChannelDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the view afterwards, so bind sees the same tree whether or
    // not it is attached; passing true for attachToParent with a null parent fails at addView with
    // a NullPointerException.
    View root = inflater.inflate(R.layout.news_activity_channel_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsActivityChannelDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first view that
    // was not found. For example, if rec is absent, id equals R.id.rec when the block exits, and
    // the later lookups never run.
    missingId: {
      id = R.id.cl_root;
      ConstraintLayout clRoot = rootView.findViewById(id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fl_root;
      LinearLayoutCompat flRoot = rootView.findViewById(id);
      if (flRoot == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_live_gif;
      AppCompatImageView ivLiveGif = rootView.findViewById(id);
      if (ivLiveGif == null) {
        break missingId;
      }

      id = R.id.rec;
      RecyclerView rec = rootView.findViewById(id);
      if (rec == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      // The root itself serves as the state layout, so a root of any other type fails here with a
      // ClassCastException instead of the missing-id error below.
      StateLayout stateLayout = (StateLayout) rootView;

      id = R.id.statusBar;
      FrameLayout statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_channel_name;
      AppCompatTextView tvChannelName = rootView.findViewById(id);
      if (tvChannelName == null) {
        break missingId;
      }

      id = R.id.video_player;
      TVPlayer videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      return new NewsActivityChannelDetailBinding((StateLayout) rootView, clRoot, divider, flRoot,
          ivBack, ivLiveGif, rec, refresh, stateLayout, statusBar, tvChannelName, videoPlayer);
    }
    // getResourceName turns the stored numeric id into its readable resource name, so the
    // exception message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
