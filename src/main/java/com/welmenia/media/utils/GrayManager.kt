/*
 * Renders a whole view in grayscale by giving it a hardware layer whose paint removes all colour
 * saturation.
 */
package com.welmenia.media.utils

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.view.View

/**
 * 页面置灰（如哀悼日）
 */
object GrayManager {

    /**
     * 以饱和度为 0 的硬件图层绘制 view，整个 view 显示为灰色
     */
    fun setLayerGrayType(view: View) {
        val paint = Paint().apply {
            colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) })
        }
        // The layer paint applies to everything the view draws, children included, until the layer
        // type is changed.
        view.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
    }
}
