/*
 * Wraps one page of posts with total page count and a mutable current page.
 */
package com.welmenia.media.platform.model

data class PlatformListModel(
    val records: MutableList<PlatformDetailModel>?,
    val pages: Int,
    var current: Int
)
