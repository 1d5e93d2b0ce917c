/*
 * Binds the news_fragment_chat_room layout: a StateLayout root with one RecyclerView child,
 * recycleView. bind searches only for that child and reuses the root as stateLayout, so getRoot()
 * and stateLayout refer to the same view.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.news.R;
import com.welmenia.media.widget.statelayout.StateLayout;

/**
 * <p>
 * 新闻直播间 聊天室
 */
public final class NewsFragmentChatRoomBinding implements ViewBinding {
  @NonNull
  private final StateLayout rootView;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final StateLayout stateLayout;

  private NewsFragmentChatRoomBinding(@NonNull StateLayout rootView,
      @NonNull RecyclerView recycleView, @NonNull StateLayout stateLayout) {
    this.rootView = rootView;
    this.recycleView = recycleView;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFragmentChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFragmentChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the returned view as the layout root, which bind casts. addView
    // attaches it only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.news_fragment_chat_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFragmentChatRoomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycleView;
      // findViewById also matches the root itself, so the search covers the whole tree from
      // rootView down.
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      StateLayout stateLayout = (StateLayout) rootView;

      return new NewsFragmentChatRoomBinding((StateLayout) rootView, recycleView, stateLayout);
    }
    // Only recycleView can be missing here, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
