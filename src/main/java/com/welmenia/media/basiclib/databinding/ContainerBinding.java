/*
 * Wraps a view tree inflated from R.layout.container, whose root is a LinearLayout, by looking up
 * ten child views by id once and keeping them in public final fields, so callers never repeat
 * findViewById. Callers either use inflate, which inflates the layout, optionally adds it to a
 * parent and then calls bind, or call bind directly on a tree they already have. bind checks the
 * ids in a fixed order and stops at the first missing one, throwing NullPointerException with that
 * id's resource name.
 */
package com.welmenia.media.basiclib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.basiclib.R;
import com.welmenia.media.widget.captcha.PictureVertifyView;
import com.welmenia.media.widget.captcha.TextSeekbar;

public final class ContainerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout accessFailed;

    @NonNull
    public final TextView accessFailedText;

    @NonNull
    public final LinearLayout accessRight;

    @NonNull
    public final TextView accessText;

    @NonNull
    public final AppCompatImageView close;

    @NonNull
    public final ImageView refresh;

    @NonNull
    public final TextSeekbar seekbar;

    @NonNull
    public final FrameLayout top;

    @NonNull
    public final AppCompatTextView topTitle;

    @NonNull
    public final PictureVertifyView vertifyView;

    /**
     * Private, so bind is the only way to build an instance, and each field is therefore a view
     * that was actually found.
     */
    private ContainerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout accessFailed,
                             @NonNull TextView accessFailedText, @NonNull LinearLayout accessRight, @NonNull TextView accessText,
                             @NonNull AppCompatImageView close, @NonNull ImageView refresh, @NonNull TextSeekbar seekbar,
                             @NonNull FrameLayout top, @NonNull AppCompatTextView topTitle,
                             @NonNull PictureVertifyView vertifyView) {
        this.rootView = rootView;
        this.accessFailed = accessFailed;
        this.accessFailedText = accessFailedText;
        this.accessRight = accessRight;
        this.accessText = accessText;
        this.close = close;
        this.refresh = refresh;
        this.seekbar = seekbar;
        this.top = top;
        this.topTitle = topTitle;
        this.vertifyView = vertifyView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContainerBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root gets no layout params from a parent and
        // stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // Inflation never attaches by itself. The parent is still passed so it can supply layout
        // params, and attaching is done by addView afterwards. With attachToParent true and a null
        // parent, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContainerBinding bind(@NonNull View rootView) {
        // Holds the id of the last lookup tried, so after a break it names the view that was
        // missing.
        int id;
        // Any null lookup breaks out of this labeled block to the throw below. The return inside
        // runs only when all ten views were found.
        missingId: {
            id = R.id.accessFailed;
            LinearLayout accessFailed = rootView.findViewById(id);
            if (accessFailed == null) {
                break missingId;
            }

            id = R.id.accessFailedText;
            TextView accessFailedText = rootView.findViewById(id);
            if (accessFailedText == null) {
                break missingId;
            }

            id = R.id.accessRight;
            LinearLayout accessRight = rootView.findViewById(id);
            if (accessRight == null) {
                break missingId;
            }

            id = R.id.accessText;
            TextView accessText = rootView.findViewById(id);
            if (accessText == null) {
                break missingId;
            }

            id = R.id.close;
            AppCompatImageView close = rootView.findViewById(id);
            if (close == null) {
                break missingId;
            }

            id = R.id.refresh;
            ImageView refresh = rootView.findViewById(id);
            if (refresh == null) {
                break missingId;
            }

            id = R.id.seekbar;
            TextSeekbar seekbar = rootView.findViewById(id);
            if (seekbar == null) {
                break missingId;
            }

            id = R.id.top;
            FrameLayout top = rootView.findViewById(id);
            if (top == null) {
                break missingId;
            }

            id = R.id.top_title;
            AppCompatTextView topTitle = rootView.findViewById(id);
            if (topTitle == null) {
                break missingId;
            }

            id = R.id.vertifyView;
            PictureVertifyView vertifyView = rootView.findViewById(id);
            if (vertifyView == null) {
                break missingId;
            }

            // The root is cast to LinearLayout without a check, so a layout with a different root
            // type fails here with ClassCastException.
            return new ContainerBinding((LinearLayout) rootView, accessFailed, accessFailedText,
                    accessRight, accessText, close, refresh, seekbar, top, topTitle, vertifyView);
        }
        // getResourceName turns the numeric id into its readable package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
