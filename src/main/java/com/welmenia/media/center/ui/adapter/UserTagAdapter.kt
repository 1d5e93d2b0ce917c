/*
 * Binds each tag string to its row and styles two buttons on every row: edit with enable true, and
 * delete with enable false plus a red colour.
 */
package com.welmenia.media.center.ui.adapter

import com.welmenia.media.adapter.BaseBindingAdapter4
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterItemUserTagBinding
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.style.extensions.setBackgroundEnable

class UserTagAdapter :
    BaseBindingAdapter4<String, CenterItemUserTagBinding>() {
    override fun onBindViewHolder(
        binding: CenterItemUserTagBinding,
        position: Int,
        item: String?
    ) {
        // A null item clears the tag text.
        binding.tvTag.text = item

        // The button styling does not depend on the item, so every row gets identical buttons.
        binding.btnEdit.setBackgroundEnable(enable = true)
        binding.btnDelete.setBackgroundEnable(
            enable = false,
            i = R.color.color_E03131.toColorInt()
        )
    }
}
