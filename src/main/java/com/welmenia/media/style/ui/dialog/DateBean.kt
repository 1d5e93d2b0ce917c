package com.welmenia.media.style.ui.dialog

/**
 * 日期选择项，date 格式 yyyy-MM-dd
 */
data class DateBean(val date: String, var selected: Boolean = false)
