/*
 * Implemented by list pages and called to bring the list back to its top.
 */
package com.welmenia.media.callback

/**
 * 列表页控制：回到顶部
 */
interface IListController {
    fun onReturnTop()
}
