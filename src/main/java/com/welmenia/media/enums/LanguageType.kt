package com.welmenia.media.enums

/**
 * 语言类型
 */
object LanguageType {
    /**
     * 中文
     */
    const val CHINESE = 1
    /**
     * 藏文
     */
    const val TIBETAN = 2
    /**
     * 英文
     */
    const val ENGLISH = 3
}
