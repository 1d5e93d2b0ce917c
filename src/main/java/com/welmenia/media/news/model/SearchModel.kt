/*
 * Holds search results split into nullable per-category lists, plus paging counters.
 */
package com.welmenia.media.news.model

/**
 * Each list may be null on its own, while pages and current are non-nullable Int and must always
 * be supplied.
 */
data class SearchModel(val list: List<SearchItemModel>?, val advertisementList: List<SearchItemModel>?, val groupList: List<SearchItemModel>?, val liveList: List<SearchItemModel>?
                       , val newsList: List<SearchItemModel>?, val questionList: List<SearchItemModel>?, val revelationList: List<SearchItemModel>?, val serviceList: List<SearchItemModel>?, val subjectList: List<SearchItemModel>?
                       , val videoList: List<SearchItemModel>?, val audioList: List<SearchItemModel>?, val pandaRadioList: List<SearchItemModel>?, val albumList: List<SearchItemModel>?, val pages: Int, val current: Int)
