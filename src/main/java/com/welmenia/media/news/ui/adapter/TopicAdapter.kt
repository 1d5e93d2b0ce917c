/*
 * Shows topic records as image rows, text rows or horizontal child-subject rows. Every provider
 * gets the subjectId as its column id.
 */
package com.welmenia.media.news.ui.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.welmenia.media.news.model.TopicPageModel
import com.welmenia.media.news.ui.adapter.topic.TopicChildSubjectProvider
import com.welmenia.media.news.ui.adapter.topic.TopicContentImageProvider
import com.welmenia.media.news.ui.adapter.topic.TopicContentTextProvider

/**
 * 专题内容列表：有图、无图、子专题横滑；subjectId 作为栏目 id 传给详情
 */
class TopicAdapter(subjectId: String?) : BaseProviderMultiAdapter<TopicPageModel.Record>() {
    companion object {
        const val CONTENT_IMAGE = 1
        const val CONTENT_TEXT = 2
        const val CONTENT_CHILD_SUBJECT = 4
    }

    init {
        // A null subjectId becomes an empty column id for every provider.
        val columnId = subjectId ?: ""
        addItemProvider(TopicContentImageProvider(CONTENT_IMAGE, com.welmenia.media.style.R.layout.app_common_item_1_other_3, columnId))
        addItemProvider(TopicContentTextProvider(CONTENT_TEXT, com.welmenia.media.style.R.layout.app_common_item_1_other4, columnId))
        addItemProvider(TopicChildSubjectProvider(CONTENT_CHILD_SUBJECT, com.welmenia.media.style.R.layout.app_list_item, columnId))
    }

    /**
     * Child subjects are checked first. A record with a non-empty childSubjectList is always a
     * child-subject row, even if it has contentImage. Otherwise, an empty or null contentImage
     * makes a text row.
     */
    override fun getItemType(data: List<TopicPageModel.Record>, position: Int): Int {
        val item = data[position]
        return when {
            !item.childSubjectList.isNullOrEmpty() -> CONTENT_CHILD_SUBJECT
            item.contentImage.isNullOrEmpty() -> CONTENT_TEXT
            else -> CONTENT_IMAGE
        }
    }
}
