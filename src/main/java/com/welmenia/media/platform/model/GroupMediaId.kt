/*
 * Feeds the institution name to CN pinyin sorting; a null name becomes empty text.
 */
package com.welmenia.media.platform.model

import com.welmenia.media.style.model.pinyin.CN

/**
 * 可选的申请对象（部门）
 */
data class GroupMediaId(
    val id: String,
    val institutionName: String?,
    val imageUrl: String?,
) : CN {
    override fun chinese(): String = institutionName ?: ""
}
