/*
 * Wraps one page of live entries with its paging counters; records may be null.
 */
package com.welmenia.media.news.model

data class MoreLiveModel(
    var records: List<MoreLiveItemModel>?,
    var pages: Int,
    var current: Int,
    var size: Int,
    var total: Int
)
