/*
 * Binds the views of the news_activity_headline_detail layout to typed final fields. The inflate
 * overloads inflate the layout and pass its top view to bind, which finds each required child by
 * ID and stops at the first miss, reporting that ID's resource name. Otherwise bind builds the
 * binding through the private constructor. The root LinearLayout is held twice, privately as
 * rootLayout for getRoot and publicly as rootView, and both refer to the same object.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.imageview.CircleImageView;
import com.welmenia.media.news.R;
import com.welmenia.media.ninegridview.NineGridView;
import com.welmenia.media.style.widget.bottomToolView.BottomToolView;
import com.welmenia.media.style.widget.followView.FollowView;
import com.welmenia.media.style.widget.gsyvideo.player.EmptyVideoPlayer;
import com.welmenia.media.widget.statelayout.StateLayout;
import com.welmenia.media.widget.toolbar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Generated class using ViewBinding for R.layout.news_activity_headline_detail
 */
public final class NewsActivityHeadlineDetailBinding implements ViewBinding {
  
  /**
   * Returned by getRoot. bind passes this same cast root as the public rootView field too.
   */
  @NonNull
  private final LinearLayout rootLayout;
  

  public final BottomToolView bottomView;

  public final AppCompatTextView commentName;

  public final CircleImageView ivHead;

  public final NineGridView nineGridView;

  public final TextView readmoreText;

  public final RecyclerView recycleView;

  public final SmartRefreshLayout refreshLayout;

  /**
   * Not found by a child lookup: bind stores the root itself here. It is the same LinearLayout
   * that getRoot returns, so changes made through either reference affect one view.
   */
  public final LinearLayout rootView;

  public final StateLayout stateLayout;

  public final StateLayout stateLayoutDiscuss;

  public final TitleBar titleBar;

  public final TextView tvCommentTitle;

  public final FollowView tvFocus;

  public final AppCompatTextView tvResponsibility;

  public final TextView tvTime;

  public final EmptyVideoPlayer videoPlayer;

  /**
   * Called only from bind once every lookup has succeeded. rootLayout and rootView receive the
   * same object, and the other arguments are stored as given, in field order.
   */
  private NewsActivityHeadlineDetailBinding(@NonNull LinearLayout rootLayout,
      @NonNull BottomToolView bottomView, @NonNull AppCompatTextView commentName,
      @NonNull CircleImageView ivHead, @NonNull NineGridView nineGridView,
      @NonNull TextView readmoreText, @NonNull RecyclerView recycleView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LinearLayout rootView,
      @NonNull StateLayout stateLayout, @NonNull StateLayout stateLayoutDiscuss,
      @NonNull TitleBar titleBar, @NonNull TextView tvCommentTitle, @NonNull FollowView tvFocus,
      @NonNull AppCompatTextView tvResponsibility, @NonNull TextView tvTime,
      @NonNull EmptyVideoPlayer videoPlayer) {
    this.rootLayout = rootLayout;
    this.bottomView = bottomView;
    this.commentName = commentName;
    this.ivHead = ivHead;
    this.nineGridView = nineGridView;
    this.readmoreText = readmoreText;
    this.recycleView = recycleView;
    this.refreshLayout = refreshLayout;
    this.rootView = rootView;
    this.stateLayout = stateLayout;
    this.stateLayoutDiscuss = stateLayoutDiscuss;
    this.titleBar = titleBar;
    this.tvCommentTitle = tvCommentTitle;
    this.tvFocus = tvFocus;
    this.tvResponsibility = tvResponsibility;
    this.tvTime = tvTime;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static NewsActivityHeadlineDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsActivityHeadlineDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own top view for bind. parent, if
    // given, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.news_activity_headline_detail, parent, false);
    // A true flag requires a non-null parent, since the view is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any already inflated tree can be bound. Lookups run in a fixed order, and each one leaves its
   * ID in id before the null check.
   */
  @NonNull
  public static NewsActivityHeadlineDetailBinding bind(@NonNull View rootView) {
    int id;
    // A break carries the failed ID out of this labelled block. The block's last statement
    // returns, so only a missing view reaches the code after it.
    missingId: {
    id = R.id.bottom_view;
    BottomToolView bottomView = rootView.findViewById(id);
    if (bottomView == null) {
      break missingId;
    }

    id = R.id.comment_name;
    AppCompatTextView commentName = rootView.findViewById(id);
    if (commentName == null) {
      break missingId;
    }

    id = R.id.iv_head;
    CircleImageView ivHead = rootView.findViewById(id);
    if (ivHead == null) {
      break missingId;
    }

    id = R.id.nineGridView;
    NineGridView nineGridView = rootView.findViewById(id);
    if (nineGridView == null) {
      break missingId;
    }

    id = R.id.readmore_text;
    TextView readmoreText = rootView.findViewById(id);
    if (readmoreText == null) {
      break missingId;
    }

    id = R.id.recycleView;
    RecyclerView recycleView = rootView.findViewById(id);
    if (recycleView == null) {
      break missingId;
    }

    id = R.id.refreshLayout;
    SmartRefreshLayout refreshLayout = rootView.findViewById(id);
    if (refreshLayout == null) {
      break missingId;
    }

    // The root is taken without a lookup. This cast runs between lookups, so a root that is not a
    // LinearLayout throws ClassCastException here even when every view checked so far was found.
    LinearLayout rootView1 = (LinearLayout) rootView;

    id = R.id.stateLayout;
    StateLayout stateLayout = rootView.findViewById(id);
    if (stateLayout == null) {
      break missingId;
    }

    id = R.id.stateLayoutDiscuss;
    StateLayout stateLayoutDiscuss = rootView.findViewById(id);
    if (stateLayoutDiscuss == null) {
      break missingId;
    }

    id = R.id.titleBar;
    TitleBar titleBar = rootView.findViewById(id);
    if (titleBar == null) {
      break missingId;
    }

    id = R.id.tv_comment_title;
    TextView tvCommentTitle = rootView.findViewById(id);
    if (tvCommentTitle == null) {
      break missingId;
    }

    id = R.id.tv_focus;
    FollowView tvFocus = rootView.findViewById(id);
    if (tvFocus == null) {
      break missingId;
    }

    id = R.id.tv_responsibility;
    AppCompatTextView tvResponsibility = rootView.findViewById(id);
    if (tvResponsibility == null) {
      break missingId;
    }

    id = R.id.tv_time;
    TextView tvTime = rootView.findViewById(id);
    if (tvTime == null) {
      break missingId;
    }

    id = R.id.video_player;
    EmptyVideoPlayer videoPlayer = rootView.findViewById(id);
    if (videoPlayer == null) {
      break missingId;
    }

    // The first and ninth constructor arguments are the same root object.
    return new NewsActivityHeadlineDetailBinding((LinearLayout) rootView, bottomView, commentName,
        ivHead, nineGridView, readmoreText, recycleView, refreshLayout, rootView1, stateLayout,
        stateLayoutDiscuss, titleBar, tvCommentTitle, tvFocus, tvResponsibility, tvTime,
        videoPlayer);
    }
    // Example: with every view up to tv_time present but video_player absent, id holds
    // R.id.video_player, and the message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
