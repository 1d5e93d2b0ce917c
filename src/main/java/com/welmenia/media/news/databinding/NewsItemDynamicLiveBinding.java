/*
 * Binds the news_item_dynamic_live layout, a ConstraintLayout root with a player container, a
 * divider, an included layout, a RecyclerView, two text views and a LiveItemPlayer. bind looks up
 * each id in a fixed order. For the include, it finds the view and then binds it with
 * AppCommonItem17Binding.bind, storing that nested binding instead of the view. On the first id
 * that cannot be found, bind throws an exception naming it.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.news.R;
import com.welmenia.media.style.databinding.AppCommonItem17Binding;
import com.welmenia.media.style.widget.gsyvideo.player.LiveItemPlayer;

public final class NewsItemDynamicLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPlayerRoot;

  @NonNull
  public final View componentDivider;

  /**
   * This is the binding of the included layout, not a View, so code reaches the included views
   * through this object's own fields.
   */
  @NonNull
  public final AppCommonItem17Binding hotRoot;

  @NonNull
  public final RecyclerView rec;

  @NonNull
  public final AppCompatTextView tvEnterLiveHouse;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final LiveItemPlayer videoPlayer;

  private NewsItemDynamicLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPlayerRoot, @NonNull View componentDivider,
      @NonNull AppCommonItem17Binding hotRoot, @NonNull RecyclerView rec,
      @NonNull AppCompatTextView tvEnterLiveHouse, @NonNull AppCompatTextView tvTitle,
      @NonNull LiveItemPlayer videoPlayer) {
    this.rootView = rootView;
    this.clPlayerRoot = clPlayerRoot;
    this.componentDivider = componentDivider;
    this.hotRoot = hotRoot;
    this.rec = rec;
    this.tvEnterLiveHouse = tvEnterLiveHouse;
    this.tvTitle = tvTitle;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemDynamicLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemDynamicLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so that inflate returns it, not parent. It is attached
    // afterwards only if attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.news_item_dynamic_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemDynamicLiveBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.cl_player_root;
      ConstraintLayout clPlayerRoot = rootView.findViewById(id);
      if (clPlayerRoot == null) {
        break missingId;
      }

      id = R.id.component_divider;
      View componentDivider = rootView.findViewById(id);
      if (componentDivider == null) {
        break missingId;
      }

      // The include is found by its own id first, and only after that is it bound internally. If
      // hot_root itself is absent, the exception below names hot_root.
      id = R.id.hot_root;
      View hotRoot = rootView.findViewById(id);
      if (hotRoot == null) {
        break missingId;
      }
      // This nested bind runs before rec and the later ids are checked. Anything it throws leaves
      // this method directly and skips the missingId message, even if later views are also
      // missing.
      AppCommonItem17Binding binding_hotRoot = AppCommonItem17Binding.bind(hotRoot);

      id = R.id.rec;
      RecyclerView rec = rootView.findViewById(id);
      if (rec == null) {
        break missingId;
      }

      id = R.id.tv_enter_live_house;
      AppCompatTextView tvEnterLiveHouse = rootView.findViewById(id);
      if (tvEnterLiveHouse == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.video_player;
      LiveItemPlayer videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      // Hands over binding_hotRoot, not the hot_root View, and casts the root, which must be a
      // ConstraintLayout or this throws ClassCastException.
      return new NewsItemDynamicLiveBinding((ConstraintLayout) rootView, clPlayerRoot,
          componentDivider, binding_hotRoot, rec, tvEnterLiveHouse, tvTitle, videoPlayer);
    }
    // Example: if rec is missing, id still holds R.id.rec, and the message ends with its name in
    // package:id/rec form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
