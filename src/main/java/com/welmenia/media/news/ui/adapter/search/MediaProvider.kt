/*
 * Binds a search result into a single-line row: an avatar loaded from imageUrl, and a title with
 * the constructor's keyword highlighted in the theme's primary colour. Clicking delegates to
 * jumpDetails with the row's context.
 */
package com.welmenia.media.news.ui.adapter.search

import android.view.View
import androidx.core.view.isVisible
import com.welmenia.media.adapter.BaseComponentItemProvider
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.model.SearchItemModel
import com.welmenia.media.news.utils.jumpDetails
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.AppCommonSingleItemBinding
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.KeywordUtil

class MediaProvider(
    private val keyword: String,
    private val isClassifySearch: Boolean
) : BaseComponentItemProvider<SearchItemModel, AppCommonSingleItemBinding>() {
    override fun convert(
        binding: AppCommonSingleItemBinding,
        position: Int,
        item: SearchItemModel
    ) {
        // The same avatar placeholder is passed for both drawable arguments.
        binding.avatar.loadImage(
            item.imageUrl,
            R.mipmap.pic_placeholder_avatar,
            R.mipmap.pic_placeholder_avatar,
        )
        binding.tvNewsTitle.text = KeywordUtil.getColorString(item.title, keyword, SkinTheme.colorPrimary())
        // Classified searches hide the divider between rows, and all other searches show it.
        binding.divider.isVisible = !isClassifySearch
    }

    override fun onItemClick(itemView: View, position: Int, item: SearchItemModel) {
        item.jumpDetails(itemView.context)
    }
}
