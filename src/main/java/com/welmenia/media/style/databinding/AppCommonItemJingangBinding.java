/*
 * Binds the app_common_item_jingang layout to typed fields. inflate creates the view tree, bind
 * finds each required child by id, and the private constructor stores them as final fields. The
 * root is held twice, privately for getRoot and as the public rootView field, and both point at
 * the same ConstraintLayout. A missing child makes bind throw a NullPointerException that names
 * the first absent id.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.imageview.RoundCornerImageView;
import com.welmenia.media.style.R;

public final class AppCommonItemJingangBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final FrameLayout blLive;

  @NonNull
  public final AppCompatImageView gifLabel;

  @NonNull
  public final RoundCornerImageView ivJingang;

  @NonNull
  public final AppCompatImageView ivLabel;

  @NonNull
  public final AppCompatTextView ivVideo;

  @NonNull
  public final RelativeLayout reType;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvNewsTitle;

  /**
   * Invoked only from bind once every lookup is non-null. rootView and rootView2 are the same
   * object.
   */
  private AppCommonItemJingangBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout blLive, @NonNull AppCompatImageView gifLabel,
      @NonNull RoundCornerImageView ivJingang, @NonNull AppCompatImageView ivLabel,
      @NonNull AppCompatTextView ivVideo, @NonNull RelativeLayout reType,
      @NonNull ConstraintLayout rootView2, @NonNull AppCompatTextView tvNewsTitle) {
    this.rootView_ = rootView;
    this.blLive = blLive;
    this.gifLabel = gifLabel;
    this.ivJingang = ivJingang;
    this.ivLabel = ivLabel;
    this.ivVideo = ivVideo;
    this.reType = reType;
    this.rootView = rootView2;
    this.tvNewsTitle = tvNewsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static AppCommonItemJingangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCommonItemJingangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params for the
    // root without attaching it. The call therefore returns the item root, which bind needs, and
    // not the parent.
    View root = inflater.inflate(R.layout.app_common_item_jingang, parent, false);
    // This is the only place parent is dereferenced, so true with a null parent cannot be passed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in declaration order, so the first null decides the reported id. A view that
   * exists under an id but has a different class than the local variable fails with
   * ClassCastException at the assignment instead.
   */
  @NonNull
  public static AppCommonItemJingangBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.bl_live;
      FrameLayout blLive = rootView.findViewById(id);
      if (blLive == null) {
        break missingId;
      }

      id = R.id.gif_label;
      AppCompatImageView gifLabel = rootView.findViewById(id);
      if (gifLabel == null) {
        break missingId;
      }

      id = R.id.iv_jingang;
      RoundCornerImageView ivJingang = rootView.findViewById(id);
      if (ivJingang == null) {
        break missingId;
      }

      id = R.id.iv_label;
      AppCompatImageView ivLabel = rootView.findViewById(id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.iv_video;
      AppCompatTextView ivVideo = rootView.findViewById(id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.re_type;
      RelativeLayout reType = rootView.findViewById(id);
      if (reType == null) {
        break missingId;
      }

      // The root is reused as rootView2 without a lookup. If it is not a ConstraintLayout, the
      // cast throws before tv_news_title is checked.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.tv_news_title;
      AppCompatTextView tvNewsTitle = rootView.findViewById(id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      return new AppCommonItemJingangBinding((ConstraintLayout) rootView, blLive, gifLabel,
          ivJingang, ivLabel, ivVideo, reType, rootView2, tvNewsTitle);
    }
    // Reached only via break, with id still set to the lookup that failed. For example, a missing
    // RelativeLayout leaves R.id.re_type here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
