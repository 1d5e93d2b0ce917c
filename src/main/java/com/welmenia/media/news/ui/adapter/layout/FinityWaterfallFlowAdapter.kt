/*
 * A multi-type adapter for component models: view type 26 uses the staggered waterfall provider
 * and type 27 the grid provider, and both receive the column id and name.
 */
package com.welmenia.media.news.ui.adapter.layout

import com.chad.library.adapter4.BaseMultiItemAdapter
import com.welmenia.media.news.ui.adapter.layout.provider.ItemWaterfallFlowGridProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemWaterfallFlowStaggeredProvider
import com.welmenia.media.style.model.ComponentStyleModel

internal class FinityWaterfallFlowAdapter(
    columnId: String?,
    columnName: String?,
) : BaseMultiItemAdapter<ComponentStyleModel>() {

    init {
        addItemType(26, ItemWaterfallFlowStaggeredProvider(columnId, columnName))
            .addItemType(27, ItemWaterfallFlowGridProvider(columnId, columnName))
            .onItemViewType { position, list ->
                list[position].itemViewType
            }
    }
}
