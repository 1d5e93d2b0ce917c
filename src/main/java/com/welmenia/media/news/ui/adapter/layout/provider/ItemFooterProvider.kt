/*
 * Binds a full-width footer row whose "more" control opens the component's full list, passing the
 * item, the column id and name, and the item's showDate flag. Binding also marks the item as the
 * last of its group, which ItemHeaderProvider reads when it sizes its bottom padding. Under
 * uiStyle 2 the footer also draws the card background together with its divider view.
 */
package com.welmenia.media.news.ui.adapter.layout.provider

import com.welmenia.media.adapter.BaseComponentItemProvider
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.provider.news.startFinityComponentMore
import com.welmenia.media.style.databinding.AppCommonItemFooterBinding
import com.welmenia.media.style.extensions.itemDrawCardBg
import com.welmenia.media.style.model.ComponentStyleModel

class ItemFooterProvider(private val columnId: String?, private val columnName: String?) :
    BaseComponentItemProvider<ComponentStyleModel, AppCommonItemFooterBinding>() {

    override fun convert(
        binding: AppCommonItemFooterBinding,
        position: Int,
        item: ComponentStyleModel
    ) {
        binding.tvMore.throttleClick {
            startFinityComponentMore {
                withParcelable("component_paged", item)
                withString("columnId", columnId)
                withString("columnName", columnName)
                withBoolean("keyShowDate", item.propValue.showDate)
            }
        }
        item.run {
            // This is set on every bind, before itemDrawCardBg receives the item.
            lastItem = true
        }
        if (MMKVTenantOwner.uiStyle == 2) {
            binding.root.itemDrawCardBg(item, dividerView = binding.componentDivider)
        }
    }

    override fun isFullSpanItem(): Boolean {
        return true
    }
}
