package com.welmenia.media.style.utils

/**
 * 定时关闭选项：分钟数（0 为不开启）、显示文字、是否选中
 */
data class TimeBean(val time: Int, val tip: String, var isSelected: Boolean)
