/*
 * Lists hot search words with a 1-based rank number. Ranks 1 to 3 use the skin's primary color and
 * the rest a 60% main text color.
 */
package com.welmenia.media.news.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.news.R
import com.welmenia.media.theme.SkinTheme

/**
 * 热门搜索词：前三名序号用主题色
 */
class SearchHotAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.news_item_search_word) {
    override fun convert(holder: BaseViewHolder, item: String) {
        // The position is 0-based, so position 0 shows "1", and positions 0 to 2 count as the top
        // three.
        val index = holder.bindingAdapterPosition
        holder.setText(R.id.tv_index, (index + 1).toString())
        holder.setTextColor(
            R.id.tv_index,
            if (index < 3) SkinTheme.colorPrimary() else R.color.app_main_text_color_60.toColorInt()
        )
        holder.setText(R.id.tv_word, item)
    }
}
