/*
 * Binds each RSBean in the station-switching list to one row, loading the logo from imgUrl and
 * showing the title. A null item gives a null URL and an empty title.
 */
package com.welmenia.media.music.ui.adapter

import com.welmenia.media.adapter.BaseBindingAdapter4
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.music.R
import com.welmenia.media.music.databinding.MusicItemRadioListBinding
import com.welmenia.media.style.ui.dialog.RSBean

/**
 * 电台列表（切换电台）
 */
class RadioListAdapter : BaseBindingAdapter4<RSBean, MusicItemRadioListBinding>() {
    override fun onBindViewHolder(binding: MusicItemRadioListBinding, position: Int, item: RSBean?) {
        binding.ivLogo.loadImage(item?.imgUrl, R.mipmap.pic_placeholder_1_1, R.mipmap.pic_placeholder_1_1)
        binding.tvTitle.text = item?.title
    }
}
