/*
 * Binds the login_one_key_bottom_layout, a LinearLayout root holding a single required
 * RecyclerView named thirdLogin. inflate always delegates to bind. bind looks up that one child
 * and either returns the binding or throws a NullPointerException naming the ID.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.style.R;

public final class LoginOneKeyBottomLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child view exposed. Its adapter and layout manager are left for callers to set.
   */
  @NonNull
  public final RecyclerView thirdLogin;

  private LoginOneKeyBottomLayoutBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView thirdLogin) {
    this.rootView = rootView;
    this.thirdLogin = thirdLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginOneKeyBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginOneKeyBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back. If attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.login_one_key_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginOneKeyBottomLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With a single lookup, id can only ever hold R.id.third_login when the block is left by a
    // break.
    missingId: {
      id = R.id.third_login;
      RecyclerView thirdLogin = ViewBindings.findChildViewById(rootView, id);
      if (thirdLogin == null) {
        break missingId;
      }

      // A root that is not a LinearLayout raises ClassCastException here instead of the
      // missing-view message.
      return new LoginOneKeyBottomLayoutBinding((LinearLayout) rootView, thirdLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
