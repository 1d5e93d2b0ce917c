/*
 * FrameLayout that takes its background from bl_ attributes when inflated from a layout.
 */
package com.welmenia.media.background.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import android.widget.FrameLayout;

import com.welmenia.media.background.drawable.DrawableCreator;

/**
 * 支持 bl_ 背景属性的 FrameLayout
 */
public class BLFrameLayout extends FrameLayout {
    public BLFrameLayout(Context context) {
        this(context, null);
    }

    public BLFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The one-argument constructor passes null attrs, which returns null here, so views
        // created in code keep their default background.
        Drawable background = DrawableCreator.fromAttributes(context, attrs);
        if (null != background) {
            setBackground(background);
        }
    }
}
