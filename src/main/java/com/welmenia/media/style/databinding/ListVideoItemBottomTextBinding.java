/*
 * Gives typed access to the list_video_item_bottom_text layout: a RoundCornerImageView ivNews, a
 * title text view, two container views and two nested bindings for included sub-layouts. bind
 * resolves each id in order. For each include it finds the include's root view and passes it to
 * the nested binding's own bind, so both nested bindings are built as part of this one. A returned
 * binding therefore holds every view and both nested bindings, and any lookup failure, here or
 * inside a nested bind, ends with an exception.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.imageview.RoundCornerImageView;
import com.welmenia.media.style.R;

public final class ListVideoItemBottomTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundCornerImageView ivNews;

  /**
   * mediaHeader is a nested binding over the view with id media_header, not a view itself; its
   * views are reached through its own members.
   */
  @NonNull
  public final AppCommonItemInclude6Binding mediaHeader;

  /**
   * mediaHeaderRoot is a separate RelativeLayout found by its own id, media_header_root,
   * independent of mediaHeader.
   */
  @NonNull
  public final RelativeLayout mediaHeaderRoot;

  @NonNull
  public final AppCommonItemInclude3Binding mediaInteract;

  @NonNull
  public final FrameLayout mediaInteractRoot;

  @NonNull
  public final AppCompatTextView tvNewsTitle;

  private ListVideoItemBottomTextBinding(@NonNull LinearLayout rootView, @NonNull RoundCornerImageView ivNews, @NonNull AppCommonItemInclude6Binding mediaHeader, @NonNull RelativeLayout mediaHeaderRoot, @NonNull AppCommonItemInclude3Binding mediaInteract, @NonNull FrameLayout mediaInteractRoot, @NonNull AppCompatTextView tvNewsTitle) {
    this.rootView = rootView;
    this.ivNews = ivNews;
    this.mediaHeader = mediaHeader;
    this.mediaHeaderRoot = mediaHeaderRoot;
    this.mediaInteract = mediaInteract;
    this.mediaInteractRoot = mediaInteractRoot;
    this.tvNewsTitle = tvNewsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListVideoItemBottomTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListVideoItemBottomTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows parent for layout params. Attaching happens through addView below
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.list_video_item_bottom_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListVideoItemBottomTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.iv_news;
      RoundCornerImageView ivNews = ViewBindings.findChildViewById(rootView, id);
      if (ivNews == null) {
        break missingId;
      }

      id = R.id.media_header;
      // Looked up as a plain View because only its presence is checked here; its type is left to
      // AppCommonItemInclude6Binding.bind.
      View mediaHeader_ = ViewBindings.findChildViewById(rootView, id);
      if (mediaHeader_ == null) {
        break missingId;
      }
      // Any exception from this nested bind leaves this method directly, before media_header_root
      // and the later ids are searched.
      AppCommonItemInclude6Binding binding_mediaHeader = AppCommonItemInclude6Binding.bind(mediaHeader_);

      id = R.id.media_header_root;
      RelativeLayout mediaHeaderRoot = ViewBindings.findChildViewById(rootView, id);
      if (mediaHeaderRoot == null) {
        break missingId;
      }

      id = R.id.media_interact;
      View mediaInteract_ = ViewBindings.findChildViewById(rootView, id);
      if (mediaInteract_ == null) {
        break missingId;
      }
      // Follows the same pattern as the header: a failure inside this nested bind propagates out
      // before media_interact_root and tv_news_title are checked.
      AppCommonItemInclude3Binding binding_mediaInteract = AppCommonItemInclude3Binding.bind(mediaInteract_);

      id = R.id.media_interact_root;
      FrameLayout mediaInteractRoot = ViewBindings.findChildViewById(rootView, id);
      if (mediaInteractRoot == null) {
        break missingId;
      }

      id = R.id.tv_news_title;
      AppCompatTextView tvNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      return new ListVideoItemBottomTextBinding((LinearLayout) rootView, ivNews, binding_mediaHeader, mediaHeaderRoot, binding_mediaInteract, mediaInteractRoot, tvNewsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
