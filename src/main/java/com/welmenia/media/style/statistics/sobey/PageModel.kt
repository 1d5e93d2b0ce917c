/*
 * Value type for a page: its source id, name and home flag.
 */
package com.welmenia.media.style.statistics.sobey

data class PageModel(val sourceId: String, val sourceName: String, val isHome: Boolean)
