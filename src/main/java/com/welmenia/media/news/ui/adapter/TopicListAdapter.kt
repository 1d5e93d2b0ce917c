/*
 * Shows topic records as image or text rows, with no child-subject rows. subjectId is passed to
 * both providers as the column id.
 */
package com.welmenia.media.news.ui.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.welmenia.media.news.model.TopicPageModel
import com.welmenia.media.news.ui.adapter.topic.TopicContentImageProvider
import com.welmenia.media.news.ui.adapter.topic.TopicContentTextProvider

/**
 * 老版专题的内容列表：有封面用图文行，没有用纯文字行
 */
class TopicListAdapter(subjectId: String?) : BaseProviderMultiAdapter<TopicPageModel.Record>() {
    companion object {
        const val CONTENT_IMAGE = 1
        const val CONTENT_TEXT = 2
    }

    init {
        val columnId = subjectId ?: ""
        addItemProvider(TopicContentImageProvider(CONTENT_IMAGE, com.welmenia.media.style.R.layout.app_common_item_1_other_3, columnId))
        addItemProvider(TopicContentTextProvider(CONTENT_TEXT, com.welmenia.media.style.R.layout.app_common_item_1_other4, columnId))
    }

    /**
     * An empty or null contentImage gives a text row; any other value gives an image row.
     */
    override fun getItemType(data: List<TopicPageModel.Record>, position: Int): Int =
        if (data[position].contentImage.isNullOrEmpty()) CONTENT_TEXT else CONTENT_IMAGE
}
