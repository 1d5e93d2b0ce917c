package com.welmenia.media.style.statistics.tfrm

/**
 * description：App退出后台
 */
data class BackgroundModel(
    /**
     * 页面资源ID
     */
    val sourceId: String,
    /**
     * 页面名称
     */
    val sourceName: String,
    /**
     * 页面类型
     */
    val contentType: Int,
    /**
     * 是否首页
     */
    val isHome: Boolean,
    /**
     * 节目ID
     */
    val programId: String?
)
