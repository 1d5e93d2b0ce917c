/*
 * Binds a full-width block of hot topic labels. It styles the heading and picks a card or a plain
 * divider by MMKVTenantOwner.uiStyle. It then fills a two-column grid from hotLabelList. Tapping a
 * cell opens the platform label screen with that label's id and title, plus the block's
 * showLocation and showInteraction flags. Each convert call builds a new layout manager, divider
 * and adapter for the grid, so no grid state carries over between binds.
 */
package com.welmenia.media.news.ui.adapter.layout.provider

import android.graphics.Typeface
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.adapter.BaseComponentItemProvider
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorDrawable
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.provider.platform.startPlatformLabel
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.AppCommonItemTopicBinding
import com.welmenia.media.style.databinding.ItemTopicBinding
import com.welmenia.media.style.extensions.componentDrawCardBg
import com.welmenia.media.style.extensions.divider
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.style.model.LabelModel
import com.welmenia.media.widget.decoration.DividerOrientation

/**
 * @summary 话题
 */
class ItemSocialHotTopicProvider : BaseComponentItemProvider<ComponentStyleModel, AppCommonItemTopicBinding>() {

    /**
     * Runs on every bind of this row, so each view setting below is applied again each time,
     * including ones that depend only on uiStyle.
     */
    override fun convert(binding: AppCommonItemTopicBinding, position: Int, item: ComponentStyleModel) {

        //样式
        val showLocation = item.propValue.showLocation
        // Both flags are read into locals so the click lambdas below use the values from this
        // bind.
        val showInteraction = item.propValue.showInteraction

        binding.tvHot.setTypeface(binding.tvHot.typeface, Typeface.BOLD)
        // Top padding is 14dp when uiStyle is 2 and 18dp otherwise. Bottom padding is 6dp only
        // when uiStyle is 2 and dataList is null or empty. For example, uiStyle 1 gives (0, 18dp,
        // 0, 0).
        binding.tvHot.setPadding(0, if (MMKVTenantOwner.uiStyle == 2) 14f.dp2px().toInt() else 18f.dp2px().toInt(), 0, if (item.propValue.dataList.isNullOrEmpty() && MMKVTenantOwner.uiStyle == 2) 6f.dp2px().toInt() else 0f.dp2px().toInt())

        if (MMKVTenantOwner.uiStyle == 2) {
            binding.root.componentDrawCardBg(binding.componentDivider)
        } else {
            // Outside uiStyle 2 the divider becomes a 4dp spaceColor strip, and its side margins
            // are zeroed so it spans the full width.
            binding.componentDivider.layoutParams.height = 4f.dp2px().toInt()
            binding.componentDivider.background = R.color.spaceColor.toColorDrawable()
            binding.componentDivider.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                leftMargin = 0
                rightMargin = 0
            }
        }

        binding.rec.layoutManager = GridLayoutManager(context, 2)
        // Grid divider with spacing 16 and the start edge drawn, set again on every bind.
        binding.rec.divider {
            startVisible = true
            orientation = DividerOrientation.GRID
            setDivider(16, true)
        }
        // The whole label area is hidden when hotLabelList is null or empty.
        binding.frData.isVisible = (item.propValue.hotLabelList.isNullOrEmpty().not())

        // A fresh adapter inflating item_topic is created per bind. It holds the showLocation and
        // showInteraction captured above.
        val topicAdapter = object : BaseQuickAdapter<LabelModel, BaseViewHolder>(R.layout.item_topic) {
            override fun convert(topicHelper: BaseViewHolder, topicItem: LabelModel) {
                val topicBinding = ItemTopicBinding.bind(topicHelper.itemView)
                topicBinding.tvTopic.text = topicItem.label
                topicBinding.root.throttleClick {
                    startPlatformLabel {
                        withString("jumpTitle", topicItem.label)
                        // jumpType is fixed at 3 for every label.
                        withInt("jumpType", 3)
                        withString("labelId", topicItem.labelId)
                        withBoolean("showLocation", showLocation)
                        withBoolean("showInteraction", showInteraction)
                    }
                }
            }
        }

        binding.rec.adapter = topicAdapter
        // The as? cast yields null when hotLabelList is not a MutableList at runtime, and that
        // null is passed to setNewInstance.
        topicAdapter.setNewInstance(item.propValue.hotLabelList as? MutableList<LabelModel>)
    }

    /**
     * Makes the topic block span every column of the host list.
     */
    override fun isFullSpanItem(): Boolean {
        return true
    }

}
