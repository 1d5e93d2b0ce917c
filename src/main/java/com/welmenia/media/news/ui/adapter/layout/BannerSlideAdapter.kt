/*
 * Each banner page lays out one sublist as a grid with columnCount columns, using a
 * VerticalKingKongAdapter set up from the component's title flag and title position. Clicking a
 * cell opens that entry and reports key position 2. On each bind the page swaps in a fresh spacing
 * decoration. The 16dp padding on both sides is applied only on a recycler view's first bind,
 * which is detected by it having no decoration yet.
 */
package com.welmenia.media.news.ui.adapter.layout

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import com.welmenia.media.adapter.BannerBindingAdapter
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.setPaddingEndCompat
import com.welmenia.media.extensions.setPaddingStartCompat
import com.welmenia.media.news.databinding.NewsItemBannerSlideBinding
import com.welmenia.media.news.ui.intro
import com.welmenia.media.style.extensions.dynamicKingKongDivider
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.style.model.DataListModel
import com.welmenia.media.style.statistics.kjsc.KjscStatisticsManager
import com.welmenia.media.widget.decoration.SpaceItemDecoration

/**
 * 动态插入滚动
 */
internal class BannerSlideAdapter(
    private val context: Context,
    private val item: ComponentStyleModel,
    dataList: List<List<DataListModel>>,
    private val columnId: String?,
    private val columnName: String?,
    private val columnCount: Int,
) : BannerBindingAdapter<List<DataListModel>, NewsItemBannerSlideBinding>(dataList) {

    override fun onBind(
        binding: NewsItemBannerSlideBinding,
        data: List<DataListModel>,
        position: Int
    ) {
        val recyclerView = binding.recSlider
        recyclerView.layoutManager = GridLayoutManager(context, columnCount)
        val adapter =
            VerticalKingKongAdapter(
                columnCount,
                item.propValue.showItemTitle,
                item.propValue.itemTitlePosition
            )
        adapter.setList(data)
        // getOrNull gives null for an index outside data; intro is still called on that nullable
        // model, and the tracker receives nulls.
        adapter.setOnItemClickListener { _, view, i ->
            val model = data.getOrNull(i)
            model.intro(view.context, columnId, columnName)
            KjscStatisticsManager.getInstance().apply {
                trackKeyPosition(
                    2,
                    model?.jumpId,
                    model?.title,
                    model?.jumpType,
                    model?.jumpContentType
                )
            }
        }
        recyclerView.adapter = adapter

        // Trace: on the first bind the count is 0, so padding is set and one decoration is added.
        // On a rebind the count is 1, so the old decoration is removed and replaced while the
        // padding stays. Decorations therefore never stack.
        if (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0)
        } else {
            recyclerView.setPaddingStartCompat(16f.dp2px().toInt())
            recyclerView.setPaddingEndCompat(16f.dp2px().toInt())
        }
        // The decoration receives the column count, a divider computed from that count, and a 16dp
        // pixel value.
        recyclerView.addItemDecoration(
            SpaceItemDecoration(
                columnCount,
                columnCount.dynamicKingKongDivider(),
                16f.dp2px().toInt(),
                false
            )
        )
    }

}
