/*
 * Binds a "more live" cell: a 16:9 cover, a live-status badge drawn by viewHot from liveStatus,
 * and the title.
 */
package com.welmenia.media.news.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsItemMoreLiveBinding
import com.welmenia.media.news.model.MoreLiveItemModel
import com.welmenia.media.style.extensions.viewHot

/**
 * 更多直播：封面、直播状态、标题
 */
class MoreLiveAdapter : BaseQuickAdapter<MoreLiveItemModel, BaseViewHolder>(R.layout.news_item_more_live) {

    override fun convert(holder: BaseViewHolder, item: MoreLiveItemModel) {
        val binding = NewsItemMoreLiveBinding.bind(holder.itemView)
        binding.ivCover.loadImage(item.coverImg, R.mipmap.pic_placeholder_16_9, R.mipmap.pic_placeholder_16_9)
        // Only liveStatus drives the badge; the other two arguments are fixed at null and false.
        binding.hotRoot.viewHot(item.liveStatus, null, false)
        binding.tvTitle.text = item.title
    }
}
