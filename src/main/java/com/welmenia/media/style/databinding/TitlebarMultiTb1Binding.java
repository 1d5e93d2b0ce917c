/*
 * Binds the first title bar layout variant, a ConstraintLayout with a nested custom-style section,
 * a logo group, a position icon, an end container and a search bar whose hint icon and text sit
 * beside a ViewFlipper. inflate creates the tree and passes it to bind. bind resolves all nine
 * children by id before the private constructor runs, so a returned instance holds only non-null
 * references. The nested section is exposed as its own TitlebarCustomStyleBinding rather than as a
 * raw view, and that binding is built during the same pass.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.style.R;

public final class TitlebarMultiTb1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitlebarCustomStyleBinding customStyleView;

  @NonNull
  public final FrameLayout endRoot;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final LinearLayoutCompat logoRoot;

  @NonNull
  public final AppCompatImageView position;

  @NonNull
  public final LinearLayoutCompat searchBar;

  @NonNull
  public final AppCompatImageView searchIconHint;

  @NonNull
  public final AppCompatTextView searchText;

  @NonNull
  public final ViewFlipper searchViewFlipper;

  private TitlebarMultiTb1Binding(@NonNull ConstraintLayout rootView,
      @NonNull TitlebarCustomStyleBinding customStyleView, @NonNull FrameLayout endRoot,
      @NonNull AppCompatImageView logo, @NonNull LinearLayoutCompat logoRoot,
      @NonNull AppCompatImageView position, @NonNull LinearLayoutCompat searchBar,
      @NonNull AppCompatImageView searchIconHint, @NonNull AppCompatTextView searchText,
      @NonNull ViewFlipper searchViewFlipper) {
    this.rootView = rootView;
    this.customStyleView = customStyleView;
    this.endRoot = endRoot;
    this.logo = logo;
    this.logoRoot = logoRoot;
    this.position = position;
    this.searchBar = searchBar;
    this.searchIconHint = searchIconHint;
    this.searchText = searchText;
    this.searchViewFlipper = searchViewFlipper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitlebarMultiTb1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitlebarMultiTb1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because attaching happens through addView below
    // and not in the inflater call, which gets false.
    View root = inflater.inflate(R.layout.titlebar_multi_tb_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitlebarMultiTb1Binding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so a break leaves it pointing at the first
    // absent view. The checks go in id alphabetical order, so if both logo and search_text are
    // absent, the message names logo.
    missingId: {
      id = R.id.custom_style_view;
      View customStyleView = rootView.findViewById(id);
      if (customStyleView == null) {
        break missingId;
      }
      // The included view is found as a plain View and handed to TitlebarCustomStyleBinding.bind
      // at this point, before end_root is checked; anything that call throws leaves this method
      // before the later ids are tried.
      TitlebarCustomStyleBinding binding_customStyleView = TitlebarCustomStyleBinding.bind(customStyleView);

      id = R.id.end_root;
      FrameLayout endRoot = rootView.findViewById(id);
      if (endRoot == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.logo_root;
      LinearLayoutCompat logoRoot = rootView.findViewById(id);
      if (logoRoot == null) {
        break missingId;
      }

      id = R.id.position;
      AppCompatImageView position = rootView.findViewById(id);
      if (position == null) {
        break missingId;
      }

      id = R.id.search_bar;
      LinearLayoutCompat searchBar = rootView.findViewById(id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.search_icon_hint;
      AppCompatImageView searchIconHint = rootView.findViewById(id);
      if (searchIconHint == null) {
        break missingId;
      }

      id = R.id.search_text;
      AppCompatTextView searchText = rootView.findViewById(id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.search_viewFlipper;
      ViewFlipper searchViewFlipper = rootView.findViewById(id);
      if (searchViewFlipper == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new TitlebarMultiTb1Binding((ConstraintLayout) rootView, binding_customStyleView,
          endRoot, logo, logoRoot, position, searchBar, searchIconHint, searchText,
          searchViewFlipper);
    }
    // Only a break reaches this point; the resource name of the failed id goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
