/*
 * Binds radio programme rows through BaseQuickAdapter's convert, creating a view binding over each
 * holder's item view. A playing programme shows the animated live icon, the check marker and a
 * theme-colored name, with the status hidden. Any other programme hides those and shows a status
 * chosen by its state string.
 */
package com.welmenia.media.music.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toIntColorDrawable
import com.welmenia.media.extensions.toText
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.model.RadioProgramModel
import com.welmenia.media.music.R
import com.welmenia.media.music.databinding.MusicItemRadioStationBinding
import com.welmenia.media.style.extensions.getLiveGif
import com.welmenia.media.theme.SkinTheme

/**
 * 电台节目适配器
 */
class RadioStationAdapter : BaseQuickAdapter<RadioProgramModel, BaseViewHolder>(R.layout.music_item_radio_station) {
    override fun convert(holder: BaseViewHolder, item: RadioProgramModel) {
        val binding = MusicItemRadioStationBinding.bind(holder.itemView)
        // 设置点击事件
        addChildClickViewIds(R.id.cl_root)
        // 节目名称
        binding.tvStationName.text = item.name
        binding.tvAuthorName.text = item.host
        // Joins start and end with a hyphen, so 08:00 and 09:00 give "08:00-09:00".
        binding.tvTimeGap.text = "${item.timeStart}-${item.timeEnd}"

        binding.viewChecked.background = SkinTheme.colorPrimary().toIntColorDrawable()
        val liveGif = getLiveGif()
        binding.ivLive.loadImage(liveGif)
        // The animation starts on every bind, even when the icon ends up invisible.
        liveGif.start()
        if (item.isPlaying) {
            // 当前正在播放
            binding.tvStationName.setTextColor(SkinTheme.colorPrimary())
            binding.ivLive.visibility = View.VISIBLE
            // INVISIBLE keeps the status view's space, so the row layout does not shift between
            // states.
            binding.tvStatus.visibility = View.INVISIBLE
            binding.viewChecked.visibility = View.VISIBLE
        } else {
            binding.tvStatus.visibility = View.VISIBLE
            binding.ivLive.visibility = View.INVISIBLE
            binding.viewChecked.visibility = View.INVISIBLE
            // A state other than "1", "2" or "3" sets neither the status text nor the name color,
            // so both keep what they held before.
            when (item.state) {
                "1" -> {
                    binding.tvStatus.text = R.string.txt_live_on_air.toText()
                    binding.tvStatus.setTextColor(SkinTheme.colorPrimary())
                    binding.tvStationName.setTextColor(R.color.app_main_text_color_90.toColorInt())
                }

                "2" -> {
                    binding.tvStatus.text = R.string.txt_listen_back.toText()
                    binding.tvStatus.setTextColor(R.color.app_main_text_color_60.toColorInt())
                    binding.tvStationName.setTextColor(R.color.app_main_text_color_90.toColorInt())
                }

                "3" -> {
                    binding.tvStatus.text = ""
                    binding.tvStationName.setTextColor(R.color.material_black_1000_alpha_60.toColorInt())
                }
            }
        }
    }
}
