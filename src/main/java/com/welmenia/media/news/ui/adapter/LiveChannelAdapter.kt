/*
 * Binds a channel list row: the title is shown in the standard text colour at 16 sp, the cover
 * image is loaded and the more icon is hidden.
 */
package com.welmenia.media.news.ui.adapter

import android.view.View
import com.welmenia.media.adapter.BaseBindingAdapter4
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsItemChannelBinding
import com.welmenia.media.news.model.LiveTvModel

/**
 * <pre>
 *     desc   : 频道列表适配器
 * </pre>
 */
class LiveChannelAdapter : BaseBindingAdapter4<LiveTvModel, NewsItemChannelBinding>() {

    override fun onBindViewHolder(binding: NewsItemChannelBinding, position: Int, item: LiveTvModel?) {
        binding.ivMore.visibility = View.GONE
        binding.tvNewsName.text = item?.title
        binding.tvNewsName.setTextColor( R.color.app_main_text_color_90.toColorInt())
        binding.tvNewsName.textSize = 16F

        // The same 16:9 placeholder resource is passed for both drawable arguments.
        binding.ivHead.loadImage(item?.coverImg, R.mipmap.pic_placeholder_16_9, R.mipmap.pic_placeholder_16_9)

    }
}
