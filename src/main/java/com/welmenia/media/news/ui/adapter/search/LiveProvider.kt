/*
 * Binds a search result into a shared news row layout, highlighting the provider's fixed keyword
 * in the title with the theme's primary colour. Publish time and view count are shown for every
 * item, while the cover card and the badge from viewHot depend on whether a cover image exists.
 * Tapping a row hands the item to jumpDetails with the row's context.
 */
package com.welmenia.media.news.ui.adapter.search

import android.view.View
import androidx.core.view.isVisible
import com.welmenia.media.adapter.BaseComponentItemProvider
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.model.SearchItemModel
import com.welmenia.media.news.utils.jumpDetails
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.AppCommonItem1Binding
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.extensions.setReadIcon
import com.welmenia.media.style.extensions.viewHot
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.KeywordUtil

class LiveProvider(
    private val keyword: String
) : BaseComponentItemProvider<SearchItemModel, AppCommonItem1Binding>() {
    override fun convert(
        binding: AppCommonItem1Binding,
        position: Int,
        item: SearchItemModel
    ) {
        binding.tvNewsTitle.text = KeywordUtil.getColorString(item.title, keyword, SkinTheme.colorPrimary())
        binding.itemInclude.apply {
            // A null publishTime sets the text to null, so the time view stays visible but empty.
            tvTime.text = item.publishTime?.formatTime()
            tvTime.isVisible = true
            tvRead.setReadIcon(item.viewCount)
            tvRead.isVisible = true
        }
        // Without a cover the image card is hidden and binding stops here, so none of the steps
        // below run.
        if (item.coverImg.isNullOrEmpty()) {
            binding.cvImg.isVisible = false
            return
        }
        binding.cvImg.isVisible = true
        binding.ivNews.loadImage(
            item.coverImg,
            R.mipmap.pic_placeholder_3_2,
            R.mipmap.pic_placeholder_3_2)
        binding.reType.isVisible = false
        binding.hotRoot.viewHot(item.liveStatus,item.viewCount)
    }

    override fun onItemClick(itemView: View, position: Int, item: SearchItemModel) {
        item.jumpDetails(itemView.context)
    }
}
