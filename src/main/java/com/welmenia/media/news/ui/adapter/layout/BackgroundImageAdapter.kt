/*
 * Supplies banner pages for background images, each forced to a 5:6 shape and loaded from the
 * model URL.
 */
package com.welmenia.media.news.ui.adapter.layout

import com.welmenia.media.adapter.BannerBindingAdapter
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsBackgroundBannerItemBinding
import com.welmenia.media.style.model.BackgroundImageModel

/**
 * A null list becomes an empty list, so an empty banner is built instead of a null one.
 */
internal class BackgroundImageAdapter(
    list: List<BackgroundImageModel>?,
) : BannerBindingAdapter<BackgroundImageModel, NewsBackgroundBannerItemBinding>(list ?: emptyList()) {
    override fun onBind(
        binding: NewsBackgroundBannerItemBinding,
        data: BackgroundImageModel,
        position: Int
    ) {
        // The ratio is 5 wide by 6 high, matching the pic_placeholder_5_6 placeholder and error
        // images used just below.
        binding.image.setRatio(5f, 6f)
        binding.image.loadImage(
            imgUrl = data.url,
            errorId = R.mipmap.pic_placeholder_5_6,
            placeholderId = R.mipmap.pic_placeholder_5_6
        )
    }
}
