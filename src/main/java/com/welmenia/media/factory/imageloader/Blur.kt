/*
 * Gives a view a frosted-look background by layering a copy of the window background under a solid
 * overlay colour; no blur is computed.
 */
package com.welmenia.media.factory.imageloader

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import androidx.annotation.ColorInt

/**
 * 毛玻璃背景。不做实时模糊（rootView、radius 不参与绘制），
 * 以窗口背景为底、叠加 overlayColor 半透明遮罩呈现
 */
@Suppress("UNUSED_PARAMETER")
fun View.withBlur(rootView: View, windowBackground: Drawable?, radius: Float, @ColorInt overlayColor: Int) {
    // listOfNotNull drops a missing background, leaving only the overlay. mutate keeps the copy's
    // state from being shared with the window's drawable.
    val layers = listOfNotNull(windowBackground?.constantState?.newDrawable()?.mutate(), ColorDrawable(overlayColor))
    background = LayerDrawable(layers.toTypedArray())
}
