/*
 * Binds news_item_attachment, a LinearLayout row holding two ImageViews, a ProgressBar and a name
 * TextView. Callers either inflate the row, usually passing a parent so that layout params match,
 * or bind a row view they already have. bind resolves the four children in a fixed order and
 * constructs the binding only if all are present. Otherwise it throws an exception naming the
 * first absent ID.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.news.R;

public final class NewsItemAttachmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivDownloadFinish;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView tvAttName;

  /**
   * Only bind calls this, and only once every child is known to be non-null.
   */
  private NewsItemAttachmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDownload, @NonNull ImageView ivDownloadFinish, @NonNull ProgressBar pbLoading, @NonNull TextView tvAttName) {
    this.rootView = rootView;
    this.ivDownload = ivDownload;
    this.ivDownloadFinish = ivDownloadFinish;
    this.pbLoading = pbLoading;
    this.tvAttName = tvAttName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the row with no parent. The result carries no parent-derived layout params until a
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but leaves the row detached. Adding it happens
    // only if attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.news_item_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemAttachmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run iv_download, iv_download_finish, pb_loading, tv_att_name. Each assigns id first,
    // so if for example pb_loading is absent, id holds R.id.pb_loading at the break and
    // tv_att_name is never searched for.
    missingId: {
      id = R.id.iv_download;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_download_finish;
      ImageView ivDownloadFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadFinish == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tv_att_name;
      TextView tvAttName = ViewBindings.findChildViewById(rootView, id);
      if (tvAttName == null) {
        break missingId;
      }

      // The row's root must be a LinearLayout. Another root type passes every lookup and then
      // fails on this cast.
      return new NewsItemAttachmentBinding((LinearLayout) rootView, ivDownload, ivDownloadFinish, pbLoading, tvAttName);
    }
    // Reached only after a failed lookup. getResourceName resolves id to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
