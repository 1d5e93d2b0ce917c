/*
 * Inflates layouts with different root choices, resizes views by editing their layout params and
 * re-setting them in a posted task, clips views to rounded or background outlines, toggles message
 * dots on a ViewPager2TabLayout, and keeps a scrollable EditText's parent from stealing vertical
 * drags. Each function stands alone, with no shared state.
 */
package com.welmenia.media.extensions

import android.content.Context
import android.graphics.Outline
import android.os.Build
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.EditText
import androidx.annotation.LayoutRes
import androidx.annotation.RequiresApi
import com.welmenia.media.coroutines.onTouch
import com.welmenia.media.ninegridview.NineGridView
import com.welmenia.media.widget.tablayout.ViewPager2TabLayout

/**
 * 简化 layoutInflater.inflate()
 */
fun ViewGroup.layoutInflater(@LayoutRes resource: Int): View {
    // Passing the parent lets the XML's layout_ attributes become real layout params, while
    // attachToRoot false leaves adding the view to the caller.
    return this.context.layoutInflater.inflate(resource, this, false)
}

fun View.layoutInflater(@LayoutRes resource: Int): View {
    // With a null root, the layout_ attributes on the inflated root are dropped.
    return this.context.layoutInflater.inflate(resource, null)
}

fun layoutInflater(@LayoutRes resource: Int): View {
    return applicationContext().layoutInflater.inflate(resource, null)
}

fun Context.layoutInflater(@LayoutRes resource: Int): View {
    return this.layoutInflater.inflate(resource, null)
}

fun Context.layoutInflater(@LayoutRes resource: Int, root: ViewGroup?): View {
    return this.layoutInflater.inflate(resource, root, false)
}

fun Context.getLayoutInflater(): LayoutInflater = layoutInflater

/**
 * 兼容 NineGridView 的 setSingleImageSize
 */
fun NineGridView.singleImageSizeCompat(size: ViewSize) {
    // Posting puts the size change in the view's message queue, so it runs after the work already
    // waiting there.
    post {
        setSingleImageSize(size.width, size.height)
    }
}

/**
 * 兼容 layoutParams 的宽高设置
 */
fun ViewGroup.layoutParamsCompat(size: ViewSize) {
    this.layoutParams.let {
        it.width = size.width
        it.height = size.height
        // The params are edited in place, and setLayoutParams in the posted task makes the view
        // take the new size.
        post {
            setLayoutParams(it)
        }
    }
}

fun View.layoutParamsCompat(size: ViewSize) {
    this.layoutParams.let {
        it.width = size.width
        it.height = size.height
        post {
            setLayoutParams(it)
        }
    }
}

/**
 * 设置 View 的圆角
 */
fun View.setRadius(radius: Float) {
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            // The outline reads the view's current width and height each time it is asked for, so
            // the corners follow later resizes.
            outline.setRoundRect(0, 0, view.width, view.height, radius)
        }
    }
    clipToOutline = true
}

/**
 * ViewOutlineProvider 设置 View 的阴影
 */
@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
fun View.setShadow(elevation: Float, alpha: Float) {
    this.elevation = elevation
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            // The shadow outline is copied from the background drawable, and alpha sets how dark
            // the shadow is.
            this@setShadow.background.getOutline(outline)
            outline.alpha = alpha
        }
    }
    clipToOutline = true
}

/**
 * 显示红点
 */
fun ViewPager2TabLayout.showDotCompat(position: Int) {
    showDot(position)
    setMsgMargin(
        position,
        30.toFloat(),
        10.toFloat()
    )
}

fun ViewPager2TabLayout.hideDotCompat() {
    for (i in 0 until tabCount.toInt()) {
        hideMsg(i)
    }
}

fun ViewPager2TabLayout.hideDotCompat(position: Int) {
    hideMsg(position)
}

/**
 * 修复 EditText 垂直滑动冲突
 */
fun EditText.nestedScrollingEnabled2() {
    onTouch(returnValue = false) { v, event ->
        if (canScrollVertically(1) || canScrollVertically(-1)) {
            // The parent is told not to intercept only while the text can scroll up or down, and
            // interception is allowed again on ACTION_UP.
            v.parent.requestDisallowInterceptTouchEvent(true)
            if (event.action == MotionEvent.ACTION_UP) {
                v.parent.requestDisallowInterceptTouchEvent(false)
            }
        }
    }
}
