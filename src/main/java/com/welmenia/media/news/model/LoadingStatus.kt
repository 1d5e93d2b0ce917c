/*
 * Lists the three download states of an attachment.
 */
package com.welmenia.media.news.model

/**
 * 附件下载状态
 */
enum class LoadingStatus {
    NONE, LOADING, COMPLETE
}
