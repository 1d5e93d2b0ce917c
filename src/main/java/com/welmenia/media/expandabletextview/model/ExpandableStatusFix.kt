/*
 * Lets each list item keep its own fold state for SpannableTextView to read and write.
 */
package com.welmenia.media.expandabletextview.model

/**
 * 列表数据记录折叠状态，避免复用时错乱
 */
interface ExpandableStatusFix {
    var status: StatusType
}
