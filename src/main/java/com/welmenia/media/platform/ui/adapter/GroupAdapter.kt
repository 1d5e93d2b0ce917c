/*
 * Lists institutions already sorted by pinyin, showing a letter header only on the first item of
 * each initial. The header appears at position 0 or when the previous item's firstChar differs:
 * for initials A, A, B, headers show at 0 and 2. The check relies on the list being sorted, and
 * visibility is set on every bind so recycled rows do not keep a stale header.
 */
package com.welmenia.media.platform.ui.adapter

import androidx.core.view.isVisible
import com.welmenia.media.adapter.BaseBindingAdapter3
import com.welmenia.media.platform.R
import com.welmenia.media.platform.databinding.PlatformItemGroupBinding
import com.welmenia.media.platform.model.GroupMediaId
import com.welmenia.media.style.model.pinyin.CNPinyin

/**
 * 按拼音排好序的申请对象，每个首字母的第一项上方显示字母
 */
class GroupAdapter : BaseBindingAdapter3<CNPinyin<GroupMediaId>, PlatformItemGroupBinding>(R.layout.platform_item_group) {

    override fun convert(binding: PlatformItemGroupBinding, position: Int, item: CNPinyin<GroupMediaId>) {
        binding.tvLetter.isVisible = position == 0 || getItemOrNull(position - 1)?.firstChar != item.firstChar
        binding.tvLetter.text = item.firstChar.toString()
        binding.tvName.text = item.data.institutionName
    }
}
