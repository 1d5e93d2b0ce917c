package com.welmenia.media.widget.pieView

import androidx.annotation.ColorInt

/**
 * 饼图的一块
 * @param color 为空时按位置取 PieView 的默认颜色
 */
data class PieModel(val value: Number?, @ColorInt val color: Int? = null)
