/*
 * Carries a search title with a type and an optional searchType.
 */
package com.welmenia.media.news.model

data class SearchByTypeParam(val title: String, val type: Int, val searchType: Int?)
