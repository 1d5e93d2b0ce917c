/*
 * Binds a topic page section title row by putting contentTitle into tvTitle and making it bold.
 */
package com.welmenia.media.news.ui.adapter.topic

import android.graphics.Typeface
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.news.databinding.NewsItemTopicAnchorPointTitleBinding
import com.welmenia.media.news.model.TopicPageModel

/**
 * 专题页的标题
 */
class TopicTitleProvider(
    override val itemViewType: Int,
    override val layoutId: Int,
) : BaseItemProvider<TopicPageModel.Record>() {

    override fun convert(helper: BaseViewHolder, item: TopicPageModel.Record) {
        val binding = NewsItemTopicAnchorPointTitleBinding.bind(helper.itemView)
        binding.tvTitle.text = item.contentTitle
        // The current typeface is passed back in, so only the bold style is added and the font
        // family stays the same.
        binding.tvTitle.setTypeface(binding.tvTitle.typeface, Typeface.BOLD)
    }
}
