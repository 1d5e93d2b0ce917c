/*
 * Binds a header row and a two-column waterfall list for one component model. convert reads the
 * model's propValue to decide whether the title and "more" link show, and pads the header per the
 * tenant's uiStyle. It then attaches a freshly created FinityWaterfallFlowAdapter and picks a grid
 * or staggered layout from styleType. Finally it feeds the adapter the data list converted for
 * this component.
 */
package com.welmenia.media.news.ui.adapter.layout.component

import android.graphics.Typeface
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.welmenia.media.adapter.BaseComponentItemProvider
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.news.databinding.NewsItemFinityWaterfallFlowBinding
import com.welmenia.media.news.ui.adapter.layout.FinityWaterfallFlowAdapter
import com.welmenia.media.news.ui.transformStyleFormWaterfallFlow
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.provider.news.startFinityWaterfallMore
import com.welmenia.media.style.extensions.setDividerFromStartIndex
import com.welmenia.media.style.model.ComponentStyleModel

class ComponentFinityWaterfallFlowProvider(private val columnId: String?, private val columnName: String?): BaseComponentItemProvider<ComponentStyleModel, NewsItemFinityWaterfallFlowBinding>() {

    override fun convert(binding: NewsItemFinityWaterfallFlowBinding, position: Int, item: ComponentStyleModel) {
        binding.apply {
            // The title is shown only when showListTitle is exactly true and listTitle is
            // non-empty; a null flag counts as false, and the view keeps its space while
            // invisible.
            tvTitle.isInvisible = !(item.propValue.showListTitle == true && !item.propValue.listTitle.isNullOrEmpty())
            tvTitle.text = item.propValue.listTitle
            tvTitle.setTypeface(tvTitle.typeface, Typeface.BOLD)
            tvMore.isInvisible = !item.propValue.hasMore()
            // The whole component model is handed to the "more" screen under the key
            // component_paged, so that screen gets the full propValue rather than only the visible
            // items.
            tvMore.throttleClick() {
                startFinityWaterfallMore() {
                    withParcelable("component_paged", item)
                }
            }
            // Only uiStyle 1 and 2 set padding; any other value leaves whatever padding the view
            // already had, including from an earlier bind.
            if (MMKVTenantOwner.uiStyle == 1) {
                flHeader.setPadding(16f.dp2px().toInt(), 8f.dp2px().toInt(), 16f.dp2px().toInt(), 8f.dp2px().toInt())
            } else if (MMKVTenantOwner.uiStyle == 2) {
                flHeader.setPadding(16f.dp2px().toInt(), 4f.dp2px().toInt(), 16f.dp2px().toInt(), 8f.dp2px().toInt())
            }
            // A new adapter is built on every bind, so list state from a recycled view is not
            // carried over.
            val adapter = FinityWaterfallFlowAdapter(columnId, columnName)
            recyclerView.adapter = adapter
            // Only styleType "2" uses the uniform GridLayoutManager with a 7dp first divider
            // argument; every other value, including null, falls to the staggered layout with 8dp.
            if (item.propValue.styleType == "2") {
                recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 2)
                recyclerView.setDividerFromStartIndex((7f).dp2px().toInt(), 0f.dp2px().toInt(), true, 0, (8f).dp2px().toInt())
            } else{
                recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                recyclerView.setDividerFromStartIndex((8f).dp2px().toInt(), 0f.dp2px().toInt(), true, 0, (8f).dp2px().toInt())
            }
            // A null dataList submits null, which leaves the new adapter empty.
            adapter.submitList(item.propValue.dataList?.transformStyleFormWaterfallFlow(item))
        }
    }

    /**
     * Returning true makes this row span every column of the host list.
     */
    override fun isFullSpanItem(): Boolean {
        return true
    }
}
