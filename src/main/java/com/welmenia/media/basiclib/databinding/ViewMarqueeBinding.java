/*
 * Wraps R.layout.view_marquee, whose root is itself a MarqueeTextView. bind does no child lookup:
 * the root and the single marqueeText field are the same object.
 */
package com.welmenia.media.basiclib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.basiclib.R;
import com.welmenia.media.widget.marqueeLayout.MarqueeTextView;

public final class ViewMarqueeBinding implements ViewBinding {
    @NonNull
    private final MarqueeTextView rootView;

    @NonNull
    public final MarqueeTextView marqueeText;

    private ViewMarqueeBinding(@NonNull MarqueeTextView rootView,
                               @NonNull MarqueeTextView marqueeText) {
        this.rootView = rootView;
        this.marqueeText = marqueeText;
    }

    @Override
    @NonNull
    public MarqueeTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMarqueeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMarqueeBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_marquee, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewMarqueeBinding bind(@NonNull View rootView) {
        // No findViewById call is made here that would fail on a null root, and casting null
        // succeeds. Without this check, a binding holding null fields would be created.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the root view is not a MarqueeTextView.
        MarqueeTextView marqueeText = (MarqueeTextView) rootView;

        // Both constructor arguments are the same reference, so getRoot() and marqueeText return
        // one view.
        return new ViewMarqueeBinding((MarqueeTextView) rootView, marqueeText);
    }
}
