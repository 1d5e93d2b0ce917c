/*
 * Shows recommended search words in the same row layout as the hot list, without the rank number.
 */
package com.welmenia.media.news.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.news.R

/**
 * 推荐搜索词
 */
class SearchRecommendAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.news_item_search_word) {
    override fun convert(holder: BaseViewHolder, item: String) {
        // The layout is shared with SearchHotAdapter, so its index view is hidden here.
        holder.setGone(R.id.tv_index, true)
        holder.setText(R.id.tv_word, item)
    }
}
