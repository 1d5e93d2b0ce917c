/*
 * Binds a component style item into a paged banner. The item's data list, the provider's column id
 * and name, and the item's style type are passed to a WaistSealAdapter. When the tenant uiStyle is
 * 2, a card background replaces the divider.
 */
package com.welmenia.media.news.ui.adapter.layout.component

import androidx.core.view.isInvisible
import com.welmenia.media.adapter.BaseComponentItemProvider
import com.welmenia.media.extensions.toDrawableNotNull
import com.welmenia.media.news.ui.adapter.layout.WaistSealAdapter
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.AppCommonItem21Binding
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.widget.transformer.DefaultTransformer

class ComponentWaistSealProvider(
    private val columnId: String?,
    private val columnName: String?
) : BaseComponentItemProvider<ComponentStyleModel, AppCommonItem21Binding>() {
    override fun convert(binding: AppCommonItem21Binding, position: Int, item: ComponentStyleModel) {
        binding.banner.apply {
            removeIndicator()
            // A null dataList becomes an empty list, so an adapter is always set, just with no
            // pages.
            val list = item.propValue.dataList ?: emptyList()
            setAdapter(WaistSealAdapter(list, columnId, columnName, item.propValue.styleType()))
            addPageTransformer(DefaultTransformer())
        }
        // Only uiStyle 2 changes the look here; isInvisible hides the divider but keeps its space
        // in the layout.
        if (MMKVTenantOwner.uiStyle == 2) {
            binding.componentDivider.isInvisible = true
            binding.root.background = R.drawable.bg_corner_card_all_without_bg.toDrawableNotNull()
        }
    }

    override fun isFullSpanItem(): Boolean = true

}
