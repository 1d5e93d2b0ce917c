/*
 * Binds one cell of the Style1Adapter grid by loading the service cover into ivPic, with the
 * square placeholder shown while loading and on error, and setting its name in tvTitle.
 */
package com.welmenia.media.service.ui.adapter

import com.welmenia.media.adapter.BaseBindingAdapter4
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.service.R
import com.welmenia.media.service.databinding.ServiceItemStyle1ChildBinding
import com.welmenia.media.service.model.ServiceItemModel

class Style1ChildItemAdapter : BaseBindingAdapter4<ServiceItemModel, ServiceItemStyle1ChildBinding>() {
    override fun onBindViewHolder(
        binding: ServiceItemStyle1ChildBinding,
        position: Int,
        item: ServiceItemModel?
    ) {
        binding.ivPic.loadImage(
            item?.coverUrl,
            placeholderId = R.mipmap.pic_placeholder_1_1,
            errorId = R.mipmap.pic_placeholder_1_1
        )
        binding.tvTitle.text = item?.name
    }
}
