/*
 * Gives typed access to the views of the platform_activity_choose_label layout, whose root must be
 * a LinearLayoutCompat. Both inflate overloads end in bind, which can also wrap a view that is
 * already inflated. bind looks up each required child by id in a fixed order and throws on the
 * first one it cannot find, so a constructed instance never holds a null view.
 */
package com.welmenia.media.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.platform.R;

public final class PlatformActivityChooseLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView recOptional;

  @NonNull
  public final RecyclerView recRequired;

  @NonNull
  public final PlatformTitleDetailBinding titleBar;

  @NonNull
  public final LinearLayoutCompat titleRoot;

  @NonNull
  public final AppCompatTextView tvBold1;

  @NonNull
  public final AppCompatTextView tvBold2;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private PlatformActivityChooseLabelBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView recOptional, @NonNull RecyclerView recRequired,
      @NonNull PlatformTitleDetailBinding titleBar, @NonNull LinearLayoutCompat titleRoot,
      @NonNull AppCompatTextView tvBold1, @NonNull AppCompatTextView tvBold2) {
    this.rootView = rootView;
    this.recOptional = recOptional;
    this.recRequired = recRequired;
    this.titleBar = titleBar;
    this.titleRoot = titleRoot;
    this.tvBold1 = tvBold1;
    this.tvBold2 = tvBold2;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PlatformActivityChooseLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlatformActivityChooseLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets the inflater use parent's layout params but still return the
    // layout root rather than the parent. The root is then added by hand only when asked, so
    // passing true needs a non-null parent.
    View root = inflater.inflate(R.layout.platform_activity_choose_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlatformActivityChooseLabelBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id searched last. The
    // error below therefore names the first missing view; if rec_optional is found but
    // rec_required is not, it reports the resource name of rec_required.
    missingId: {
      id = R.id.rec_optional;
      RecyclerView recOptional = rootView.findViewById(id);
      if (recOptional == null) {
        break missingId;
      }

      id = R.id.rec_required;
      RecyclerView recRequired = rootView.findViewById(id);
      if (recRequired == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // The included title bar is found as a plain View and wrapped in its own binding, so its
      // children are reached through titleBar rather than directly.
      PlatformTitleDetailBinding binding_titleBar = PlatformTitleDetailBinding.bind(titleBar);

      id = R.id.titleRoot;
      LinearLayoutCompat titleRoot = rootView.findViewById(id);
      if (titleRoot == null) {
        break missingId;
      }

      id = R.id.tv_bold_1;
      AppCompatTextView tvBold1 = rootView.findViewById(id);
      if (tvBold1 == null) {
        break missingId;
      }

      id = R.id.tv_bold_2;
      AppCompatTextView tvBold2 = rootView.findViewById(id);
      if (tvBold2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a LinearLayoutCompat.
      return new PlatformActivityChooseLabelBinding((LinearLayoutCompat) rootView, recOptional,
          recRequired, binding_titleBar, titleRoot, tvBold1, tvBold2);
    }
    // Reached only through a break, so id is always one of the ids looked up above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
