/*
 * Binds the news_fragment_channel layout under a StateLayout root. The children are the
 * FrameLayouts channelContainer, programContainer and frBottom, a TVPlayer, a CommonTabLayout, and
 * channelLl and liAll. Both inflate methods pass the new root to bind, which finds seven children
 * by id in field order and reuses the root as stateLayout. The holder is built only after every
 * lookup succeeds, so callers can use any field without null checks.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.news.R;
import com.welmenia.media.style.widget.gsyvideo.player.TVPlayer;
import com.welmenia.media.widget.statelayout.StateLayout;
import com.welmenia.media.widget.tablayout.CommonTabLayout;

/**
 * <p>
 * 频道 布局
 */
public final class NewsFragmentChannelBinding implements ViewBinding {
  @NonNull
  private final StateLayout rootView;

  /**
   * <p>
   * 频道
   */
  @NonNull
  public final FrameLayout channelContainer;

  @NonNull
  public final LinearLayoutCompat channelLl;

  @NonNull
  public final FrameLayout frBottom;

  @NonNull
  public final LinearLayoutCompat liAll;

  /**
   * <p>
   * 视频播放器
   */
  @NonNull
  public final TVPlayer player;

  /**
   * <p>
   * 节目表
   */
  @NonNull
  public final FrameLayout programContainer;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final CommonTabLayout tabLayout;

  private NewsFragmentChannelBinding(@NonNull StateLayout rootView,
      @NonNull FrameLayout channelContainer, @NonNull LinearLayoutCompat channelLl,
      @NonNull FrameLayout frBottom, @NonNull LinearLayoutCompat liAll, @NonNull TVPlayer player,
      @NonNull FrameLayout programContainer, @NonNull StateLayout stateLayout,
      @NonNull CommonTabLayout tabLayout) {
    this.rootView = rootView;
    this.channelContainer = channelContainer;
    this.channelLl = channelLl;
    this.frBottom = frBottom;
    this.liAll = liAll;
    this.player = player;
    this.programContainer = programContainer;
    this.stateLayout = stateLayout;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFragmentChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFragmentChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is this layout's root, which bind casts to
    // StateLayout. A true attachToParent then calls addView on parent, which must be non-null.
    View root = inflater.inflate(R.layout.news_fragment_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFragmentChannelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.channel_container;
      FrameLayout channelContainer = rootView.findViewById(id);
      if (channelContainer == null) {
        break missingId;
      }

      id = R.id.channel_ll;
      LinearLayoutCompat channelLl = rootView.findViewById(id);
      if (channelLl == null) {
        break missingId;
      }

      id = R.id.fr_bottom;
      FrameLayout frBottom = rootView.findViewById(id);
      if (frBottom == null) {
        break missingId;
      }

      id = R.id.li_all;
      LinearLayoutCompat liAll = rootView.findViewById(id);
      if (liAll == null) {
        break missingId;
      }

      id = R.id.player;
      // The layout must declare this id on a TVPlayer. A different view class fails at this
      // assignment with ClassCastException, not with the missing-view exception.
      TVPlayer player = rootView.findViewById(id);
      if (player == null) {
        break missingId;
      }

      id = R.id.program_container;
      FrameLayout programContainer = rootView.findViewById(id);
      if (programContainer == null) {
        break missingId;
      }

      // Taken between programContainer and tabLayout but never looked up. This step does not touch
      // id, so if tabLayout is then missing, id reads tabLayout and the message names it.
      StateLayout stateLayout = (StateLayout) rootView;

      id = R.id.tabLayout;
      CommonTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      return new NewsFragmentChannelBinding((StateLayout) rootView, channelContainer, channelLl,
          frBottom, liAll, player, programContainer, stateLayout, tabLayout);
    }
    // id here is the last one tried, so a layout lacking both player and tabLayout reports player.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
