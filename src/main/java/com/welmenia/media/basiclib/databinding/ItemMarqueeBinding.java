/*
 * Wraps a view tree inflated from R.layout.item_marquee, whose root is a HorizontalScrollView
 * holding one AppCompatTextView with id tv_marquee. The flow matches the other bindings: inflate,
 * optionally add to a parent, then bind, which finds the text view or throws NullPointerException
 * naming its id.
 */
package com.welmenia.media.basiclib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.basiclib.R;

public final class ItemMarqueeBinding implements ViewBinding {
    @NonNull
    private final HorizontalScrollView rootView;

    @NonNull
    public final AppCompatTextView tvMarquee;

    private ItemMarqueeBinding(@NonNull HorizontalScrollView rootView,
                               @NonNull AppCompatTextView tvMarquee) {
        this.rootView = rootView;
        this.tvMarquee = tvMarquee;
    }

    @Override
    @NonNull
    public HorizontalScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMarqueeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMarqueeBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Attaching is done by addView, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_marquee, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMarqueeBinding bind(@NonNull View rootView) {
        int id;
        // A single lookup, but it keeps the labeled-break shape, so a missing view reaches the
        // shared throw with id already set.
        missingId: {
            id = R.id.tv_marquee;
            AppCompatTextView tvMarquee = rootView.findViewById(id);
            if (tvMarquee == null) {
                break missingId;
            }

            // An unchecked cast, so a root that is not a HorizontalScrollView throws
            // ClassCastException.
            return new ItemMarqueeBinding((HorizontalScrollView) rootView, tvMarquee);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
