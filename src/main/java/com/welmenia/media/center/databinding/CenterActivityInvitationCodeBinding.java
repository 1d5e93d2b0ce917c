/*
 * Binds the invitation-code screen layout to typed fields for a Banner from the youth banner
 * library, a StateLayout, a TitleBar and a share text view over a LinearLayout root. Both inflate
 * overloads inflate center_activity_invitation_code and hand the result to bind. bind resolves the
 * four ids in order and returns a binding with every field non-null, or throws naming the first
 * one absent.
 */
package com.welmenia.media.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.center.R;
import com.welmenia.media.widget.statelayout.StateLayout;
import com.welmenia.media.widget.toolbar.TitleBar;
import com.youth.banner.Banner;

public final class CenterActivityInvitationCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvShare;

  /**
   * Private; bind is the only caller, and it passes views it has already checked for null.
   */
  private CenterActivityInvitationCodeBinding(@NonNull LinearLayout rootView, @NonNull Banner banner, @NonNull StateLayout stateLayout, @NonNull TitleBar titleBar, @NonNull AppCompatTextView tvShare) {
    this.rootView = rootView;
    this.banner = banner;
    this.stateLayout = stateLayout;
    this.titleBar = titleBar;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CenterActivityInvitationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller adds getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterActivityInvitationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; the parent only contributes layout params, and
    // attachToParent true depends on parent being non-null for addView.
    View root = inflater.inflate(R.layout.center_activity_invitation_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterActivityInvitationCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each id is stored before its search so the throw after the block can report it. If banner
    // and state_layout resolve but title_bar is missing, the message names title_bar and tv_share
    // is never looked up.
    missingId: {
      id = R.id.banner;
      // The found view is cast to Banner at this assignment, so a view of another class under this
      // id fails with a ClassCastException, not the missing-view exception.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.state_layout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_share;
      AppCompatTextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout, or the cast throws.
      return new CenterActivityInvitationCodeBinding((LinearLayout) rootView, banner, stateLayout, titleBar, tvShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
