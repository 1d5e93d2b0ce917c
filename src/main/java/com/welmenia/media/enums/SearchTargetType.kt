package com.welmenia.media.enums

/**
 * 搜索目标类型
 */
object SearchTargetType {

    /**
     * 标题
     */
    const val TITLE = 1
    /**
     * 文章内容
     */
    const val CONTENT = 2
}
