/*
 * Binds the news_layer_layout layout, a ConstraintLayout root whose required children are an
 * AppCompatImageView btnLayer and a BLImageView ivLiveStatus. inflate creates the root unattached,
 * adds it to parent on request, and passes it to bind. bind resolves both children by id and
 * throws, naming the first one absent.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.background.view.BLImageView;
import com.welmenia.media.news.R;

public final class NewsLayerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnLayer;

  @NonNull
  public final BLImageView ivLiveStatus;

  private NewsLayerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnLayer, @NonNull BLImageView ivLiveStatus) {
    this.rootView = rootView;
    this.btnLayer = btnLayer;
    this.ivLiveStatus = ivLiveStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsLayerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsLayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.news_layer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsLayerLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // btn_layer is checked before iv_live_status, so when both are missing the exception names
    // btn_layer.
    missingId: {
      id = R.id.btn_layer;
      AppCompatImageView btnLayer = rootView.findViewById(id);
      if (btnLayer == null) {
        break missingId;
      }

      id = R.id.iv_live_status;
      BLImageView ivLiveStatus = rootView.findViewById(id);
      if (ivLiveStatus == null) {
        break missingId;
      }

      // rootView is cast only after both lookups pass; a root other than a ConstraintLayout throws
      // ClassCastException here.
      return new NewsLayerLayoutBinding((ConstraintLayout) rootView, btnLayer, ivLiveStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
