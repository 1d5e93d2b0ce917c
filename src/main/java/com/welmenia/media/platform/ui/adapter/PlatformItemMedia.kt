/*
 * Fills the media area shared by report and circle list rows from the model's item type. All three
 * media views get their visibility on every call, so a recycled row never keeps the previous
 * item's media. Type 1 sets up the video player, 2 and 3 a single image, and 5 a nine-grid; any
 * other type hides all three. The video and single image are sized by a preset chosen from
 * platformThumbDisplayMode.
 */
package com.welmenia.media.platform.ui.adapter

import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.layoutParamsCompat
import com.welmenia.media.extensions.setRadius
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.imageview.RoundCornerImageView
import com.welmenia.media.ninegridview.NineGridView
import com.welmenia.media.platform.R
import com.welmenia.media.platform.model.PlatformDetailModel
import com.welmenia.media.style.common.LazyInitializer
import com.welmenia.media.style.extensions.previewModel
import com.welmenia.media.style.extensions.previewVideo
import com.welmenia.media.style.ui.adapter.NineGridImageAdapter
import com.welmenia.media.style.widget.gsyvideo.GSYVideo
import com.welmenia.media.style.widget.gsyvideo.helper.ItemVideoLifecycleHelper
import com.welmenia.media.style.widget.gsyvideo.player.EmptyVideoPlayer
import com.welmenia.media.style.widget.viewer.ViewerHelper
import com.welmenia.media.utils.PathUtils

/**
 * 列表条目的媒体区：1 视频，2 横图，3 竖图，5 多图，其余不显示；条目会复用，三个视图每次都要设置
 */
internal fun bindPlatformMedia(
    activity: FragmentActivity,
    lifecycle: Lifecycle,
    item: PlatformDetailModel,
    position: Int,
    videoPlayer: EmptyVideoPlayer,
    nineGridView: NineGridView,
    ivOnePic: RoundCornerImageView
) {
    val type = item.getItemType()
    videoPlayer.isVisible = type == 1
    ivOnePic.isVisible = type == 2 || type == 3
    nineGridView.isVisible = type == 5
    // Display mode 2 picks the horizontal preset and any other value the vertical one. The
    // nine-grid does not use this size.
    val size = if (item.platformThumbDisplayMode == 2) LazyInitializer.viewSizeHorizontal else LazyInitializer.viewSizeVertical
    when (type) {
        1 -> {
            videoPlayer.layoutParamsCompat(size)
            videoPlayer.setRadius(4f.dp2px())
            // The lifecycle helper and the play tag are both keyed by item id, and the builder
            // gets the same tag plus the adapter position, tying the player to this row's item.
            ItemVideoLifecycleHelper(item.id, videoPlayer).bindLifecycle(lifecycle)
            videoPlayer.setPlayTag(item.id)
            GSYVideo.initEmptyVideoPlayerWithBuilder(activity, item.shotImageUrl, item.platformThumbDisplayMode) {
                setPlayTag(item.id)
                setUrl(PathUtils.absolutePath(item.videoUrl))
                setVideoTitle(item.title)
                setPlayPosition(position)
            }.build(videoPlayer)
            // previewVideo is given the cover and the raw video URL separately from the player's
            // absolute-path URL.
            videoPlayer.previewVideo(activity, item.shotImageUrl, item.videoUrl)
        }

        2, 3 -> {
            ivOnePic.layoutParamsCompat(size)
            // Type 2 uses the 4:3 placeholder and type 3 the 3:4 one. An empty pictures list loads
            // null and leaves the placeholder showing.
            val placeholder = if (type == 2) R.mipmap.pic_placeholder_4_3 else R.mipmap.pic_placeholder_3_4
            ivOnePic.loadImage(item.pictures.firstOrNull(), placeholder, placeholder)
            ivOnePic.throttleClick {
                // Tapping opens the viewer over accessoryList, or over nothing when it is null,
                // anchored on this image view.
                ViewerHelper.Builder().imageUrls(item.accessoryList ?: emptyList()).build().show(activity, ivOnePic)
            }
        }

        5 -> {
            // A new grid adapter is set on every bind, so a recycled grid shows only this item's
            // pictures.
            nineGridView.setAdapter(NineGridImageAdapter(activity, item.pictures))
            nineGridView.previewModel(activity, item.accessoryList)
        }
    }
}
