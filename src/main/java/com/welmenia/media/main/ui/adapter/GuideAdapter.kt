/*
 * A banner adapter for guide pages, in which each Int item is passed to loadImage on the shared
 * guide item layout.
 */
package com.welmenia.media.main.ui.adapter

import com.welmenia.media.adapter.BannerBindingAdapter
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.main.databinding.MainGuideItemBinding

/**
 * 描述：引导页
 */
class GuideAdapter(val list: List<Int>) : BannerBindingAdapter<Int, MainGuideItemBinding>(list) {

    override fun onBind(binding: MainGuideItemBinding, data: Int, position: Int) {
        binding.image.loadImage(data)
    }
}
