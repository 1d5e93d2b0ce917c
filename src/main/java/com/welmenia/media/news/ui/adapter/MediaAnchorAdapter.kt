/*
 * A grid-cell adapter for an anchor's works. Each cell shows the first image as a 3:4 cover, the
 * title and a formatted like count.
 */
package com.welmenia.media.news.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsItemMediaAnchorBinding
import com.welmenia.media.news.model.MediaInfoPageModel
import com.welmenia.media.style.extensions.formatNumberCompat

/**
 * 主播主页的两列作品：竖版封面、标题、点赞数
 */
class MediaAnchorAdapter : BaseQuickAdapter<MediaInfoPageModel.Record, BaseViewHolder>(R.layout.news_item_media_anchor) {
    override fun convert(holder: BaseViewHolder, item: MediaInfoPageModel.Record) {
        val binding = NewsItemMediaAnchorBinding.bind(holder.itemView)
        // Uses the first entry of imageUrlList. A null or empty list passes null, and the 3:4
        // placeholder is given for both fallback slots.
        binding.ivCover.loadImage(item.imageUrlList?.getOrNull(0), R.mipmap.pic_placeholder_3_4, R.mipmap.pic_placeholder_3_4)
        binding.tvTitle.text = item.title
        // The like count goes through formatNumberCompat(true) and is then put into the
        // news_str_like_count string.
        binding.tvLikeNum.text = context.getString(R.string.news_str_like_count, item.likeCount.formatNumberCompat(true))
    }
}
