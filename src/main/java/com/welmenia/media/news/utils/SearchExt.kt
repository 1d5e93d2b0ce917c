/*
 * Maps search tab type codes to display titles and builds the tab list for the search page. The
 * map both names tabs and, when no tabs are given, supplies the default set in its declared order.
 * A non-empty list is filtered to its enabled tabs, and a type 0 tab is always placed first.
 */
package com.welmenia.media.news.utils

import android.content.Context
import com.welmenia.media.extensions.toText
import com.welmenia.media.model.SearchTabModel
import com.welmenia.media.news.R
import com.welmenia.media.news.model.SearchItemModel
import com.welmenia.media.style.common.startDetails

/**
 * The titles are resolved once, when this file's top-level state is first initialized, not on each
 * lookup.
 */
private val searchTabMap = mapOf(
    0 to R.string.news_str_search_tabs_comprehensive.toText(),
    1 to R.string.news_str_search_tabs_news.toText(),
    2 to R.string.news_str_search_tabs_video.toText(),
    3 to R.string.news_str_search_tabs_living.toText(),
    32 to R.string.str_music_audio.toText(),
    33 to R.string.str_music_radio.toText(),
    34 to R.string.str_music_album.toText(),
    15 to R.string.news_str_search_tabs_topic.toText(),
    4 to R.string.news_str_search_tabs_government_affairs.toText(),
    5 to R.string.txt_report_text.toText(),
    9 to R.string.news_str_search_tabs_ad.toText(),
    20 to R.string.news_str_search_tabs_service.toText(),
    22 to R.string.news_str_search_tabs_financial_media.toText(),
    )

fun SearchTabModel.getSearchTabName(): String {
    // Any type missing from the map falls back to the type 0 title, so a type 7 tab would show the
    // same name as type 0.
    return searchTabMap[type] ?: R.string.news_str_search_tabs_comprehensive.toText()
}

fun List<SearchTabModel>.getSearchTabs(): List<SearchTabModel> {
    // An empty input yields one tab per map key in declaration order: 0, 1, 2, 3, 32, 33, 34, 15,
    // 4, 5, 9, 20, 22.
    return if (isEmpty()) {
        searchTabMap.map {
            SearchTabModel(it.key)
        }
    } else {
        mutableListOf<SearchTabModel>().apply {
            this@getSearchTabs.filter { it.isEnable() }.run(::addAll)
            // The type 0 tab is prepended even if the filtered list already holds one, in which
            // case type 0 appears twice.
            add(0, SearchTabModel(0))
        }
    }
}

/**
 * 搜索页，内容跳转
 */
fun SearchItemModel.jumpDetails(context: Context) {
    startDetails(
        context,
        jumpType = jumpType,
        jumpContentType = jumpContentType,
        jumpId = jumpId,
        jumpUrl = jumpUrl,
        jumpTitle = title,
        batchCode = batchCode,
    )
}
