/*
 * Any item that exposes its Chinese text, so it can be wrapped in CNPinyin and sorted.
 */
package com.welmenia.media.style.model.pinyin

/**
 * 可按拼音排序的中文数据
 */
interface CN {
    fun chinese(): String
}
