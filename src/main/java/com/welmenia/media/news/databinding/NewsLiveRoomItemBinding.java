/*
 * Holds typed references to the root LinearLayout and nine child views of the news_live_room_item
 * layout, several of them custom image, grid and text widgets. Both inflate overloads end in bind,
 * and callers that already have the inflated view can call bind directly. bind looks each child up
 * by ID in a fixed order and builds the binding only when all nine are found. Otherwise it throws
 * a NullPointerException that names the first missing ID.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.imageview.CircleImageView;
import com.welmenia.media.imageview.RoundCornerImageView;
import com.welmenia.media.news.R;
import com.welmenia.media.ninegridview.NineGridView;
import com.welmenia.media.widget.text.TextViewEllipseEndFixed;

public final class NewsLiveRoomItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flVideoImage;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final RoundCornerImageView ivSingleImage;

  @NonNull
  public final RoundCornerImageView ivVideoImage;

  @NonNull
  public final NineGridView nineGridView;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final TextViewEllipseEndFixed tvNewsTitle;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final View viewLine;

  private NewsLiveRoomItemBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flVideoImage, @NonNull CircleImageView ivHead,
      @NonNull RoundCornerImageView ivSingleImage, @NonNull RoundCornerImageView ivVideoImage,
      @NonNull NineGridView nineGridView, @NonNull AppCompatTextView tvName,
      @NonNull TextViewEllipseEndFixed tvNewsTitle, @NonNull AppCompatTextView tvTime,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.flVideoImage = flVideoImage;
    this.ivHead = ivHead;
    this.ivSingleImage = ivSingleImage;
    this.ivVideoImage = ivVideoImage;
    this.nineGridView = nineGridView;
    this.tvName = tvName;
    this.tvNewsTitle = tvNewsTitle;
    this.tvTime = tvTime;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsLiveRoomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsLiveRoomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand through addView rather than by the inflater, so root is
    // attached at most once. parent is still passed so layout params are built from it.
    View root = inflater.inflate(R.layout.news_live_room_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsLiveRoomItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records its ID in id before searching and breaks out on the first null. For
    // example, if fl_video_image is found but iv_head is not, the block is left with id equal to
    // R.id.iv_head, the later lookups never run, and the message names iv_head.
    missingId: {
      id = R.id.fl_video_image;
      // findViewById searches rootView and all its descendants, so these children may sit at any
      // depth under the root, not only as direct children.
      FrameLayout flVideoImage = rootView.findViewById(id);
      if (flVideoImage == null) {
        break missingId;
      }

      id = R.id.iv_head;
      CircleImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_single_image;
      RoundCornerImageView ivSingleImage = rootView.findViewById(id);
      if (ivSingleImage == null) {
        break missingId;
      }

      id = R.id.iv_video_image;
      RoundCornerImageView ivVideoImage = rootView.findViewById(id);
      if (ivVideoImage == null) {
        break missingId;
      }

      // This ID is written in camel case, unlike the others; it has to match the layout resource
      // exactly for the lookup to succeed.
      id = R.id.nineGridView;
      NineGridView nineGridView = rootView.findViewById(id);
      if (nineGridView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_news_title;
      TextViewEllipseEndFixed tvNewsTitle = rootView.findViewById(id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast without a check, so bind only works on a view whose top element is a
      // LinearLayout. Otherwise a ClassCastException is thrown here, after all nine lookups have
      // succeeded.
      return new NewsLiveRoomItemBinding((LinearLayout) rootView, flVideoImage, ivHead,
          ivSingleImage, ivVideoImage, nineGridView, tvName, tvNewsTitle, tvTime, viewLine);
    }
    // getResourceName turns the numeric ID into its full resource name for the message. This runs
    // only when a lookup has failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
