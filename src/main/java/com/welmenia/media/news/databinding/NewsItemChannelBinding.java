/*
 * Binds news_item_channel, a LinearLayout row containing a RoundCornerImageView, an ImageView and
 * a TextView. Both inflate overloads create the row and pass it to bind, and bind alone resolves
 * views. bind finds all three children once and returns a binding whose final fields always point
 * at them, or throws on the first missing ID.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.imageview.RoundCornerImageView;
import com.welmenia.media.news.R;

public final class NewsItemChannelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundCornerImageView ivHead;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvNewsName;

  /**
   * Private, so all instances are built by bind with three verified children.
   */
  private NewsItemChannelBinding(@NonNull LinearLayout rootView, @NonNull RoundCornerImageView ivHead, @NonNull ImageView ivMore, @NonNull TextView tvNewsName) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivMore = ivMore;
    this.tvNewsName = tvNewsName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the row without a parent; the caller adds getRoot() to its container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the row layout params of the parent's type
    // while keeping it detached. Adding is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.news_item_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemChannelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is assigned before each of iv_head, iv_more and tv_news_name is searched for. The first
    // null result breaks out with id still naming that view.
    missingId: {
      id = R.id.iv_head;
      RoundCornerImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tv_news_name;
      TextView tvNewsName = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsName == null) {
        break missingId;
      }

      // Casting confirms the root is a LinearLayout; any other type throws ClassCastException
      // after all lookups succeed.
      return new NewsItemChannelBinding((LinearLayout) rootView, ivHead, ivMore, tvNewsName);
    }
    // Only a break reaches here. The id is turned into a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
