package com.welmenia.media.extensions

/**
 * View 的宽高（px）
 */
data class ViewSize(val width: Int, val height: Int)
