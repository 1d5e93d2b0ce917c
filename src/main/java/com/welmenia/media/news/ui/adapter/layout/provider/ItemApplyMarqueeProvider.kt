/*
 * Binds an item's applyMarquees entries into a banner that the user cannot swipe, and opens a
 * details screen for a tapped entry. The fixed icon is loaded first. Then the uiStyle 2 card
 * styling is applied to the root. Last, the adapter and the click listener are set on the banner.
 */
package com.welmenia.media.news.ui.adapter.layout.provider

import android.view.ViewGroup
import androidx.core.view.isGone
import com.welmenia.media.adapter.BaseComponentItemProvider
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.toDrawableNotNull
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsItemComponentApplyMarqueeBinding
import com.welmenia.media.news.ui.adapter.layout.MarqueeApplyAdapter
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.style.R as StyleR

class ItemApplyMarqueeProvider : BaseComponentItemProvider<ComponentStyleModel, NewsItemComponentApplyMarqueeBinding>() {

    override fun convert(binding: NewsItemComponentApplyMarqueeBinding, position: Int, item: ComponentStyleModel) {
        binding.ivIcon.loadImage(R.mipmap.icon_label_completed)
        if (MMKVTenantOwner.uiStyle == 2) {
            binding.run {
                root.run {
                    componentDivider.isGone = true
                    background = StyleR.drawable.bg_corner_card_all.toDrawableNotNull()
                    // Side padding of -6dp is paired with 8dp side margins, and top and bottom get
                    // 4dp padding. The margin cast below throws if the parent's layout params are
                    // not MarginLayoutParams.
                    setPadding(-6f.dp2px().toInt(), 4f.dp2px().toInt(), -6f.dp2px().toInt(), 4f.dp2px().toInt())
                    (layoutParams as ViewGroup.MarginLayoutParams).run {
                        leftMargin = 8f.dp2px().toInt()
                        rightMargin = 8f.dp2px().toInt()
                        topMargin = 0f.dp2px().toInt()
                        bottomMargin = 8f.dp2px().toInt()
                    }
                }
            }
        }
        val adapter = MarqueeApplyAdapter(item.propValue.applyMarquees ?: emptyList())
        binding.banner.apply {
            setAdapter(adapter)
            // Swiping by the user is turned off for this banner.
            setUserInputEnabled(false)
            // The position is looked up in applyMarquees again with getOrNull, so a null list or
            // an out-of-range pos opens nothing. The entry's id and title and the item's batchCode
            // are passed to startDetails.
            setOnBannerListener { _, pos ->
                item.propValue.applyMarquees?.getOrNull(pos)?.let {
                    startDetails(binding.banner.context,
                        "2", "25", it.id, jumpTitle = it.title, batchCode = item.propValue.batchCode)
                }
            }
        }
    }

    override fun isFullSpanItem(): Boolean = true

}
