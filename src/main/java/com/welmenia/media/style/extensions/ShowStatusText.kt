/*
 * Pairs each numeric status value, from -1 to 6 without gaps, with its label text.
 */
package com.welmenia.media.style.extensions

/**
 * 诉求/爆料的显示状态（cell.showStatus）与对应文字
 */
enum class ShowStatusText(val value: Int, val title: String) {
    UNKNOWN(-1, ""),
    UNDER_REVIEW(0, "审核中"),
    PROCESSING(1, "处理中"),
    PROCESSED(2, "已受理"),
    REJECT(3, "已驳回"),
    REMOVED_FROM_THE_SHELF(4, "已下架"),
    TO_BE_REPLAYED(5, "待回复"),
    REPLAYED(6, "已回复")
}
