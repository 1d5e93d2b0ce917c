/*
 * Immutable pair of an integer type and a name.
 */
package com.welmenia.media.news.model

data class LiveTabItem(
    val type: Int,
    val name: String
)
