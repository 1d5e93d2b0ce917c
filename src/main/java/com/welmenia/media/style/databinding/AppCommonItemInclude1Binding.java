/*
 * Exposes the eight text views of the app_common_item_include1 layout, whose root is a
 * LinearLayoutCompat. The layout is reached either through inflate or by passing an include's root
 * to bind, as the item 5 and item 6 bindings do for item_include. bind checks the eight ids one
 * after another and fails on the first absent one, giving its resource name.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.style.R;

public final class AppCommonItemInclude1Binding implements ViewBinding {
  /**
   * Root of the sub-layout. getRoot returns it typed as LinearLayoutCompat, so the root must be
   * that type or a subclass.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvAd;

  @NonNull
  public final AppCompatTextView tvAuthor;

  @NonNull
  public final AppCompatTextView tvComment;

  @NonNull
  public final AppCompatTextView tvDoup;

  @NonNull
  public final AppCompatTextView tvRead;

  @NonNull
  public final AppCompatTextView tvShare;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTop;

  private AppCommonItemInclude1Binding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatTextView tvAd, @NonNull AppCompatTextView tvAuthor, @NonNull AppCompatTextView tvComment, @NonNull AppCompatTextView tvDoup, @NonNull AppCompatTextView tvRead, @NonNull AppCompatTextView tvShare, @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvTop) {
    this.rootView = rootView;
    this.tvAd = tvAd;
    this.tvAuthor = tvAuthor;
    this.tvComment = tvComment;
    this.tvDoup = tvDoup;
    this.tvRead = tvRead;
    this.tvShare = tvShare;
    this.tvTime = tvTime;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCommonItemInclude1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCommonItemInclude1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind gets this layout's root rather than parent. parent,
    // if given, only supplies layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.app_common_item_include1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCommonItemInclude1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The eight lookups run in the fixed order tv_ad to tv_top. If tv_read is absent, the three
    // earlier views were found, the later three are never searched, and id names tv_read.
    missingId: {
      id = R.id.tv_ad;
      AppCompatTextView tvAd = ViewBindings.findChildViewById(rootView, id);
      if (tvAd == null) {
        break missingId;
      }

      id = R.id.tv_author;
      AppCompatTextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      AppCompatTextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_doup;
      AppCompatTextView tvDoup = ViewBindings.findChildViewById(rootView, id);
      if (tvDoup == null) {
        break missingId;
      }

      id = R.id.tv_read;
      AppCompatTextView tvRead = ViewBindings.findChildViewById(rootView, id);
      if (tvRead == null) {
        break missingId;
      }

      id = R.id.tv_share;
      AppCompatTextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_top;
      AppCompatTextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // All eight views are non-null here; the root cast is the last check and throws
      // ClassCastException for any other root type.
      return new AppCommonItemInclude1Binding((LinearLayoutCompat) rootView, tvAd, tvAuthor, tvComment, tvDoup, tvRead, tvShare, tvTime, tvTop);
    }
    // Because this block is only reached by break, the message always names exactly one missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
