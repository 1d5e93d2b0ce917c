/*
 * AppCompatImageView whose background comes from bl_ layout attributes through DrawableCreator.
 */
package com.welmenia.media.background.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.welmenia.media.background.drawable.DrawableCreator;

/**
 * 支持 bl_ 背景属性的 AppCompatImageView
 */
public class BLImageView extends AppCompatImageView {
    public BLImageView(Context context) {
        this(context, null);
    }

    public BLImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Applied after super has processed android:background, so a bl_ drawable overrides it,
        // and a null result leaves it in place.
        Drawable background = DrawableCreator.fromAttributes(context, attrs);
        if (null != background) {
            setBackground(background);
        }
    }
}
