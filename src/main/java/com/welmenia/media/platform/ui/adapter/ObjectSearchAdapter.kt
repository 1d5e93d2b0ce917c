/*
 * Shows institution search results with the search keyword drawn in the skin's primary colour by
 * KeywordUtil. The keyword is fixed when the adapter is built, so a new keyword needs a new
 * adapter.
 */
package com.welmenia.media.platform.ui.adapter

import com.welmenia.media.adapter.BaseBindingAdapter3
import com.welmenia.media.platform.R
import com.welmenia.media.platform.databinding.PlatformItemSearchBinding
import com.welmenia.media.platform.model.GroupMediaId
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.KeywordUtil

/**
 * 申请对象搜索结果，名称中的关键字高亮
 */
class ObjectSearchAdapter(private val keyword: String) :
    BaseBindingAdapter3<GroupMediaId, PlatformItemSearchBinding>(R.layout.platform_item_search) {

    override fun convert(binding: PlatformItemSearchBinding, position: Int, item: GroupMediaId) {
        binding.tvName.text = KeywordUtil.getColorString(item.institutionName, keyword, SkinTheme.colorPrimary())
    }
}
