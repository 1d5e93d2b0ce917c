/*
 * Binds an item's applyCharts summary into a pie chart and a two-column grid of four status
 * counts. Four PieModel slices are built from the complete, checking, waiting and reject
 * percentages. Four grid entries are built from the matching handle counts in the same order, so
 * slice i and grid cell i describe the same status. The grid's layout manager, divider and adapter
 * are all set anew on every bind. In uiStyle 2 the root becomes a corner card and the divider is
 * hidden.
 */
package com.welmenia.media.news.ui.adapter.layout.provider

import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.adapter.BaseComponentItemProvider
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.setRadius
import com.welmenia.media.extensions.toColorDrawable
import com.welmenia.media.extensions.toDrawableNotNull
import com.welmenia.media.extensions.toText
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsItemPieChartBinding
import com.welmenia.media.news.databinding.NewsItemPieGridBinding
import com.welmenia.media.news.model.ApplyType
import com.welmenia.media.news.model.PieGridListModel
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.extensions.divider
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.widget.decoration.DividerOrientation
import com.welmenia.media.widget.pieView.PieModel

class ItemApplyPieChartProvider : BaseComponentItemProvider<ComponentStyleModel, NewsItemPieChartBinding>() {

    override fun convert(binding: NewsItemPieChartBinding, position: Int, item: ComponentStyleModel) {
        // Only uiStyle 2 applies the card look. Side padding is -6dp against 8dp side margins,
        // with no vertical padding. The margin cast throws if the parent's params are not
        // MarginLayoutParams.
        if (MMKVTenantOwner.uiStyle == 2) {
            binding.run {
                componentDivider.isGone = true
                root.run {
                    background = R.drawable.bg_corner_card_all.toDrawableNotNull()
                    setPadding(-6f.dp2px().toInt(), 0, -6f.dp2px().toInt(), 0)
                    (layoutParams as ViewGroup.MarginLayoutParams).run {
                        leftMargin = 8f.dp2px().toInt()
                        rightMargin = 8f.dp2px().toInt()
                        topMargin = 0f.dp2px().toInt()
                        bottomMargin = 8f.dp2px().toInt()
                    }
                }
            }
        }
        // When applyCharts is null nothing below runs, so neither the chart nor the grid is
        // updated for this item. A totalCount of zero or less makes the chart invisible while
        // keeping its space, but the grid is still filled.
        item.propValue.applyCharts?.let { applyChart ->
            binding.pieChart.isInvisible = applyChart.totalCount <= 0
            // This order is the grid order. With 2 columns, complete and checking fill the first
            // row, and waiting and reject fill the second.
            val mPieGridModelList = mutableListOf(
                PieGridListModel(ApplyType.TypeComplete, applyChart.handleComplete),
                PieGridListModel(ApplyType.TypeChecking, applyChart.handleChecking),
                PieGridListModel(ApplyType.TypeWaiting, applyChart.handleWaiting),
                PieGridListModel(ApplyType.TypeReject, applyChart.handleReject)
            )
            // The slices follow the same status order as the grid list; their values are the
            // percentages, while the grid shows the counts.
            val pieModels = arrayListOf<PieModel>(
                PieModel(value = applyChart.completePercent),
                PieModel(value = applyChart.checkingPercent),
                PieModel(value = applyChart.waitingPercent),
                PieModel(value = applyChart.rejectPercent)
            )
            binding.pieChart.setData(pieModels)
            binding.recyclerView.run {
                layoutManager = GridLayoutManager(context, 2)
                divider { orientation = DividerOrientation.GRID;setDivider(6, true) }
                // Each cell gets a F8F8F8 background with radius 1, and its color swatch gets
                // radius 2.
                adapter = object : BaseQuickAdapter<PieGridListModel, BaseViewHolder>(R.layout.news_item_pie_grid, mPieGridModelList) {
                    override fun convert(holder: BaseViewHolder, pieGridListModel: PieGridListModel) {
                        val view = NewsItemPieGridBinding.bind(holder.itemView)
                        view.apply {
                            // A null number leaves the count text empty.
                            textNumber.text = pieGridListModel.number?.toString()
                            colorView.setRadius(2f)
                            root.setRadius(1f)
                            root.background = (R.color.color_F8F8F8.toColorDrawable())
                            // Each status picks its own label string and swatch color. Any other
                            // applyType keeps whatever text and color the cell already had.
                            when (pieGridListModel.applyType) {
                                ApplyType.TypeComplete -> {
                                    textStatus.text = R.string.str_apply_state_processed.toText()
                                    colorView.background = R.color.color_f8b82e.toColorDrawable()
                                }
                                ApplyType.TypeChecking -> {
                                    textStatus.text = R.string.str_apply_state_review.toText()
                                    colorView.background = R.color.color_52aef8.toColorDrawable()
                                }
                                ApplyType.TypeWaiting -> {
                                    textStatus.text = R.string.str_apply_state_processing.toText()
                                    colorView.background = R.color.color_49c995.toColorDrawable()
                                }
                                ApplyType.TypeReject -> {
                                    textStatus.text = R.string.str_apply_state_reject.toText()
                                    colorView.background = R.color.color_5980f5.toColorDrawable()
                                }
                                else -> {}
                            }
                        }
                    }
                }
            }
        }

    }

    override fun isFullSpanItem(): Boolean = true

}
