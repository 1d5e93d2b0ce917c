/*
 * Binds one content row for the favourites and history lists from the item's singleModel: title,
 * formatted publish time and a cover image. A click opens the details through startDetails with
 * the item's jump fields and title. A row whose singleModel is null shows empty fields and ignores
 * clicks.
 */
package com.welmenia.media.center.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterRecordItemBinding
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.model.ComponentStyleModel

/**
 * 我的收藏、浏览历史的内容行：标题、时间、封面，点击按内容的跳转打开详情
 */
class RecordAdapter :
    BaseQuickAdapter<ComponentStyleModel, BaseViewHolder>(R.layout.center_record_item) {

    override fun convert(holder: BaseViewHolder, item: ComponentStyleModel) {
        val binding = CenterRecordItemBinding.bind(holder.itemView)
        val data = item.singleModel
        binding.tvTitle.text = data?.title
        binding.tvTime.text = data?.publishTime.formatTime()
        // The first image's url is used when present; coverUrl is used only when there are no
        // images or that url is null, and the placeholder covers loading and failure.
        binding.ivCover.loadImage(
            data?.images?.firstOrNull()?.url() ?: data?.coverUrl,
            R.mipmap.pic_placeholder_16_9,
            R.mipmap.pic_placeholder_16_9
        )
        binding.root.throttleClick {
            data ?: return@throttleClick
            startDetails(context, data.jumpType, data.jumpContentType, data.jumpId, data.jumpUrl, data.title)
        }
    }
}
