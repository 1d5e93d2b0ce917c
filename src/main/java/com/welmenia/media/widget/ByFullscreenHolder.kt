/*
 * A black full-screen container for web video whose onTouchEvent always returns true, so touches
 * reaching it are consumed and not passed to views beneath.
 */
package com.welmenia.media.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

/**
 * 网页视频全屏容器：黑色背景，拦截触摸不传给下层
 */
class ByFullscreenHolder @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    init {
        setBackgroundColor(Color.BLACK)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean = true
}
