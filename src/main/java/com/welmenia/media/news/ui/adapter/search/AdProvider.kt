/*
 * Binds ad entries in the search results into the shared common item layout and decides what a tap
 * does. convert highlights the keyword in the title with the theme's primary color and always
 * shows the ad tag. The image card appears only when the item has an image URL. onItemClick keys
 * on adType the same way convert does.
 */
package com.welmenia.media.news.ui.adapter.search

import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.welmenia.media.adapter.BaseComponentItemProvider
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.model.SearchItemModel
import com.welmenia.media.news.utils.jumpDetails
import com.welmenia.media.provider.video.startVideoAd
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.AppCommonItem1Binding
import com.welmenia.media.style.extensions.formatVideoTime
import com.welmenia.media.style.extensions.isViewVideoTime
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.KeywordUtil

/**
 * 搜索广告
 */
class AdProvider(private val keyword: String) : BaseComponentItemProvider<SearchItemModel, AppCommonItem1Binding>() {

    override fun convert(binding: AppCommonItem1Binding, position: Int, item: SearchItemModel) {
        binding.tvNewsTitle.text = KeywordUtil.getColorString(item.title, keyword, SkinTheme.colorPrimary())
        binding.itemInclude.tvAd.isVisible = true
        // A null or empty adImgUrl hides the whole image card, so the type badge below is only set
        // when an image exists.
        if (item.adImgUrl.isNullOrEmpty()) {
            binding.cvImg.isGone = true
        } else {
            binding.cvImg.isVisible = true
            binding.ivNews.loadImage(
                item.adImgUrl,
                R.mipmap.pic_placeholder_3_2,
                R.mipmap.pic_placeholder_3_2,
            )
            // adType 2 is the video case, the only one where a duration badge can appear; any
            // other value hides it.
            when (item.adType) {
                2 -> {
                    // The badge is shown or hidden according to isViewVideoTime on adLength.
                    item.adLength.isViewVideoTime().apply {
                        binding.reType.isVisible = this
                    }
                    // A null adLength gives null text through the safe call instead of throwing.
                    binding.ivVideo.text = item.adLength?.formatVideoTime()
                }

                else -> binding.reType.isGone = true
            }
        }
    }

    override fun onItemClick(itemView: View, position: Int, item: SearchItemModel) {
        // Video ads (adType 2) open through startVideoAd, passing the jump fields plus the title
        // as jumpTitle and the video URL. Every other type goes to jumpDetails with the view's
        // context.
        when (item.adType) {
            2 -> {
                startVideoAd {
                    withString("jumpType", item.jumpType)
                    withString("jumpContentType", item.jumpContentType)
                    withString("jumpId", item.jumpId)
                    withString("jumpUrl", item.jumpUrl)
                    withString("jumpTitle", item.title)
                    withString("jumpVideoUrl", item.videoUrl)
                }
            }

            else -> item.jumpDetails(itemView.context)
        }
    }
}
