/*
 * Uses the same text-only marquee layout as the MarqueeModel variant but is fed DataListModel
 * items; each slide shows just the title and ignores images and other fields.
 */
package com.welmenia.media.news.ui.adapter.layout

import com.welmenia.media.adapter.BannerBindingAdapter
import com.welmenia.media.style.databinding.AppCommonItemIncludeMarquee2Binding
import com.welmenia.media.style.model.DataListModel

class MarqueeTextOnlyAdapter(val list: List<DataListModel>) :
    BannerBindingAdapter<DataListModel, AppCommonItemIncludeMarquee2Binding>(list) {
    override fun onBind(
        binding: AppCommonItemIncludeMarquee2Binding,
        data: DataListModel,
        position: Int
    ) {
        binding.tvNewsTitle.let {
            it.text = data.title
        }
    }
}
