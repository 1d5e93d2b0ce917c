/*
 * Shows each saved search string as a rounded chip: the root view's text is the item and its
 * background is a rounded solid fill.
 */
package com.welmenia.media.news.ui.adapter

import com.welmenia.media.adapter.BaseBindingAdapter4
import com.welmenia.media.background.drawable.DrawableCreator
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.news.R
import com.welmenia.media.style.databinding.NewsRecordItemBinding

class SearchRecordAdapter : BaseBindingAdapter4<String, NewsRecordItemBinding>() {
    override fun onBindViewHolder(
        binding: NewsRecordItemBinding,
        position: Int,
        item: String?
    ) {
        // A new drawable is built on every bind, so chips never share one background instance.
        val drawable = DrawableCreator.Builder().setCornersRadius(100f)
            .setSolidColor(R.color.color_F3F4F4.toColorInt())
            .build()
        binding.root.background = drawable
        // A null item sets null text, which leaves the chip empty.
        binding.root.text = item
    }
}
