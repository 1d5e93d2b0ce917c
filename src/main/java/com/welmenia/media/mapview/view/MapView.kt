/*
 * Frame layout for map content that stores a typeface and redraws itself when the typeface
 * changes.
 */
package com.welmenia.media.mapview.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * 地图容器，跟随全局字体
 */
class MapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** 地图中文字使用的字体，由全局字体设置 */
    var typeface: Typeface? = null
        set(value) {
            field = value
            // Forces a redraw so the new typeface takes effect.
            invalidate()
        }
}
