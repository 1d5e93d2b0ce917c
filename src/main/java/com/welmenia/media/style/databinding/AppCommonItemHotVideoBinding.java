/*
 * Binds the app_common_item_hot_video layout to typed fields. The inflate overloads build the view
 * tree and pass its root to bind. bind finds each required child by id and hands all of them to
 * the private constructor, which stores them in final fields, so one binding always refers to one
 * inflated tree. If any child is absent, bind throws a NullPointerException naming the first
 * missing id; it never returns a partly filled binding.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.imageview.RoundCornerImageView;
import com.welmenia.media.style.R;

import eightbitlab.com.blurview.BlurView;

public final class AppCommonItemHotVideoBinding implements ViewBinding {
  /**
   * Backs getRoot. bind passes the same root view in twice, so this and the public rootView field
   * hold the same ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final RoundCornerImageView ivContent;

  @NonNull
  public final RoundCornerImageView ivCover;

  @NonNull
  public final AppCompatImageView ivHot;

  /**
   * The layout's root element, exposed as a public field. It is taken by casting the bound view,
   * not by an id lookup, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvBottomVideoDuration;

  @NonNull
  public final AppCompatTextView tvNewsTitleBottom;

  @NonNull
  public final AppCompatTextView tvNewsTitleInner;

  @NonNull
  public final AppCompatTextView tvTopVideoDuration;

  /**
   * Only bind calls this, and only after every lookup has returned non-null. The first and seventh
   * arguments are the same root view.
   */
  private AppCommonItemHotVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlurView blurView, @NonNull CardView cardView, @NonNull RoundCornerImageView ivContent,
      @NonNull RoundCornerImageView ivCover, @NonNull AppCompatImageView ivHot,
      @NonNull ConstraintLayout rootView2, @NonNull AppCompatTextView tvBottomVideoDuration,
      @NonNull AppCompatTextView tvNewsTitleBottom, @NonNull AppCompatTextView tvNewsTitleInner,
      @NonNull AppCompatTextView tvTopVideoDuration) {
    this.rootView_ = rootView;
    this.blurView = blurView;
    this.cardView = cardView;
    this.ivContent = ivContent;
    this.ivCover = ivCover;
    this.ivHot = ivHot;
    this.rootView = rootView2;
    this.tvBottomVideoDuration = tvBottomVideoDuration;
    this.tvNewsTitleBottom = tvNewsTitleBottom;
    this.tvNewsTitleInner = tvNewsTitleInner;
    this.tvTopVideoDuration = tvTopVideoDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  /**
   * With no parent, the inflater has no container to build the root's layout params from, so the
   * root's XML layout attributes are not applied.
   */
  @NonNull
  public static AppCommonItemHotVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCommonItemHotVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root rather than the
    // parent. Attaching is done separately below, which means bind always gets the item's own
    // root.
    View root = inflater.inflate(R.layout.app_common_item_hot_video, parent, false);
    // parent is dereferenced only on this branch, so a caller passing true must also pass a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any inflated tree whose root is a ConstraintLayout and that contains every id below.
   * findViewById searches the root and all its descendants. The lookups run in field order, so the
   * reported id is the first one absent.
   */
  @NonNull
  public static AppCommonItemHotVideoBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.blur_view;
      BlurView blurView = rootView.findViewById(id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.iv_content;
      RoundCornerImageView ivContent = rootView.findViewById(id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      RoundCornerImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_hot;
      AppCompatImageView ivHot = rootView.findViewById(id);
      if (ivHot == null) {
        break missingId;
      }

      // The root fills the rootView field without a lookup. If the root is another view type, this
      // cast throws ClassCastException before the duration and title ids are checked.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.tv_bottom_video_duration;
      AppCompatTextView tvBottomVideoDuration = rootView.findViewById(id);
      if (tvBottomVideoDuration == null) {
        break missingId;
      }

      id = R.id.tv_news_title_bottom;
      AppCompatTextView tvNewsTitleBottom = rootView.findViewById(id);
      if (tvNewsTitleBottom == null) {
        break missingId;
      }

      id = R.id.tv_news_title_inner;
      AppCompatTextView tvNewsTitleInner = rootView.findViewById(id);
      if (tvNewsTitleInner == null) {
        break missingId;
      }

      id = R.id.tv_top_video_duration;
      AppCompatTextView tvTopVideoDuration = rootView.findViewById(id);
      if (tvTopVideoDuration == null) {
        break missingId;
      }

      return new AppCommonItemHotVideoBinding((ConstraintLayout) rootView, blurView, cardView,
          ivContent, ivCover, ivHot, rootView2, tvBottomVideoDuration, tvNewsTitleBottom,
          tvNewsTitleInner, tvTopVideoDuration);
    }
    // Reached only through break. getResourceName turns the numeric id into its qualified resource
    // name. For example, with iv_cover absent, id still equals R.id.iv_cover and the message ends
    // with that entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
