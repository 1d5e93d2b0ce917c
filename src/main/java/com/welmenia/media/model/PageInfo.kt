/*
 * Page counter that starts at FIRST_PAGE, moves forward with nextPage and goes back to the start
 * with reset.
 */
package com.welmenia.media.model

/**
 * 分页信息，页码从 1 开始
 */
class PageInfo {
    var page = FIRST_PAGE
        private set

    fun isFirstPage() = page == FIRST_PAGE

    fun nextPage() {
        page++
    }

    fun reset() {
        page = FIRST_PAGE
    }

    companion object {
        const val FIRST_PAGE = 1
    }
}
