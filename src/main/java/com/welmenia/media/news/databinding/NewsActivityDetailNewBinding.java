/*
 * Binds the views of the news_activity_detail_new layout to typed final fields so callers reach
 * them without repeated lookups. The static inflate overloads inflate the layout and hand its top
 * view to bind. bind looks up each required child by ID in a fixed order, wraps the re_focus
 * subview in a nested binding, and passes everything to the private constructor. Because objects
 * are only built by bind after every lookup succeeds, each view-typed field holds a found view. A
 * single missing ID stops binding with an exception instead. getRoot returns the FrameLayout the
 * whole tree hangs from.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.background.view.BLImageView;
import com.welmenia.media.background.view.BLTextView;
import com.welmenia.media.imageview.CircleImageView;
import com.welmenia.media.jsbridge.webkit.DWebView;
import com.welmenia.media.news.R;
import com.welmenia.media.style.widget.bottomToolView.BottomToolView;
import com.welmenia.media.style.widget.followView.FollowView;
import com.welmenia.media.style.widget.gsyvideo.player.AudioPlayer;
import com.welmenia.media.style.widget.gsyvideo.player.HeadVideoPlayer;
import com.welmenia.media.widget.statelayout.StateLayout;
import com.tornerex.widget.consecutivescrollerlayout.ConsecutiveScrollerLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Generated class using ViewBinding for R.layout.news_activity_detail_new
 */
public final class NewsActivityDetailNewBinding implements ViewBinding {
  
  /**
   * Top view of the inflated layout, kept private and exposed through getRoot. bind casts it to
   * FrameLayout, so a layout whose top element is another type fails with a ClassCastException
   * when the binding is built.
   */
  @NonNull
  private final FrameLayout rootView;
  

  /**
   * Public fields are final and set once by the constructor. Each points at a view inside the tree
   * returned by getRoot.
   */
  public final AudioPlayer audioPlayer;

  public final BottomToolView bottomView;

  public final RecyclerView commentRecyclerView;

  public final FrameLayout contentContainer;

  public final FrameLayout flAd;

  public final BLImageView ivAd;

  public final BLTextView ivAdMark;

  public final AppCompatImageView ivBack;

  public final AppCompatImageView ivListen;

  public final AppCompatImageView ivMore;

  public final LinearLayoutCompat llAttachmentContainer;

  public final LinearLayoutCompat llEditorContainer;

  public final CircleImageView mediaAvatar;

  public final FollowView mediaFollow;

  public final AppCompatTextView mediaName;

  public final FrameLayout mediaRoot;

  public final LinearLayoutCompat mediaTopRoot;

  public final LinearLayout newsTagRoot;

  public final AppCompatImageView placeholderImage;

  /**
   * Holds a nested binding rather than a view: bind finds the re_focus view and stores the result
   * of NewsDetailGroupBinding.bind on it, so that subview's own children are reached through this
   * object.
   */
  public final NewsDetailGroupBinding reFocus;

  public final RecyclerView recyclerViewRelated;

  public final SmartRefreshLayout refreshLayout;

  public final View relatedSpace;

  public final Space responsibilitySpace;

  public final ConsecutiveScrollerLayout scrollerLayout;

  public final StateLayout stateLayout;

  public final StateLayout stateLayoutDiscuss;

  public final ConstraintLayout titleBar;

  public final TextView tvAllComment;

  public final TextView tvReadCount;

  public final TextView tvRelatedTitle;

  public final AppCompatTextView tvResponsibility;

  public final TextView tvTag;

  public final TextView tvTime;

  public final TextView tvTitle;

  public final AppCompatTextView tvTopTitle;

  public final View vAd;

  public final HeadVideoPlayer videoPlayer;

  public final FrameLayout viewPlaceholder;

  public final FrameLayout webVideoFullscreenContainer;

  public final DWebView webView;

  /**
   * Called only from bind, after every lookup has succeeded, and each argument is stored as given.
   * Adding a view to the layout therefore means adding a field, a parameter here, a lookup in bind
   * and an argument in bind's final constructor call, all kept in the same order.
   */
  private NewsActivityDetailNewBinding(@NonNull FrameLayout rootView,
      @NonNull AudioPlayer audioPlayer, @NonNull BottomToolView bottomView,
      @NonNull RecyclerView commentRecyclerView, @NonNull FrameLayout contentContainer,
      @NonNull FrameLayout flAd, @NonNull BLImageView ivAd, @NonNull BLTextView ivAdMark,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivListen,
      @NonNull AppCompatImageView ivMore, @NonNull LinearLayoutCompat llAttachmentContainer,
      @NonNull LinearLayoutCompat llEditorContainer, @NonNull CircleImageView mediaAvatar,
      @NonNull FollowView mediaFollow, @NonNull AppCompatTextView mediaName,
      @NonNull FrameLayout mediaRoot, @NonNull LinearLayoutCompat mediaTopRoot,
      @NonNull LinearLayout newsTagRoot, @NonNull AppCompatImageView placeholderImage,
      @NonNull NewsDetailGroupBinding reFocus, @NonNull RecyclerView recyclerViewRelated,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull View relatedSpace,
      @NonNull Space responsibilitySpace, @NonNull ConsecutiveScrollerLayout scrollerLayout,
      @NonNull StateLayout stateLayout, @NonNull StateLayout stateLayoutDiscuss,
      @NonNull ConstraintLayout titleBar, @NonNull TextView tvAllComment,
      @NonNull TextView tvReadCount, @NonNull TextView tvRelatedTitle,
      @NonNull AppCompatTextView tvResponsibility, @NonNull TextView tvTag,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull AppCompatTextView tvTopTitle,
      @NonNull View vAd, @NonNull HeadVideoPlayer videoPlayer, @NonNull FrameLayout viewPlaceholder,
      @NonNull FrameLayout webVideoFullscreenContainer, @NonNull DWebView webView) {
    this.rootView = rootView;
    this.audioPlayer = audioPlayer;
    this.bottomView = bottomView;
    this.commentRecyclerView = commentRecyclerView;
    this.contentContainer = contentContainer;
    this.flAd = flAd;
    this.ivAd = ivAd;
    this.ivAdMark = ivAdMark;
    this.ivBack = ivBack;
    this.ivListen = ivListen;
    this.ivMore = ivMore;
    this.llAttachmentContainer = llAttachmentContainer;
    this.llEditorContainer = llEditorContainer;
    this.mediaAvatar = mediaAvatar;
    this.mediaFollow = mediaFollow;
    this.mediaName = mediaName;
    this.mediaRoot = mediaRoot;
    this.mediaTopRoot = mediaTopRoot;
    this.newsTagRoot = newsTagRoot;
    this.placeholderImage = placeholderImage;
    this.reFocus = reFocus;
    this.recyclerViewRelated = recyclerViewRelated;
    this.refreshLayout = refreshLayout;
    this.relatedSpace = relatedSpace;
    this.responsibilitySpace = responsibilitySpace;
    this.scrollerLayout = scrollerLayout;
    this.stateLayout = stateLayout;
    this.stateLayoutDiscuss = stateLayoutDiscuss;
    this.titleBar = titleBar;
    this.tvAllComment = tvAllComment;
    this.tvReadCount = tvReadCount;
    this.tvRelatedTitle = tvRelatedTitle;
    this.tvResponsibility = tvResponsibility;
    this.tvTag = tvTag;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTopTitle = tvTopTitle;
    this.vAd = vAd;
    this.videoPlayer = videoPlayer;
    this.viewPlaceholder = viewPlaceholder;
    this.webVideoFullscreenContainer = webVideoFullscreenContainer;
    this.webView = webView;
  }

  /**
   * Satisfies ViewBinding with a covariant FrameLayout return type, so callers can use the root as
   * a FrameLayout without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and never attaches. With no parent the inflater has nothing to build
   * LayoutParams from, so the root's own layout width and height attributes are not applied until
   * some later addView gives it params.
   */
  @NonNull
  public static NewsActivityDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsActivityDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own top view, which bind needs; with
    // true it would return parent instead. Passing parent still lets the inflater generate
    // matching LayoutParams for the root.
    View root = inflater.inflate(R.layout.news_activity_detail_new, parent, false);
    // Attaching is done by hand after inflating. A true flag requires a non-null parent, because
    // addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already in parent at this point when attachToParent was true, even if bind then
    // throws for a missing child.
    return bind(root);
  }

  /**
   * Works on any already inflated tree, not only one produced by inflate. Each findViewById
   * searches rootView and its descendants. Lookups stop at the first miss, so the exception names
   * only the first absent ID even when several are missing.
   */
  @NonNull
  public static NewsActivityDetailNewBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the ID whose
    // lookup just failed, and the code after the block can report it.
    int id;
    // Every null check breaks out of this block. The block's last statement returns, so control
    // reaches the code after the block only when a required view is missing.
    missingId: {
    // Example: if audio_player is found but bottom_view is not, id last holds R.id.bottom_view.
    // The break then skips every later lookup, and the exception message names bottom_view.
    id = R.id.audio_player;
    // The generic findViewById result is cast to the declared type at this assignment. A view that
    // has this ID but a different class throws ClassCastException here rather than reaching the
    // null check.
    AudioPlayer audioPlayer = rootView.findViewById(id);
    if (audioPlayer == null) {
      break missingId;
    }

    id = R.id.bottom_view;
    BottomToolView bottomView = rootView.findViewById(id);
    if (bottomView == null) {
      break missingId;
    }

    id = R.id.commentRecyclerView;
    RecyclerView commentRecyclerView = rootView.findViewById(id);
    if (commentRecyclerView == null) {
      break missingId;
    }

    id = R.id.content_container;
    FrameLayout contentContainer = rootView.findViewById(id);
    if (contentContainer == null) {
      break missingId;
    }

    id = R.id.fl_ad;
    FrameLayout flAd = rootView.findViewById(id);
    if (flAd == null) {
      break missingId;
    }

    id = R.id.iv_ad;
    BLImageView ivAd = rootView.findViewById(id);
    if (ivAd == null) {
      break missingId;
    }

    id = R.id.iv_ad_mark;
    BLTextView ivAdMark = rootView.findViewById(id);
    if (ivAdMark == null) {
      break missingId;
    }

    id = R.id.iv_back;
    AppCompatImageView ivBack = rootView.findViewById(id);
    if (ivBack == null) {
      break missingId;
    }

    id = R.id.iv_listen;
    AppCompatImageView ivListen = rootView.findViewById(id);
    if (ivListen == null) {
      break missingId;
    }

    id = R.id.iv_more;
    AppCompatImageView ivMore = rootView.findViewById(id);
    if (ivMore == null) {
      break missingId;
    }

    id = R.id.ll_attachment_container;
    LinearLayoutCompat llAttachmentContainer = rootView.findViewById(id);
    if (llAttachmentContainer == null) {
      break missingId;
    }

    id = R.id.ll_editor_container;
    LinearLayoutCompat llEditorContainer = rootView.findViewById(id);
    if (llEditorContainer == null) {
      break missingId;
    }

    id = R.id.media_avatar;
    CircleImageView mediaAvatar = rootView.findViewById(id);
    if (mediaAvatar == null) {
      break missingId;
    }

    id = R.id.media_follow;
    FollowView mediaFollow = rootView.findViewById(id);
    if (mediaFollow == null) {
      break missingId;
    }

    id = R.id.media_name;
    AppCompatTextView mediaName = rootView.findViewById(id);
    if (mediaName == null) {
      break missingId;
    }

    id = R.id.media_root;
    FrameLayout mediaRoot = rootView.findViewById(id);
    if (mediaRoot == null) {
      break missingId;
    }

    id = R.id.media_top_root;
    LinearLayoutCompat mediaTopRoot = rootView.findViewById(id);
    if (mediaTopRoot == null) {
      break missingId;
    }

    id = R.id.news_tag_root;
    LinearLayout newsTagRoot = rootView.findViewById(id);
    if (newsTagRoot == null) {
      break missingId;
    }

    id = R.id.placeholder_image;
    AppCompatImageView placeholderImage = rootView.findViewById(id);
    if (placeholderImage == null) {
      break missingId;
    }

    id = R.id.re_focus;
    // Fetched as a plain View because only the nested binding uses it; the view itself is not
    // stored in a field.
    View reFocus = rootView.findViewById(id);
    if (reFocus == null) {
      break missingId;
    }
    // Built only after the null check, so NewsDetailGroupBinding.bind always receives a found
    // view.
    NewsDetailGroupBinding binding_reFocus = NewsDetailGroupBinding.bind(reFocus);

    id = R.id.recyclerView_related;
    RecyclerView recyclerViewRelated = rootView.findViewById(id);
    if (recyclerViewRelated == null) {
      break missingId;
    }

    id = R.id.refreshLayout;
    SmartRefreshLayout refreshLayout = rootView.findViewById(id);
    if (refreshLayout == null) {
      break missingId;
    }

    id = R.id.related_space;
    View relatedSpace = rootView.findViewById(id);
    if (relatedSpace == null) {
      break missingId;
    }

    id = R.id.responsibility_space;
    Space responsibilitySpace = rootView.findViewById(id);
    if (responsibilitySpace == null) {
      break missingId;
    }

    id = R.id.scrollerLayout;
    ConsecutiveScrollerLayout scrollerLayout = rootView.findViewById(id);
    if (scrollerLayout == null) {
      break missingId;
    }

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
    ConstraintLayout titleBar = rootView.findViewById(id);
    if (titleBar == null) {
      break missingId;
    }

    id = R.id.tv_all_comment;
    TextView tvAllComment = rootView.findViewById(id);
    if (tvAllComment == null) {
      break missingId;
    }

    id = R.id.tv_read_count;
    TextView tvReadCount = rootView.findViewById(id);
    if (tvReadCount == null) {
      break missingId;
    }

    id = R.id.tv_related_title;
    TextView tvRelatedTitle = rootView.findViewById(id);
    if (tvRelatedTitle == null) {
      break missingId;
    }

    id = R.id.tv_responsibility;
    AppCompatTextView tvResponsibility = rootView.findViewById(id);
    if (tvResponsibility == null) {
      break missingId;
    }

    id = R.id.tv_tag;
    TextView tvTag = rootView.findViewById(id);
    if (tvTag == null) {
      break missingId;
    }

    id = R.id.tv_time;
    TextView tvTime = rootView.findViewById(id);
    if (tvTime == null) {
      break missingId;
    }

    id = R.id.tv_title;
    TextView tvTitle = rootView.findViewById(id);
    if (tvTitle == null) {
      break missingId;
    }

    id = R.id.tv_top_title;
    AppCompatTextView tvTopTitle = rootView.findViewById(id);
    if (tvTopTitle == null) {
      break missingId;
    }

    id = R.id.v_ad;
    View vAd = rootView.findViewById(id);
    if (vAd == null) {
      break missingId;
    }

    id = R.id.video_player;
    HeadVideoPlayer videoPlayer = rootView.findViewById(id);
    if (videoPlayer == null) {
      break missingId;
    }

    id = R.id.view_placeholder;
    FrameLayout viewPlaceholder = rootView.findViewById(id);
    if (viewPlaceholder == null) {
      break missingId;
    }

    id = R.id.web_video_fullscreen_container;
    FrameLayout webVideoFullscreenContainer = rootView.findViewById(id);
    if (webVideoFullscreenContainer == null) {
      break missingId;
    }

    id = R.id.webView;
    DWebView webView = rootView.findViewById(id);
    if (webView == null) {
      break missingId;
    }

    // All lookups succeeded. The root is cast to FrameLayout to match getRoot, and the nested
    // reFocus binding is passed in place of the raw view.
    return new NewsActivityDetailNewBinding((FrameLayout) rootView, audioPlayer, bottomView,
        commentRecyclerView, contentContainer, flAd, ivAd, ivAdMark, ivBack, ivListen, ivMore,
        llAttachmentContainer, llEditorContainer, mediaAvatar, mediaFollow, mediaName, mediaRoot,
        mediaTopRoot, newsTagRoot, placeholderImage, binding_reFocus, recyclerViewRelated,
        refreshLayout, relatedSpace, responsibilitySpace, scrollerLayout, stateLayout,
        stateLayoutDiscuss, titleBar, tvAllComment, tvReadCount, tvRelatedTitle, tvResponsibility,
        tvTag, tvTime, tvTitle, tvTopTitle, vAd, videoPlayer, viewPlaceholder,
        webVideoFullscreenContainer, webView);
    }
    // Turns the numeric ID into its full resource name for the message. Resources.getResourceName
    // throws Resources.NotFoundException for an ID that has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals the missing required view. Callers hit it at inflate or bind
    // time, before any field of a binding could be read.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
