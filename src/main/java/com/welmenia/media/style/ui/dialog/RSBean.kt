package com.welmenia.media.style.ui.dialog

/**
 * 电台选择项
 */
data class RSBean(val id: String?, val imgUrl: String?, val title: String?)
