/*
 * Item provider for component style models that binds them to the unknown-item layout and makes
 * each item span the full width of the list.
 */
package com.welmenia.media.news.ui.adapter.layout.component

import com.welmenia.media.adapter.BaseComponentItemProvider
import com.welmenia.media.style.databinding.AppUnknownItemBinding
import com.welmenia.media.style.model.ComponentStyleModel

class ComponentCommonProvider :
    BaseComponentItemProvider<ComponentStyleModel, AppUnknownItemBinding>() {

    /**
     * Always true, so every item from this provider takes the full span instead of one column.
     */
    override fun isFullSpanItem(): Boolean {
        return true
    }

    override fun convert(
        binding: AppUnknownItemBinding, position: Int, item: ComponentStyleModel
    ) {

    }
}
