/*
 * Binds one child-subject cell inside a topic list: cover image and title.
 */
package com.welmenia.media.news.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsItemTopicChildBinding
import com.welmenia.media.news.model.TopicPageModel

/**
 * 专题列表中的子专题：封面与标题
 */
class TopicChildAdapter : BaseQuickAdapter<TopicPageModel.ChildSubject, BaseViewHolder>(R.layout.news_item_topic_child) {
    override fun convert(holder: BaseViewHolder, item: TopicPageModel.ChildSubject) {
        val binding = NewsItemTopicChildBinding.bind(holder.itemView)
        // The 16:9 placeholder and the subject background are passed as the two fallback images
        // for the cover.
        binding.ivImage.loadImage(item.image, R.mipmap.pic_placeholder_16_9, R.mipmap.pic_subject_bg)
        binding.tvTitle.text = item.title
    }
}
