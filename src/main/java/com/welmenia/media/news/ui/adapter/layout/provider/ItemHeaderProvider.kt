/*
 * Binds a full-width bold title row from the item's listTitle and flags the item as the first of
 * its group. The padding and, under uiStyle 2, the card background both depend on the item, so
 * lastItem must already be true here for the bottom padding to appear.
 */
package com.welmenia.media.news.ui.adapter.layout.provider

import android.graphics.Typeface.BOLD
import com.welmenia.media.adapter.BaseComponentItemProvider
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.databinding.AppCommonItemHeaderBinding
import com.welmenia.media.style.extensions.itemDrawCardBg
import com.welmenia.media.style.model.ComponentStyleModel

/**
 * 描述：标题
 */
class ItemHeaderProvider : BaseComponentItemProvider<ComponentStyleModel, AppCommonItemHeaderBinding>() {

    override fun convert(
        binding: AppCommonItemHeaderBinding,
        position: Int,
        item: ComponentStyleModel
    ) {
        binding.tvTitle.text = item.propValue.listTitle
        // Passing the current typeface keeps its font family and only adds bold.
        binding.tvTitle.setTypeface(binding.tvTitle.typeface, BOLD)
        item.run {
            firstItem = true
        }
        binding.rootView.run {
            val topMargin = if (MMKVTenantOwner.uiStyle == 2) 14f.dp2px() else 18f.dp2px()
            // Example: uiStyle 2 with lastItem gives 14dp top and 14dp bottom padding, while any
            // other style gives 18dp top and 0 bottom.
            val bottomMargin = (if (item.lastItem && MMKVTenantOwner.uiStyle == 2) 14f else 0f).dp2px()
            setPadding(0, topMargin.toInt(), 0, bottomMargin.toInt())
        }
        if (MMKVTenantOwner.uiStyle == 2) {
            binding.root.itemDrawCardBg(item)
        }
    }

    override fun isFullSpanItem(): Boolean {
        return true
    }
}
