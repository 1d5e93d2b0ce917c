/*
 * Binds a news search result and picks between two layouts by whether a cover image exists. With
 * no cover, a leading duration badge is drawn, and the highlighted title is built inside the
 * badge's callback so its first line can be indented past the badge. With a cover, the image is
 * loaded, and the numeric jumpContentType selects the duration overlay, the label icon and the
 * live badge state. Time and read count are set the same way for every item, and clicking calls
 * jumpDetails.
 */
package com.welmenia.media.news.ui.adapter.search

import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.blankj.utilcode.util.SpanUtils
import com.welmenia.media.adapter.BaseComponentItemProvider
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.model.SearchItemModel
import com.welmenia.media.news.utils.jumpDetails
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.AppCommonItem1Binding
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.extensions.formatVideoTime
import com.welmenia.media.style.extensions.isViewVideoTime
import com.welmenia.media.style.extensions.setReadIcon
import com.welmenia.media.style.extensions.viewHot
import com.welmenia.media.style.extensions.viewVideoLeading
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.KeywordUtil

class NewsProvider(
    private val keyword: String
) : BaseComponentItemProvider<SearchItemModel, AppCommonItem1Binding>() {
    override fun convert(
        binding: AppCommonItem1Binding,
        position: Int,
        item: SearchItemModel
    ) {
        binding.itemInclude.apply {
            tvTime.text = item.publishTime?.formatTime()
            tvTime.isVisible = true
            tvRead.setReadIcon(item.viewCount)
            tvRead.isVisible = true
        }
        if (item.coverImg.isNullOrEmpty()) {
            binding.cvImg.isVisible = false
            // Type "32" is compared as a string here and feeds audioLength to the badge. Every
            // other type, including null, feeds videoLength.
            binding.videoLeadingRoot.viewVideoLeading(
                if (item.jumpContentType == "32"){item.audioLength }
                else{item.videoLength} ) { leadingMargin ->
                // Indent the title so it does not overlap the leading duration badge
                binding.tvNewsTitle.text = SpanUtils().apply {
                    append(KeywordUtil.getColorString(item.title, keyword, SkinTheme.colorPrimary()))
                    // A non-positive margin leaves the title unindented. Otherwise only the first
                    // line is indented, by the badge width plus an 8dp gap. For example, a margin
                    // of 60 with the gap converting to 24 starts the first line at 84, and later
                    // lines start at 0.
                    if (leadingMargin > 0) {
                        setLeadingMargin(leadingMargin + 8f.dp2px().toInt(), 0)
                    } }.create()
            }
        } else {
            // In this layout the leading badge is hidden, and the title is assigned directly
            // without any indent span.
            binding.videoLeadingRoot.root.isVisible = false
            binding.tvNewsTitle.text = KeywordUtil.getColorString(item.title, keyword, SkinTheme.colorPrimary())
            binding.cvImg.isVisible = true
            binding.ivNews.loadImage(
                item.coverImg,
                R.mipmap.pic_placeholder_3_2,
                R.mipmap.pic_placeholder_3_2
            )
            // A null or non-numeric type becomes null and falls to the else branch.
            when (item.jumpContentType?.toIntOrNull()) {
                1, 30 -> {
                    // The duration overlay shows only when isViewVideoTime accepts the length,
                    // while ivVideo itself is always made visible.
                    binding.reType.isVisible= item.videoLength.isViewVideoTime()
                    binding.ivVideo.text = item.videoLength?.formatVideoTime()
                    binding.ivVideo.isVisible = true
                    binding.ivLabel.setImageResource(com.welmenia.media.style.R.mipmap.icon_label_video_8)
                    binding.hotRoot.viewHot(item.liveStatus,item.viewCount)
                }
                32 -> {
                    binding.reType.isVisible= item.audioLength.isViewVideoTime()
                    binding.ivVideo.text = item.audioLength?.formatVideoTime()
                    binding.ivVideo.isVisible = true
                    binding.ivLabel.setImageResource(com.welmenia.media.style.R.mipmap.icon_audio_play_in_24)
                    // isInvisible keeps the live badge's space in the layout, unlike isVisible =
                    // false, which removes it.
                    binding.hotRoot.clLive.isInvisible =true
                }
                33 -> {
                    binding.reType.isVisible= true
                    binding.hotRoot.clLive.isInvisible =true
                    binding.ivLabel.setImageResource(com.welmenia.media.style.R.mipmap.icon_radio_play_rb_8)
                    // For this type reType is always shown, but the duration text is hidden.
                    binding.ivVideo.isVisible = false
                }

                else -> {
                    binding.reType.isVisible= false
                    binding.hotRoot.clLive.isInvisible=true
                }
            }
        }
    }

    override fun onItemClick(itemView: View, position: Int, item: SearchItemModel) {
        item.jumpDetails(itemView.context)
    }
}
