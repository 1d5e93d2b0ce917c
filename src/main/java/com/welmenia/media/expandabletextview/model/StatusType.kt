package com.welmenia.media.expandabletextview.model

/**
 * 文字折叠状态
 */
enum class StatusType {
    /** 折叠显示，末尾为展开文字 */
    STATUS_EXPAND,

    /** 全部显示，末尾为收起文字 */
    STATUS_CONTRACT
}
