/*
 * Makes ratings move in whole steps unless the layout sets stepSize itself, and adds a listener
 * typed to this class. The two- and three-argument constructors both run init, and the
 * one-argument constructor passes null attributes, which also gets the whole-step default.
 */
package com.welmenia.media.andratingbar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRatingBar;

/**
 * 评分条，整星评分，默认 5 星
 */
public class AndRatingBar extends AppCompatRatingBar {

    public interface OnRatingChangeListener {
        void onRatingChanged(AndRatingBar ratingBar, float rating, boolean fromUser);
    }

    public AndRatingBar(Context context) {
        this(context, null);
    }

    public AndRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public AndRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // Looks up stepSize in the Android attribute namespace; the step is forced to 1 only when
        // the attribute is absent, so a value given in XML is kept.
        if (null == attrs || null == attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "stepSize")) {
            setStepSize(1f);
        }
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        // A null listener clears the callback; otherwise the framework callback is wrapped so it
        // reports this view.
        setOnRatingBarChangeListener(null == listener ? null
                : (bar, rating, fromUser) -> listener.onRatingChanged(this, rating, fromUser));
    }
}
