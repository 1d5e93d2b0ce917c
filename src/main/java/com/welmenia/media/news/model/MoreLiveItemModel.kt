/*
 * Describes one live entry, where every field except id may be null.
 */
package com.welmenia.media.news.model

data class MoreLiveItemModel(
    val id: String,
    val liveStatus: String?,
    val coverImg: String?,
    val title: String?,
    val jumpType: String?,
    val jumpContentType: String?,
)
