/*
 * Lays out a topic page's records in four row kinds: a section title, content with an image,
 * text-only content and a "more" row. getItemType uses a record's own type when present. Otherwise
 * it chooses between the two content rows by whether the record has an image. The columnId given
 * to the adapter is passed only to the two content providers.
 */
package com.welmenia.media.news.ui.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.welmenia.media.news.R
import com.welmenia.media.news.model.TopicPageModel
import com.welmenia.media.news.ui.adapter.topic.TopicContentImageProvider
import com.welmenia.media.news.ui.adapter.topic.TopicContentTextProvider
import com.welmenia.media.news.ui.adapter.topic.TopicMoreProvider
import com.welmenia.media.news.ui.adapter.topic.TopicTitleProvider

class TopicAnchorPointAdapter(columnId: String) : BaseProviderMultiAdapter<TopicPageModel.Record>() {
    companion object {
        const val CONTENT_TITLE = 0
        const val CONTENT_IMAGE = 1
        const val CONTENT_TEXT = 2
        const val CONTENT_MORE = 3
    }
    init {
        addItemProvider(TopicTitleProvider(CONTENT_TITLE,R.layout.news_item_topic_anchor_point_title))
        addItemProvider(TopicContentImageProvider(CONTENT_IMAGE,com.welmenia.media.style.R.layout.app_common_item_1_other_3,columnId))
        addItemProvider(TopicContentTextProvider(CONTENT_TEXT, com.welmenia.media.style.R.layout.app_common_item_1_other4,columnId))
        addItemProvider(TopicMoreProvider(CONTENT_MORE, R.layout.news_item_topic_more))
    }

    override fun getItemType(data: List<TopicPageModel.Record>, position: Int): Int {
        val data = data[position]
        // A non-null type is returned as is, so it must equal one of the CONTENT_ constants. With
        // type null, a null or "" contentImage yields CONTENT_TEXT (2), and any other value yields
        // CONTENT_IMAGE (1).
        return data.type ?: if (data.contentImage.isNullOrEmpty()) CONTENT_TEXT else CONTENT_IMAGE
    }
}
