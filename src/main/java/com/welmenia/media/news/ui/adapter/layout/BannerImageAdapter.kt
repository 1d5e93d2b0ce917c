/*
 * Builds banner pages for entries. Each image gets an aspect ratio parsed from imgRatio and the
 * entry's small image. A rounded title appears when allowed. A throttled click opens the entry and
 * reports a key-position event with type 1.
 */
package com.welmenia.media.news.ui.adapter.layout

import androidx.core.view.isVisible
import com.welmenia.media.adapter.BannerBindingAdapter
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.imageview.RatioImageView
import com.welmenia.media.news.ui.intro
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.ItemBannerBinding
import com.welmenia.media.style.model.DataListModel
import com.welmenia.media.style.statistics.kjsc.KjscStatisticsManager
import com.youth.banner.util.BannerUtils

internal class BannerImageAdapter(
    private val showItemTitle: Boolean,
    private val list: List<DataListModel>,
    private val columnId: String?,
    private val columnName: String?,
    private val imgRatio: String?
) : BannerBindingAdapter<DataListModel, ItemBannerBinding>(list) {

    /**
     * Returns the same list that was handed to the base adapter.
     */
    fun getList() = list

    /**
     * 设置自定义宽高比
     */
    private fun setCustomRatio(binding: RatioImageView) {
        // Trace: "4:3" splits into ["4","3"] and calls setRatio(4f, 3f). "4:x" keeps width 4 but
        // falls back to height 9. "1:2:3" uses 1 and 2. "wide" has one part, so it takes the else
        // branch.
        val ratioString = imgRatio ?: "16:9"

        val parts = ratioString.split(":")
        if (parts.size >= 2) {
            val width = parts.getOrNull(0)?.toFloatOrNull() ?: 16f
            val height = parts.getOrNull(1)?.toFloatOrNull() ?: 9f
            binding.setRatio(width, height)
        } else {
            // 格式不正确时使用预设比例类型
            binding.setRatioType(1)
        }
    }

    override fun onBind(binding: ItemBannerBinding, data: DataListModel, position: Int) {
        // The cast throws if binding.image is not a RatioImageView at runtime.
        setCustomRatio(binding.image as RatioImageView)
        binding.image.loadImage(
            imgUrl = data.minImageUrl,
            placeholderId = R.mipmap.pic_placeholder_16_9,
            errorId = R.mipmap.pic_placeholder_16_9,
        )
        // The title shows only when the flag is on and the title is non-empty; in every other case
        // it is hidden again on each bind.
        if (showItemTitle && !data.title.isNullOrEmpty()) {
            binding.title.isVisible = true
            binding.title.text = data.title
            // Rounds the title's corners by 8dp converted to pixels.
            BannerUtils.setBannerRound(
                binding.title,
                8f.dp2px(),
            )
        } else {
            binding.title.isVisible = false
        }

        binding.image.throttleClick {
            data.intro(this.context, columnId, columnName)
            // Key position 1 marks clicks from this image banner, while the slide banner reports
            // 2.
            KjscStatisticsManager.getInstance().trackKeyPosition(
                1,
                data.jumpId,
                data.title,
                data.jumpType,
                data.jumpContentType
            )
        }
    }
}
