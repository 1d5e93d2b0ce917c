/*
 * Renders one card of a staggered waterfall list from the singleModel inside a
 * ComponentStyleModel, and handles taps on that card. Binding fills the cover, title and byline,
 * then a counter row, a media badge with the cover aspect ratio, and either a hot view or a top
 * label, each chosen from jumpContentType and the style props. Taps on a card with jumpContentType
 * "2" open startVideoSingleTikTok, and any other type goes through intro. The column id and name
 * given to the constructor are passed on by both the group-details clicks and intro.
 */
package com.welmenia.media.news.ui.adapter.layout.provider

import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.welmenia.media.adapter.BaseComponentItemProvider
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsItemWaterfallFlowBinding
import com.welmenia.media.news.ui.intro
import com.welmenia.media.provider.video.startVideoSingleTikTok
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.extensions.CornersRadius
import com.welmenia.media.style.extensions.drawableBackground
import com.welmenia.media.style.extensions.formatNumberCompat
import com.welmenia.media.style.extensions.viewHot
import com.welmenia.media.style.model.ComponentStyleModel

/**
 * 瀑布流布局
 */
class ItemWaterfallFlowStaggeredProvider(private val columnId: String?, private val columnName: String?) :
    BaseComponentItemProvider<ComponentStyleModel, NewsItemWaterfallFlowBinding>() {


    /**
     * Views are reused between items, so each visibility, text and ratio below is set in both
     * branches of its condition and no earlier item's state is left behind. When singleModel is
     * null, nothing is bound.
     */
    override fun convert(binding: NewsItemWaterfallFlowBinding, position: Int, item: ComponentStyleModel) {
        item.singleModel?.let { info ->
            binding.ivPic.loadImage(info.minImageUrl, R.mipmap.pic_placeholder_3_4, R.mipmap.pic_placeholder_3_4)
            binding.tvContent.text = info.title
            if (info.isMediaGroupForHeadline) {
                binding.ivMediaHead.isVisible = true
                binding.tvName.text = info.groupName
                binding.ivMediaHead.loadImage(info.groupImageUrl,R.mipmap.pic_login_avatar_def,R.mipmap.pic_login_avatar_def)
                // The name and the avatar open the same group details screen; the listeners are
                // only set in this branch, and the else branch clears the name's listener.
                binding.tvName.throttleClick {
                    startDetails(
                        context,
                        jumpType = "2",
                        jumpContentType = "24",
                        jumpId = info.groupId,
                        jumpTitle = info.groupName,
                        columnName = columnName,
                        columnId = columnId
                    )
                }
                binding.ivMediaHead.throttleClick {
                    startDetails(
                        context,
                        jumpType = "2",
                        jumpContentType = "24",
                        jumpId = info.groupId,
                        jumpTitle = info.groupName,
                        columnName = columnName,
                        columnId = columnId
                    )
                }
            } else {
                // The group header is hidden here and the author becomes the byline.
                binding.ivMediaHead.isGone = true
                binding.tvName.text = info.author
                // The listener is cleared and clickable is reset, so a reused view no longer opens
                // the group screen from the name.
                binding.tvName.setOnClickListener(null)
                binding.tvName.isClickable = false
            }
            // Because the check is != false, a null showDisplayCountType still shows the counter
            // and only an explicit false hides it; jumpContentType "15" hides it as well.
            if (item.propValue.showDisplayCountType != false
                && info.jumpContentType != "15"
            ) {
                binding.llCount.isVisible = true
                // A null displayCountType becomes 2 and falls to the else branch. For example,
                // null with jumpContentType "32" shows the play icon and pageViewsCount, while 1
                // shows likes and 4 shows comments.
                when (item.propValue.displayCountType ?: 2) {
                    1 -> {
                        binding.ivCount.setImageResource(R.mipmap.icon_thumbs_gray_20)
                        binding.tvCount.text = info.likesCount.formatNumberCompat()
                    }
                    4 -> {
                        binding.ivCount.setImageResource(R.mipmap.icon_comment_gray_20)
                        binding.tvCount.text = info.commentsCount.formatNumberCompat()
                    }
                    else -> {
                        if (info.jumpContentType == "32") {
                            binding.ivCount.setImageResource(R.mipmap.icon_play_gray_20)
                        } else {
                            binding.ivCount.setImageResource(R.mipmap.icon_video_view_grey_20)
                        }

                        binding.tvCount.text = info.pageViewsCount.formatNumberCompat()
                    }
                }
            } else {
                binding.llCount.isVisible = false
            }

            // Each type picks whether the badge frame shows, which icon it loads and the ratio
            // type given to the cover. Only "2" also depends on commonThumbDisplayMode, taking
            // ratio 3 when that mode is 2 and ratio 2 otherwise.
            when (info.jumpContentType) {
                "2" -> {
                    binding.flImage.isVisible = true
                    binding.ivMediaIcon.loadImage(R.mipmap.icon_video_play_in_24)
                    if (info.commonThumbDisplayMode == 2){
                        binding.ivPic.setRatioType(3)
                    }else{
                        binding.ivPic.setRatioType(2)
                    }
                }
                "3", "35" -> {
                    binding.flImage.isVisible = true
                    binding.ivMediaIcon.loadImage(R.mipmap.icon_live_play_in_24)
                    binding.ivPic.setRatioType(3)
                }
                "33" -> {
                    binding.flImage.isVisible = true
                    binding.ivMediaIcon.loadImage(R.mipmap.icon_radio_play_rb_8)
                    binding.ivPic.setRatioType(2)
                }
                "32" -> {
                    binding.flImage.isVisible = true
                    binding.ivMediaIcon.loadImage(R.mipmap.icon_audio_play_in_24)
                    binding.ivPic.setRatioType(2)
                }
                "34" -> {
                    // Type "34" hides the badge but keeps ratio 2, while any unlisted type hides
                    // it and uses ratio 3.
                    binding.flImage.isGone = true
                    binding.ivPic.setRatioType(2)
                }
                else -> {
                    binding.flImage.isGone = true
                    binding.ivPic.setRatioType(3)
                }
            }

            // The same "3" and "35" types get the hot view, built from liveStatus and
            // pageViewsCount, and the top label is hidden for them even when isTop is true.
            if (info.jumpContentType == "3" || info.jumpContentType == "35") {
                binding.hotRoot.root.isVisible = true
                binding.tvTop.isGone = true
                binding.hotRoot.viewHot(info.liveStatus, info.pageViewsCount, false)
            } else {
                binding.hotRoot.root.isGone = true
                binding.tvTop.isVisible = info.isTop
                // The rounded background with a 4f radius is applied on every bind of a non-hot
                // card.
                binding.tvTop.drawableBackground(cornersRadius = CornersRadius(4f))
            }
        }


    }

    override fun onItemClick(itemView: View, position: Int, item: ComponentStyleModel) {
        // A card without singleModel ignores the tap.
        val info = item.singleModel ?: return
        if (info.jumpContentType == "2") {
            // The builder adds jumpId and the title, sent under the key jumpTitle, to the video
            // screen request.
            startVideoSingleTikTok {
                withString("jumpId", info.jumpId)
                withString("jumpTitle", info.title)
            }
        } else {
            // Every other type, "3" and "35" included, is routed by intro with this provider's
            // column id and name, either of which may be null.
            info.intro(itemView.context, columnId, columnName)
        }
    }
}
