/*
 * Styles list rows either as pieces of a rounded white card or as full-width white rows.
 * baseItemDrawCardBg sets the background, the side and bottom margins, and the divider visibility
 * from two flags. itemDrawCardBg derives those flags from a ComponentStyleModel row, and
 * componentDrawCardBg treats one view as a whole card. mediaPersonalListItem sets all three card
 * margins back to 0.
 */
package com.welmenia.media.style.extensions

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.welmenia.media.background.drawable.DrawableCreator
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.style.R
import com.welmenia.media.style.model.ComponentStyleModel

/**
 * 卡片样式（uiStyle 2）：左右留 8dp，同一组件的多行拼成一张圆角卡片，
 * 首行圆上角、末行圆下角并与下一张卡片隔开，末行不显示分割线
 */
fun View.baseItemDrawCardBg(firstItem: Boolean, lastItem: Boolean, dividerView: View? = null) {
    // Radii in dp are passed to setCornersRadius as pairs. A middle row gets 0 everywhere, while a
    // row that is both first and last gets 8dp in both pairs.
    val top = if (firstItem) 8f else 0f
    val bottom = if (lastItem) 8f else 0f
    background = DrawableCreator.Builder()
        .setSolidColor(R.color.white.toColorInt())
        .setCornersRadius(bottom.dp2px(), bottom.dp2px(), top.dp2px(), top.dp2px())
        .build()
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        it.leftMargin = 8f.dp2px().toInt()
        it.rightMargin = 8f.dp2px().toInt()
        it.bottomMargin = if (lastItem) 8f.dp2px().toInt() else 0
        layoutParams = it
    }
    // The last row hides its divider, so no line sits at the card's bottom edge.
    dividerView?.isVisible = !lastItem
}

/**
 * 列表行的卡片背景；标题行（2000、25）总在卡片顶部
 */
fun View.itemDrawCardBg(item: ComponentStyleModel, dividerView: View? = null) =
    baseItemDrawCardBg(item.firstItem || item.viewType == 2000 || item.viewType == 25, item.lastItem, dividerView)

/**
 * 整个组件为一张卡片
 */
fun View.componentDrawCardBg(dividerView: View? = null) = baseItemDrawCardBg(true, true, dividerView)

/**
 * 媒体号个人页列表：通栏白底、无卡片边距，显示分割线
 */
fun View.mediaPersonalListItem(componentDivider: View? = null) {
    setBackgroundColor(R.color.white.toColorInt())
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        it.leftMargin = 0
        it.rightMargin = 0
        it.bottomMargin = 0
        layoutParams = it
    }
    componentDivider?.isVisible = true
}
