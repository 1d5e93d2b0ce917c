/*
 * Binds the header row above the waterfall grid. It shows the style's listTitle in bold and sets
 * padding from the tenant's stored uiStyle.
 */
package com.welmenia.media.news.ui.adapter.layout.provider

import android.graphics.Typeface
import com.welmenia.media.adapter.BaseComponentItemProvider
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.news.databinding.NewsCommonItemWaterfallHeaderBinding
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.model.ComponentStyleModel

class ItemWaterfallFlowHeaderProvider
    : BaseComponentItemProvider<ComponentStyleModel, NewsCommonItemWaterfallHeaderBinding>() {

    override fun convert(
        binding: NewsCommonItemWaterfallHeaderBinding,
        position: Int,
        item: ComponentStyleModel
    ) {
        binding.tvTitle.text = item.propValue.listTitle
        // Passing the current typeface keeps its family and only adds bold.
        binding.tvTitle.setTypeface(binding.tvTitle.typeface, Typeface.BOLD)
        // Styles 1 and 2 differ only in top padding, 8dp versus 4dp, with 16dp sides and 8dp
        // bottom; any other value leaves the existing padding.
        when (MMKVTenantOwner.uiStyle) {
            1 -> {
                binding.root.setPadding(
                    dp2px(16f).toInt(), dp2px(8f).toInt(),
                    dp2px(16f).toInt(), dp2px(8f).toInt(),
                )
            }
            2 -> {
                binding.root.setPadding(
                    dp2px(16f).toInt(), dp2px(4f).toInt(),
                    dp2px(16f).toInt(), dp2px(8f).toInt(),
                )
            }
        }
    }

    // The header takes a whole row instead of one grid column.
    override fun isFullSpanItem(): Boolean = true
}
