/*
 * Registers a view type and layout for the topic page's load-more row; convert binds nothing, so
 * the row shows only its layout.
 */
package com.welmenia.media.news.ui.adapter.topic

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.news.model.TopicPageModel

/**
 * 专题页
 * 加载更多
 */
class TopicMoreProvider(
    override val itemViewType: Int,
    override val layoutId: Int,
) : BaseItemProvider<TopicPageModel.Record>() {

    override fun convert(helper: BaseViewHolder, item: TopicPageModel.Record) {

    }
}
