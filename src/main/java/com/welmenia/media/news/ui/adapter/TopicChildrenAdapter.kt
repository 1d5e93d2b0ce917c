/*
 * Binds child-subject cells in a two-column grid, using the same layout as the other child-subject
 * adapters but stretched to the cell.
 */
package com.welmenia.media.news.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsItemTopicChildBinding
import com.welmenia.media.news.model.TopicPageModel

/**
 * 子专题宫格（两列），宽度随格子铺满
 */
class TopicChildrenAdapter : BaseQuickAdapter<TopicPageModel.ChildSubject, BaseViewHolder>(R.layout.news_item_topic_child) {
    override fun convert(holder: BaseViewHolder, item: TopicPageModel.ChildSubject) {
        val binding = NewsItemTopicChildBinding.bind(holder.itemView)
        // Overrides the shared layout's width with MATCH_PARENT, so each cell fills its grid
        // column. The change stays on this adapter's views only.
        binding.root.layoutParams = binding.root.layoutParams.apply { width = android.view.ViewGroup.LayoutParams.MATCH_PARENT }
        binding.ivImage.loadImage(item.image, R.mipmap.pic_placeholder_16_9, R.mipmap.pic_subject_bg)
        binding.tvTitle.text = item.title
    }
}
