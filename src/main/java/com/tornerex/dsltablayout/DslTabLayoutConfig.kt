/*
 * Holds the colors and replaceable callbacks that decide how a DslTabLayout styles its tabs and
 * reacts to selection. Each step is a function property with a default: selection changes go to
 * the tab layout's pager delegate, and styling colors the text view found in each tab. Text and
 * icon views are found by a depth-first search for the first TextView or ImageView. Replacing one
 * property changes only that step, and onUpdateItemStyle can also be overridden in a subclass.
 */
package com.tornerex.dsltablayout

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

/**
 * 选项卡的样式与选中回调，通过 DslTabLayout.configTabLayoutConfig 修改
 */
open class DslTabLayoutConfig(val tabLayout: DslTabLayout) {

    /** 选中的文字颜色 */
    var tabSelectColor = Color.parseColor("#333333")

    /** 未选中的文字颜色 */
    var tabDeselectColor = Color.parseColor("#999999")

    /**
     * 选中变化：来源位置、选中的位置、是否重复选中同一项、是否由用户点击。
     * 默认交给 ViewPager 代理切换页面。
     */
    var onSelectIndexChange: (fromIndex: Int, selectIndexList: List<Int>, reselect: Boolean, fromUser: Boolean) -> Unit =
        { fromIndex, selectIndexList, reselect, fromUser ->
            tabLayout._viewPagerDelegate?.onSetCurrentItem(fromIndex, selectIndexList.last(), reselect, fromUser)
        }

    /** 更新一个选项卡的样式，默认 onUpdateItemStyle */
    var onStyleItemView: (itemView: View, index: Int, select: Boolean) -> Unit =
        { itemView, index, select -> onUpdateItemStyle(itemView, index, select) }

    /** 选项卡中着色的文字 View，默认第一个 TextView */
    var onGetTextStyleView: (itemView: View, index: Int) -> TextView? =
        { itemView, _ -> itemView.findFirst(TextView::class.java) }

    /** 选项卡中的图标 View，默认第一个 ImageView */
    var onGetIcoStyleView: (itemView: View, index: Int) -> View? =
        { itemView, _ -> itemView.findFirst(ImageView::class.java) }

    /** 按选中状态设置文字颜色 */
    open fun onUpdateItemStyle(itemView: View, index: Int, select: Boolean) {
        // A tab with no text view is left unstyled.
        onGetTextStyleView(itemView, index)?.setTextColor(if (select) tabSelectColor else tabDeselectColor)
    }

    /**
     * Pre-order search: the view itself is tested before its children, and children in index
     * order, so the first match is the one nearest the start of the tree.
     */
    private fun <T : View> View.findFirst(type: Class<T>): T? {
        if (type.isInstance(this)) return type.cast(this)
        if (this is ViewGroup) {
            // Returns as soon as a subtree yields a match; later siblings are not searched.
            for (i in 0 until childCount) getChildAt(i).findFirst(type)?.let { return it }
        }
        return null
    }
}
