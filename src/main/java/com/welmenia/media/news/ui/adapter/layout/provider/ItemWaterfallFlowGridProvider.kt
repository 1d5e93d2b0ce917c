/*
 * Binds one cell of the waterfall grid from the item's singleModel and its style propValue, and
 * routes taps on that cell. convert fills the cover image and title, then sets a count badge, a
 * media icon overlay and either a hot badge or a top tag, all chosen from jumpContentType.
 * onItemClick opens the single video player for type "2" and hands every other type to intro,
 * together with the column id and name given to the constructor. Each branch sets visibility both
 * ways, so a reused view does not keep the previous item's badges.
 */
package com.welmenia.media.news.ui.adapter.layout.provider

import android.view.View
import com.welmenia.media.adapter.BaseComponentItemProvider
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsItemWaterfallFlowGridBinding
import com.welmenia.media.news.ui.intro
import com.welmenia.media.provider.video.startVideoSingleTikTok
import com.welmenia.media.style.extensions.CornersRadius
import com.welmenia.media.style.extensions.drawableBackground
import com.welmenia.media.style.extensions.formatNumberCompat
import com.welmenia.media.style.extensions.viewHot
import com.welmenia.media.style.model.ComponentStyleModel

class ItemWaterfallFlowGridProvider(
    private val columnId: String?,
    private val columnName: String?
) : BaseComponentItemProvider<ComponentStyleModel, NewsItemWaterfallFlowGridBinding>() {

    override fun convert(
        binding: NewsItemWaterfallFlowGridBinding,
        position: Int,
        item: ComponentStyleModel
    ) {
        val singleModel = item.singleModel
        // Without a single model, nothing on the view is changed.
        singleModel ?: return
        val propValue = item.propValue
        // The same 16:9 placeholder is shown while loading and on error.
        binding.ivPic.loadImage(
            singleModel.minImageUrl,
            placeholderId = R.mipmap.pic_placeholder_16_9,
            errorId = R.mipmap.pic_placeholder_16_9,
        )
        binding.tvContent.text = singleModel.title

        val showDisplayCountType = propValue.showDisplayCountType
        // Only an explicit false hides the counter, so a null showDisplayCountType still shows it;
        // type "15" never shows a counter.
        if (showDisplayCountType == false || singleModel.jumpContentType == "15") {
            binding.llCount.visibility = View.GONE
        } else {
            binding.llCount.visibility = View.VISIBLE
            // A null displayCountType falls back to 2, which lands in the else branch. For
            // example, 4 shows comments, 1 shows likes, and 2, 3 or null show page views.
            when (propValue.displayCountType ?: 2) {
                4 -> {
                    binding.ivCount.setImageResource(R.mipmap.icon_comment_white_20)
                    binding.tvCount.text = singleModel.commentsCount.formatNumberCompat()
                }
                1 -> {
                    binding.ivCount.setImageResource(R.mipmap.icon_thumbs_white_20)
                    binding.tvCount.text = singleModel.likesCount.formatNumberCompat()
                }
                else -> {
                    // Type "32" shows page views with its own icon instead of the default play
                    // icon.
                    if (singleModel.jumpContentType == "32") {
                        binding.ivCount.setImageResource(R.mipmap.icon_play_audio_white_20)
                    } else {
                        binding.ivCount.setImageResource(R.mipmap.icon_play_white_20)
                    }
                    binding.tvCount.text = singleModel.pageViewsCount.formatNumberCompat()
                }
            }
        }
        // 是否显示新闻类型标签
        val jumpContentType = singleModel.jumpContentType
        // 判断视频、图文、音频
        when (jumpContentType) {
            "3", "35" -> {
                // Types "3" and "35" share one overlay icon; "2", "33" and "32" each get their
                // own.
                binding.flImage.visibility = View.VISIBLE
                binding.ivMediaIcon.loadImage(R.mipmap.icon_live_play_in_24)
            }
            "2" -> {
                binding.flImage.visibility = View.VISIBLE
                binding.ivMediaIcon.loadImage(R.mipmap.icon_video_play_in_24)
            }
            "33" -> {
                binding.flImage.visibility = View.VISIBLE
                binding.ivMediaIcon.loadImage(R.mipmap.icon_radio_play_rb_8)
            }
            "32" -> {
                binding.flImage.visibility = View.VISIBLE
                binding.ivMediaIcon.loadImage(R.mipmap.icon_audio_play_in_24)
            }
            else -> {
                // Any type not listed above hides the whole overlay frame.
                binding.flImage.visibility = View.GONE
            }
        }
        // 判断hot 或者 top
        if (
            singleModel.jumpContentType == "3" ||
            singleModel.jumpContentType == "35"
        ) {
            // Only types "3" and "35" get the hot badge, built from liveStatus and page views, and
            // they never show the top tag.
            binding.hotRoot.root.visibility = View.VISIBLE
            binding.tvTop.visibility = View.GONE
            binding.hotRoot.viewHot(singleModel.liveStatus, singleModel.pageViewsCount, false)
        } else {
            binding.hotRoot.root.visibility = View.GONE
            // The top tag's 4f corner background is applied on every bind, whether or not the tag
            // is visible.
            binding.tvTop.visibility = if (singleModel.isTop) View.VISIBLE else View.GONE
            binding.tvTop.drawableBackground(cornersRadius = CornersRadius(4f))
        }
    }

    override fun onItemClick(itemView: View, position: Int, item: ComponentStyleModel) {
        // A click on an item without a single model does nothing.
        item.singleModel?.let { singleModel ->
            if (singleModel.jumpContentType == "2") {
                // Only type "2" skips intro and passes jumpId and title as the "jumpId" and
                // "jumpTitle" string extras.
                startVideoSingleTikTok {
                    withString("jumpId", singleModel.jumpId)
                    withString("jumpTitle", singleModel.title)
                }
            } else {
                singleModel.intro(
                    itemView.context,
                    columnId = columnId,
                    columnName = columnName
                )
            }
        }

    }
}
