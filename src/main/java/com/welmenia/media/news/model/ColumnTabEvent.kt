/*
 * Carries a bottom tab id plus optional column background and logo values.
 */
package com.welmenia.media.news.model

/**
 * @param bottomTabId     自定义底导航标签的Id
 */
data class ColumnTabEvent(val bottomTabId: String?,val columnNavBg: String?,val columnLogoImg: String?) {
    /**
     * Sets both column values to null.
     */
    constructor(bottomTabId: String?) : this(bottomTabId, null, null)
}
