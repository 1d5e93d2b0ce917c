/*
 * Binds each page of a banner of image tiles. It sizes the tile from the tenant's UI style and the
 * component's style type, loads the image with a placeholder, and on click opens the item while
 * reporting it as key position 3. The column id and name passed in at construction travel with
 * every click.
 */
package com.welmenia.media.news.ui.adapter.layout

import com.welmenia.media.adapter.BannerBindingAdapter
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.ui.intro
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.ItemWaistSealBinding
import com.welmenia.media.style.model.DataListModel
import com.welmenia.media.style.statistics.kjsc.KjscStatisticsManager

class WaistSealAdapter(
    val list: List<DataListModel>,
    private val columnId: String?,
    private val columnName: String?,
    private val styleType: Int
) :
    BannerBindingAdapter<DataListModel, ItemWaistSealBinding>(list) {
    override fun onBind(binding: ItemWaistSealBinding, data: DataListModel, position: Int) {
        // The ratio is width to height. For example, uiStyle 2 with styleType 3 gives 359:126, and
        // any other uiStyle with styleType 5 gives 343:67. An unknown styleType falls back to
        // 359:104 or 343:100.
        val width = if (MMKVTenantOwner.uiStyle == 2) 359f else 343f
        val height = if (MMKVTenantOwner.uiStyle == 2) {
            when (styleType) {
                1 -> 84f
                2 -> 104f
                3 -> 126f
                4 -> 157f
                5 -> 72f
                else -> 104f
            }
        } else {
            when (styleType) {
                1 -> 80f
                2 -> 100f
                3 -> 120f
                4 -> 150f
                5 -> 67f
                else -> 100f
            }
        }
        binding.ivImg.setRatio(width, height)
        binding.ivImg.loadImage(
            data.minImageUrl,
            R.mipmap.pic_placeholder_16_9,
            R.mipmap.pic_placeholder_16_9
        )
        // The click is throttled, so rapid taps do not open the item or send the statistics call
        // more than once.
        binding.root.throttleClick {
            data.intro(context, columnId, columnName)
            KjscStatisticsManager.getInstance().trackKeyPosition(3,
                data.jumpId,
                data.title,
                data.jumpType,
                data.jumpContentType
            )

        }
    }
}
