/*
 * Shows DateBean items in a BaseQuickAdapter list. Each date is formatted with
 * DatePickerDialog.getDateText, and the selected item gets the theme color and a visible tick.
 */
package com.welmenia.media.style.ui.dialog

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.style.R
import com.welmenia.media.theme.SkinTheme

/**
 * 日期列表，选中项高亮并显示对勾
 */
internal class DateAdapter(@LayoutRes layoutResId: Int) : BaseQuickAdapter<DateBean, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: DateBean) {
        holder.setText(R.id.tv_title, DatePickerDialog.getDateText(item.date))
        holder.setTextColor(
            R.id.tv_title,
            if (item.selected) SkinTheme.colorPrimary() else R.color.app_main_text_color_90.toColorInt()
        )
        // The tick is set on every bind, so a recycled row never keeps a stale one. A change to
        // selected shows only after the row is bound again.
        holder.setGone(R.id.iv_selected, !item.selected)
    }
}
