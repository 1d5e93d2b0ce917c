/*
 * Binds MarqueeModel slides of a banner-style marquee, writing only each entry's title into the
 * shared text-only marquee layout; the list is handed straight to BannerBindingAdapter.
 */
package com.welmenia.media.news.ui.adapter.layout

import com.welmenia.media.adapter.BannerBindingAdapter
import com.welmenia.media.style.databinding.AppCommonItemIncludeMarquee2Binding
import com.welmenia.media.style.model.MarqueeModel

class MarqueeApplyAdapter(val list: List<MarqueeModel>) :
    BannerBindingAdapter<MarqueeModel, AppCommonItemIncludeMarquee2Binding>(list) {
    override fun onBind(
        binding: AppCommonItemIncludeMarquee2Binding,
        data: MarqueeModel,
        position: Int
    ) {
        binding.tvNewsTitle.let {
            it.text = data.title
        }
    }
}
