/*
 * Reuses VerticalKingKongAdapter's cell binding but lays the cells out in one horizontal row. Each
 * cell width is set so that columnCount and a half cells fit across the screen.
 */
package com.welmenia.media.news.ui.adapter.layout

import androidx.core.view.updateLayoutParams
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.style.model.DataListModel

/**
 * 横向单行滑动金刚区：一屏显示 columnCount 个半
 */
class HorizontalKingKongAdapter(
    private val columnCount: Int,
    showItemTitle: Boolean,
    itemTitlePosition: String?
) : VerticalKingKongAdapter(columnCount, showItemTitle, itemTitlePosition) {
    override fun convert(holder: BaseViewHolder, item: DataListModel) {
        super.convert(holder, item)
        holder.itemView.updateLayoutParams {
            // The width is the screen width minus 16dp, divided by columnCount + 0.5. For example,
            // 1080px minus 48px at density 3 gives 1032 / 4.5 = 229px for four columns. A
            // columnCount of 0 or less is treated as 1, giving a 1.5 divisor.
            width = ((ScreenUtils.getScreenWidth() - 16f.dp2px()) / (columnCount.coerceAtLeast(1) + 0.5f)).toInt()
        }
    }
}
