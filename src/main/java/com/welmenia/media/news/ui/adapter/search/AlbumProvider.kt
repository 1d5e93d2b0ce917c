/*
 * Binds album entries in the search results into the audiovisual item layout. It shows the cover
 * with a 3:4 placeholder, the title with the keyword highlighted in the theme's primary color, the
 * author, and the formatted view count next to a view icon. A tap opens the item through
 * jumpDetails.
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

/**
 * 搜索专辑
 */
class AlbumProvider(private val keyword: String) :
    BaseComponentItemProvider<SearchItemModel, NewsSearchAudiovisualItemBinding>() {
    override fun convert(binding: NewsSearchAudiovisualItemBinding, position: Int, item: SearchItemModel) {
        binding.ivPic.loadImage(item.coverImg, R.mipmap.pic_placeholder_3_4, R.mipmap.pic_placeholder_3_4)
        // ratioType is set on every bind, so a recycled view never keeps a value from another
        // binding.
        binding.ivPic.ratioType = 2
        binding.tvContent.text = KeywordUtil.getColorString(item.title, keyword, SkinTheme.colorPrimary())
        binding.tvName.text = item.author
        // The view icon is set each time and paired with viewCount below.
        binding.ivDoup.setImageResource(R.mipmap.icon_video_view_grey_20)
        binding.tvDoup.text = item.viewCount.formatNumberCompat()
    }

    override fun onItemClick(itemView: View, position: Int, item: SearchItemModel) {
        item.jumpDetails(itemView.context)
    }
}
