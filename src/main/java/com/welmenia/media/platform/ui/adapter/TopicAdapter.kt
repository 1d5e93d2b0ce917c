/*
 * Shows each topic label as a search result row: the title is wrapped in # marks and handed to
 * KeywordUtil.getColorString with the adapter's fixed keyword and the theme's primary colour.
 */
package com.welmenia.media.platform.ui.adapter

import com.welmenia.media.adapter.BaseBindingAdapter3
import com.welmenia.media.platform.R
import com.welmenia.media.platform.databinding.PlatformItemSearchBinding
import com.welmenia.media.platform.model.PlatformLabel
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.KeywordUtil

/**
 * 话题列表，显示为 #话题#，搜索的关键字高亮
 */
class TopicAdapter(private val keyword: String) :
    BaseBindingAdapter3<PlatformLabel, PlatformItemSearchBinding>(R.layout.platform_item_search) {

    override fun convert(binding: PlatformItemSearchBinding, position: Int, item: PlatformLabel) {
        // A null title becomes an empty string before wrapping, so getColorString always gets a
        // non-null string to colour.
        binding.tvName.text = KeywordUtil.getColorString("#${item.title ?: ""}#", keyword, SkinTheme.colorPrimary())
    }
}
