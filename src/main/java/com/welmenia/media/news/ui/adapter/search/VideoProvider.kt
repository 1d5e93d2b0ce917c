/*
 * Binds one search result into the shared news item layout and opens its details when tapped.
 * convert sets the title through KeywordUtil using the search keyword given to the provider, fills
 * publish time and read count, then picks what the cover area shows. The cover card is hidden when
 * coverImg is null or empty. The video-length badge is shown only when there is a video URL and
 * isViewVideoTime accepts the length. onItemClick passes the whole item and the row's context to
 * jumpDetails.
 */
package com.welmenia.media.news.ui.adapter.search

import android.view.View
import com.welmenia.media.adapter.BaseComponentItemProvider
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.model.SearchItemModel
import com.welmenia.media.news.utils.jumpDetails
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.AppCommonItem1Binding
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.extensions.formatVideoTime
import com.welmenia.media.style.extensions.isViewVideoTime
import com.welmenia.media.style.extensions.setReadIcon
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.KeywordUtil

/**
 * The keyword is fixed at construction and applied to every row this provider binds.
 */
class VideoProvider(private val keyword: String) : BaseComponentItemProvider<SearchItemModel, AppCommonItem1Binding>() {

    override fun convert(binding: AppCommonItem1Binding, position: Int, item: SearchItemModel) {
        // The keyword and the skin's primary colour are handed to KeywordUtil together with the
        // raw title.
        binding.tvNewsTitle.text = KeywordUtil.getColorString(item.title, keyword, SkinTheme.colorPrimary())
        binding.itemInclude.apply {
            tvTime.text = item.publishTime?.formatTime()
            tvTime.visibility = View.VISIBLE
            tvRead.setReadIcon(item.viewCount)
            tvRead.visibility = View.VISIBLE
        }
        if (item.coverImg.isNullOrEmpty()) {
            binding.cvImg.visibility = View.GONE
        } else {
            binding.cvImg.visibility = View.VISIBLE
            binding.ivNews.loadImage(item.coverImg, errorId = R.mipmap.pic_placeholder_3_2)
            // An item with a cover but no videoUrl never shows the badge, whatever its
            // videoLength.
            if (!item.videoUrl.isNullOrEmpty()) {
                binding.reType.visibility = if (item.videoLength.isViewVideoTime()) View.VISIBLE else View.GONE
                // The length text is set even when the badge is hidden; a null videoLength gives
                // null text through the safe call.
                binding.ivVideo.text = item.videoLength?.formatVideoTime()
            } else {
                binding.reType.visibility = View.GONE
            }
        }
    }

    /**
     * The position is not used; jumpDetails gets everything it needs from the item.
     */
    override fun onItemClick(itemView: View, position: Int, item: SearchItemModel) {
        item.jumpDetails(itemView.context)
    }



}
