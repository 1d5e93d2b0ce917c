/*
 * Binds one search result of the apply kind into a headline row and opens its detail page on tap.
 * convert fills the author header and then builds one spannable from three segments: an optional
 * clickable label, an optional bold title and the content, with keyword matches tinted in the
 * theme's primary color. It then sets up the location and status row and picks one media area: a
 * video player when a video URL exists, otherwise an image grid when attachments exist, otherwise
 * neither. The lifecycle passed to the constructor is handed to each bound row's video helper.
 */
package com.welmenia.media.news.ui.adapter.search

import android.graphics.Typeface
import androidx.core.view.isGone
import androidx.core.view.isVisible
import android.view.View
import androidx.lifecycle.Lifecycle
import com.blankj.utilcode.util.SpanUtils
import com.welmenia.media.adapter.BaseComponentItemProvider
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.getActivity
import com.welmenia.media.extensions.layoutParamsCompat
import com.welmenia.media.extensions.setRadius
import com.welmenia.media.extensions.singleImageSizeCompat
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.model.SearchItemModel
import com.welmenia.media.provider.platform.startPlatformLabel
import com.welmenia.media.style.R
import com.welmenia.media.style.common.LazyInitializer
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.databinding.ItemHeadlinesSearchBinding
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.extensions.handleStatusColor
import com.welmenia.media.style.extensions.previewModel
import com.welmenia.media.style.extensions.previewVideo
import com.welmenia.media.style.extensions.spannableViewClicked
import com.welmenia.media.style.extensions.spannableViewColor
import com.welmenia.media.style.ui.adapter.NineGridImageAdapter
import com.welmenia.media.style.widget.gsyvideo.GSYVideo
import com.welmenia.media.style.widget.gsyvideo.helper.ItemVideoLifecycleHelper
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.KeywordUtil
import com.welmenia.media.utils.PathUtils

/**
 * keyword is highlighted in the title and content of every bound row, and lifecycle is shared by
 * every video player this provider binds.
 */
class ApplyProvider(private val keyword: String, private val lifecycle: Lifecycle) :
    BaseComponentItemProvider<SearchItemModel, ItemHeadlinesSearchBinding>() {

    override fun convert(binding: ItemHeadlinesSearchBinding, position: Int, item: SearchItemModel) {

        binding.ivHead.loadImage(
            item.userHeaderImage, placeholderId = R.mipmap.pic_login_avatar_def,
            errorId = R.mipmap.pic_login_avatar_def
        )
        binding.tvName.text = item.userName
        // Passing the current typeface keeps its family and only adds bold; the time text below is
        // styled the same way.
        binding.tvName.setTypeface(binding.tvName.typeface, Typeface.BOLD)
        // A null createTime leaves the time text null, so the view shows nothing.
        binding.tvTime.text = item.createTime?.formatTime()
        binding.tvTime.setTypeface(binding.tvTime.typeface, Typeface.BOLD)
        // One builder collects the segments in order, e.g. label A, title B and content C give
        // #A#【B】C.
        val spanUtils = SpanUtils()
        if (!item.label.isNullOrEmpty()) {
            spanUtils.append("#${item.label}#")
            // SpanUtils styles the most recently appended segment, so only the #label# text is
            // clickable, tinted and not underlined. A tap opens the platform label screen with the
            // label as title, jump type 1 and the label id.
            spanUtils.setClickSpan(SkinTheme.colorPrimary(), false) {
                startPlatformLabel {
                    withString("jumpTitle", item.label)
                    withInt("jumpType", 1)
                    withString("labelId", item.labelId)
                }
            }
        }
        if (!item.title.isNullOrEmpty()) {
            // The brackets and the title are separate segments, so setBold follows each append. An
            // empty title adds no brackets at all.
            spanUtils.append("【").setBold()
            spanUtils.append(
                KeywordUtil.getColorString(
                    item.title,
                    keyword, SkinTheme.colorPrimary()
                )
            ).setBold()
            spanUtils.append("】").setBold()
        }
        spanUtils.append(
            KeywordUtil.getColorString(
                item.content, keyword, SkinTheme.colorPrimary()
            )
        )
        val content = spanUtils.create()
        // The item is bound to the text view before the spannable is set, and the color and click
        // helpers run only after the content is in place.
        binding.tvContent.bind(item)
        binding.tvContent.setContent(content)
        binding.tvContent.spannableViewColor()
        binding.tvContent.spannableViewClicked()
        // The apply row hides only when both location and handle status are empty. With no
        // location but a status, the row still shows while rootLocation below stays hidden.
        binding.rootApply.isVisible =
            !(item.location.isNullOrEmpty() && item.handleStatus.isNullOrEmpty())
        binding.rootLocation.isVisible = !item.location.isNullOrEmpty()
        binding.tvLocation.text = item.location
        binding.tvStatus.handleStatusColor(true, item.showStatus, item.groupName, true)
        // Video takes precedence over attachments. Each branch sets both the player and the grid,
        // so neither keeps a visibility left from an earlier bind.
        if (!item.videoUrl.isNullOrEmpty()) {
            binding.videoPlayer.isVisible = true
            binding.nineGridView.isGone = true
            // Mode 2 picks the horizontal size and any other value uses the vertical size.
            if (item.platformThumbDisplayMode == 2) {
                binding.videoPlayer.layoutParamsCompat(LazyInitializer.viewSizeHorizontal)
            } else {
                binding.videoPlayer.layoutParamsCompat(LazyInitializer.viewSizeVertical)
            }
            binding.videoPlayer.setRadius(4F.dp2px())
            // The helper ties this player, keyed by the item id, to the provider's lifecycle.
            ItemVideoLifecycleHelper(item.id, binding.videoPlayer).bindLifecycle(lifecycle)
            // The same id is set as play tag on the view and in the builder, and the adapter
            // position is recorded with it.
            binding.videoPlayer.setPlayTag(item.id)
            GSYVideo.initEmptyVideoPlayerWithBuilder(
                context!!, item.shotImageUrl,
                item.horizontalOrVertical,
            ) {
                setPlayTag(item.id)
                // The stored video URL is turned into an absolute path before it is handed to the
                // player.
                setUrl(PathUtils.absolutePath(item.videoUrl))
                setVideoTitle(item.title)
                setPlayPosition(position)
            }.build(binding.videoPlayer)
            // Preview is wired only when the context resolves to an activity; otherwise the player
            // is built without it.
            context?.getActivity()?.let {
                binding.videoPlayer.previewVideo(it, item.shotImageUrl, item.videoUrl)
            }
        } else if (!item.accessoryList.isNullOrEmpty()) {
            binding.nineGridView.isVisible = true
            binding.videoPlayer.isGone = true
            // The grid adapter gets the attachment URLs, while the preview below gets the
            // attachment list itself.
            binding.nineGridView.adapter = NineGridImageAdapter(context!!, item.accessoryUrls)
            if (item.platformThumbDisplayMode == 2) {
                // The same mode rule applies as for video: 2 is horizontal, anything else
                // vertical.
                binding.nineGridView.singleImageSizeCompat(LazyInitializer.viewSizeHorizontal)
            } else {
                binding.nineGridView.singleImageSizeCompat(LazyInitializer.viewSizeVertical)
            }
            binding.nineGridView.previewModel(context?.getActivity(), item.accessoryList)
        } else {
            binding.nineGridView.isGone = true
            binding.videoPlayer.isGone = true
        }
    }

    /**
     * Opens the detail screen with the fixed arguments "2" and "25", the item id, the content as
     * jump title and the item's batch code.
     */
    override fun onItemClick(itemView: View, position: Int, item: SearchItemModel) {
        startDetails(
            itemView.context,
            "2",
            "25",
            item.id,
            jumpTitle = item.content,
            batchCode = item.batchCode
        )
    }
}
