/*
 * Maps search results to thirteen row providers, keyed by the integer itemType that each
 * SearchItemModel carries. Every provider except the type 0 fallback receives the search keyword.
 * The Apply and Report rows also get the lifecycle, and the Media and Service rows get the
 * isClassifySearch flag. The view-type callback routes each position through itemTypeAt, so every
 * row is drawn by one of the registered providers.
 */
package com.welmenia.media.news.ui.adapter

import androidx.lifecycle.Lifecycle

import com.chad.library.adapter4.BaseMultiItemAdapter
import com.welmenia.media.news.model.SearchItemModel
import com.welmenia.media.news.ui.adapter.search.AdProvider
import com.welmenia.media.news.ui.adapter.search.AlbumProvider
import com.welmenia.media.news.ui.adapter.search.ApplyProvider
import com.welmenia.media.news.ui.adapter.search.AudioProvider
import com.welmenia.media.news.ui.adapter.search.BroadcastProvider
import com.welmenia.media.news.ui.adapter.search.LiveProvider
import com.welmenia.media.news.ui.adapter.search.MediaProvider
import com.welmenia.media.news.ui.adapter.search.NewsProvider
import com.welmenia.media.news.ui.adapter.search.ReportProvider
import com.welmenia.media.news.ui.adapter.search.ServiceProvider
import com.welmenia.media.news.ui.adapter.search.SubjectProvider
import com.welmenia.media.news.ui.adapter.search.UnknownProvider
import com.welmenia.media.news.ui.adapter.search.VideoProvider

class SearchAdapter(keyword: String,lifecycle: Lifecycle,isClassifySearch:Boolean) : BaseMultiItemAdapter<SearchItemModel>() {

    init {
        // Type 0 is the catch-all that itemTypeAt falls back to, so it must stay registered.
        addItemType(0, UnknownProvider())
        addItemType(1, AdProvider(keyword))
        addItemType(2, ApplyProvider(keyword,lifecycle))
        addItemType(3, LiveProvider(keyword))
        addItemType(4, MediaProvider(keyword,isClassifySearch))
        addItemType(5, NewsProvider(keyword))
        addItemType(6, ReportProvider(keyword,lifecycle))
        addItemType(7, ServiceProvider(keyword,isClassifySearch))
        addItemType(8, SubjectProvider(keyword))
        addItemType(9, VideoProvider(keyword))
        addItemType(10, AudioProvider(keyword))
        addItemType(11, BroadcastProvider(keyword))
        addItemType(12, AlbumProvider(keyword))
        // An itemType with no registered provider falls back to type 0; only values 0 to 12
        // have providers.
        onItemViewType { position, list -> itemTypeAt(position, list) }
    }

    /**
     * A position past the end of the list or a null model yields 0. An itemType of 15 or -1 also
     * becomes 0, while 7 stays 7.
     */
    private fun itemTypeAt(position: Int, list: List<SearchItemModel?>): Int {
        val model = list.getOrNull(position)
        val type = model?.itemType ?: 0
        return if (type in 0..12) type else 0
    }
}
