/*
 * Binds child-subject cells in a topic header's horizontal strip and marks the selected one by
 * title color. The selection lives in each item's isSelected, so changing it needs a rebind.
 */
package com.welmenia.media.news.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsItemTopicChildBinding
import com.welmenia.media.news.model.TopicPageModel
import com.welmenia.media.theme.SkinTheme

/**
 * 专题头部的子专题横滑列表；选中的子专题标题用主题色
 */
class TopicChildScrollAdapter : BaseQuickAdapter<TopicPageModel.ChildSubject, BaseViewHolder>(R.layout.news_item_topic_child) {
    override fun convert(holder: BaseViewHolder, item: TopicPageModel.ChildSubject) {
        val binding = NewsItemTopicChildBinding.bind(holder.itemView)
        binding.ivImage.loadImage(item.image, R.mipmap.pic_placeholder_16_9, R.mipmap.pic_subject_bg)
        binding.tvTitle.text = item.title
        // A null isSelected counts as not selected and gets the 90% main text color.
        binding.tvTitle.setTextColor(
            if (item.isSelected == true) SkinTheme.colorPrimary() else R.color.app_main_text_color_90.toColorInt()
        )
    }
}
