/*
 * Binds each string in a BaseQuickAdapter list to an item_bottom_menu row, painting every row in
 * the single color given to the constructor.
 */
package com.welmenia.media.style.ui.adapter

import androidx.annotation.ColorInt
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.style.R

/**
 * 底部菜单弹窗的选项列表
 */
class BottomMenuAdapter(@ColorInt private val textColor: Int) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_bottom_menu) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_menu, item)
        // The color is set on every bind, so a recycled row never keeps another color.
        holder.setTextColor(R.id.tv_menu, textColor)
    }
}
