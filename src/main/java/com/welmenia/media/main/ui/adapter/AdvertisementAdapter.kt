/*
 * A banner adapter that fills the guide item layout with an advertisement image, preferring a
 * local copy over the network.
 */
package com.welmenia.media.main.ui.adapter

import com.welmenia.media.adapter.BannerBindingAdapter
import com.welmenia.media.extensions.isFile
import com.welmenia.media.extensions.toFile
import com.welmenia.media.factory.imageloader.loadGlide
import com.welmenia.media.main.R
import com.welmenia.media.main.databinding.MainGuideItemBinding
import com.welmenia.media.model.AdItem
import com.welmenia.media.utils.download.getDownloadFilePath

/**
 * 描述：广告位
 */
class AdvertisementAdapter(val list: List<AdItem>) : BannerBindingAdapter<AdItem, MainGuideItemBinding>(list) {

    override fun onBind(binding: MainGuideItemBinding, data: AdItem, position: Int) {
        // The path is derived from the image URL; when imageUrl is null, filePath is null too.
        val filePath = data.imageUrl?.getDownloadFilePath()
        // If no file exists at that path, the image loads from the URL instead, and both branches
        // show the same placeholder on error.
        if (filePath.isFile()) {
            binding.image.loadGlide(filePath.toFile()) {
                error(R.mipmap.pic_placeholder_3_4)
            }
        } else {
            binding.image.loadGlide(data.imageUrl) {
                error(R.mipmap.pic_placeholder_3_4)
            }
        }
    }
}
