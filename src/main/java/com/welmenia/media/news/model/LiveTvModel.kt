/*
 * Immutable holder of a cover image, id, stream and title.
 */
package com.welmenia.media.news.model

data class LiveTvModel(
    val coverImg: String?,
    val id: String,
    val stream: String?,
    val title: String?
)
