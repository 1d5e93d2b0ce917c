/*
 * Gives typed access to the news_background_entry_item layout: a LinearLayout root with a
 * RoundCornerImageView entryImage and an AppCompatTextView entryName. The inflate overloads build
 * the tree and pass it to bind, which resolves both ids and builds the binding only if both
 * resolve, otherwise throwing with the missing one.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.imageview.RoundCornerImageView;
import com.welmenia.media.news.R;

public final class NewsBackgroundEntryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundCornerImageView entryImage;

  @NonNull
  public final AppCompatTextView entryName;

  private NewsBackgroundEntryItemBinding(@NonNull LinearLayout rootView, @NonNull RoundCornerImageView entryImage, @NonNull AppCompatTextView entryName) {
    this.rootView = rootView;
    this.entryImage = entryImage;
    this.entryName = entryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsBackgroundEntryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsBackgroundEntryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take layout params from it, while false defers any attaching to
    // the attachToParent check below.
    View root = inflater.inflate(R.layout.news_background_entry_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsBackgroundEntryItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // entry_image is checked before entry_name, so if both are absent the message names
    // entry_image.
    missingId: {
      id = R.id.entry_image;
      RoundCornerImageView entryImage = ViewBindings.findChildViewById(rootView, id);
      if (entryImage == null) {
        break missingId;
      }

      id = R.id.entry_name;
      AppCompatTextView entryName = ViewBindings.findChildViewById(rootView, id);
      if (entryName == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to succeed.
      return new NewsBackgroundEntryItemBinding((LinearLayout) rootView, entryImage, entryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the resource name, e.g. one ending in
    // id/entry_name when only the text view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
