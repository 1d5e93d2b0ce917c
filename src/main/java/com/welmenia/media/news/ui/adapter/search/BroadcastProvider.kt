/*
 * Binds a search result as a broadcast card in the same audiovisual row layout that AudioProvider
 * uses, and opens its details on tap. convert loads the cover with one placeholder for loading and
 * error, tints keyword matches in the title with the theme's primary color, and shows the author
 * and the formatted view count.
 */
package com.welmenia.media.news.ui.adapter.search

import android.view.View
import com.welmenia.media.adapter.BaseComponentItemProvider
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsSearchAudiovisualItemBinding
import com.welmenia.media.news.model.SearchItemModel
import com.welmenia.media.news.utils.jumpDetails
import com.welmenia.media.style.extensions.formatNumberCompat
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.KeywordUtil

class BroadcastProvider(private val keyword: String) :
    BaseComponentItemProvider<SearchItemModel, NewsSearchAudiovisualItemBinding>() {

    override fun convert(binding: NewsSearchAudiovisualItemBinding, position: Int, item: SearchItemModel) {
        binding.ivPic.loadImage(
            item.coverImg, placeholderId = R.mipmap.pic_placeholder_3_4,
            errorId = R.mipmap.pic_placeholder_3_4
        )
        binding.ivPic.setRatioType(2)
        binding.tvContent.text = KeywordUtil.getColorString(
            item.title,
            keyword, SkinTheme.colorPrimary()
        )
        binding.tvName.text = item.author
        // This view icon is the only binding that differs from AudioProvider's play icon.
        binding.ivDoup.setImageResource(R.mipmap.icon_video_view_grey_20)
        binding.tvDoup.text = item.viewCount.formatNumberCompat()
    }

    override fun onItemClick(itemView: View, position: Int, item: SearchItemModel) {
        // Navigation is delegated to the item's jumpDetails extension with the row's context.
        item.jumpDetails(itemView.context)
    }
}
