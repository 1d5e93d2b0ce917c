/*
 * Fallback provider for search items with no matching type; it binds nothing and defines no click
 * handling.
 */
package com.welmenia.media.news.ui.adapter.search

import com.welmenia.media.adapter.BaseComponentItemProvider
import com.welmenia.media.news.model.SearchItemModel
import com.welmenia.media.style.databinding.AppUnknownItemBinding

/*
* 未知
* */
class UnknownProvider : BaseComponentItemProvider<SearchItemModel, AppUnknownItemBinding>() {

    /**
     * The body is empty, so the row appears exactly as its layout inflates.
     */
    override fun convert(
        binding: AppUnknownItemBinding,
        position: Int,
        item: SearchItemModel
    ) {
    }

}
