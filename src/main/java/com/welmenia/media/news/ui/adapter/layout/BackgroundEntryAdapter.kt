/*
 * Binds each data entry to a cell that shows its small image, with a square placeholder and error
 * image, and shows its title only when the constructor flag allows it.
 */
package com.welmenia.media.news.ui.adapter.layout

import androidx.core.view.isVisible
import com.welmenia.media.adapter.BaseBindingAdapter4
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsBackgroundEntryItemBinding
import com.welmenia.media.style.model.DataListModel

/**
 * A null list is replaced with an empty list before it reaches the base adapter, so the adapter
 * never starts with a null list.
 */
internal class BackgroundEntryAdapter(
    list: List<DataListModel>?,
    private val showEntryName: Boolean
) : BaseBindingAdapter4<DataListModel, NewsBackgroundEntryItemBinding>(list ?: emptyList()) {
    override fun onBindViewHolder(
        binding: NewsBackgroundEntryItemBinding,
        position: Int,
        item: DataListModel?
    ) {
        binding.entryImage.loadImage(
            imgUrl = item?.minImageUrl,
            errorId = R.mipmap.pic_placeholder_1_1,
            placeholderId = R.mipmap.pic_placeholder_1_1
        )
        // Visibility is assigned on every bind, and the text is still set while the title is
        // hidden.
        binding.entryName.isVisible = showEntryName
        binding.entryName.text = item?.title
    }
}
