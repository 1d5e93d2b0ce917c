/*
 * Gives typed access to the fragment_undefined layout, a LinearLayout root holding one required
 * text view, btnUpgrade. Callers either inflate through one of the overloads or call bind on an
 * existing root. Both routes return a binding only once btnUpgrade has been found.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.style.R;

public final class FragmentUndefinedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btnUpgrade;

  private FragmentUndefinedBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView btnUpgrade) {
    this.rootView = rootView;
    this.btnUpgrade = btnUpgrade;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUndefinedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is neither attached nor given layout params derived
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUndefinedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_undefined, parent, false);
    // attachToParent true needs a non-null parent. The parent parameter is nullable, and addView
    // on null throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUndefinedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // On failure, id is still R.id.btn_upgrade, which getResourceName turns into the
    // package:id/btn_upgrade name shown in the message.
    missingId: {
      id = R.id.btn_upgrade;
      AppCompatTextView btnUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgrade == null) {
        break missingId;
      }

      return new FragmentUndefinedBinding((LinearLayout) rootView, btnUpgrade);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
