/*
 * Extends the banner so its height follows a width-to-height ratio. setRatio stores both values
 * and requests a layout, and onMeasure then forces an exact height computed from the measured
 * width. If either value is zero or negative, measuring uses the normal specs.
 */
package com.welmenia.media.news.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter

/**
 * 按宽高比确定高度的轮播图，比例未设置时按布局测量
 */
class RatioBanner<T, BA : BannerAdapter<T, out RecyclerView.ViewHolder>> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Banner<T, BA>(context, attrs, defStyleAttr) {

    private var ratioWidth = 0f
    private var ratioHeight = 0f

    fun setRatio(width: Float, height: Float) {
        ratioWidth = width
        ratioHeight = height
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (ratioWidth > 0f && ratioHeight > 0f) {
            val width = MeasureSpec.getSize(widthMeasureSpec)
            // Example: a width of 1080 with a 16:9 ratio gives 1080 * 9 / 16 = 607.5, truncated to
            // 607.
            val height = (width * ratioHeight / ratioWidth).toInt()
            super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
