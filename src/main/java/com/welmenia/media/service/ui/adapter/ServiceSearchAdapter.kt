/*
 * Binds one search result row by loading the item's cover into ivPic, with the square placeholder
 * shown while loading and on error, and setting its name in tvTitle; a null item passes null for
 * both.
 */
package com.welmenia.media.service.ui.adapter

import com.welmenia.media.adapter.BaseBindingAdapter4
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.service.R
import com.welmenia.media.service.databinding.ServiceItemSearchRightBinding
import com.welmenia.media.service.model.ServiceItemModel

class ServiceSearchAdapter : BaseBindingAdapter4<ServiceItemModel, ServiceItemSearchRightBinding>() {

    override fun onBindViewHolder(
        binding: ServiceItemSearchRightBinding,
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
