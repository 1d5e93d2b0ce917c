/*
 * Renders a comment row whose attachment is a video, using the shared item layout with only the
 * player visible. It ties the player to the given lifecycle, tags it with the first attachment's
 * id, and sizes it to a 16:9 box once laid out. Tapping the cover, or the player reporting state
 * 1, opens a full viewer on the same video. Releasing that viewer on the same URL resumes the
 * inline player.
 */
package com.welmenia.media.platform.ui.adapter

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.setRadius
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.platform.R
import com.welmenia.media.style.databinding.AppCommonItem20Binding
import com.welmenia.media.style.extensions.previewVideo
import com.welmenia.media.style.model.CommentList
import com.welmenia.media.style.widget.gsyvideo.GSYVideo
import com.welmenia.media.style.widget.gsyvideo.helper.ItemVideoLifecycleHelper
import com.welmenia.media.style.widget.viewer.ViewerHelper
import com.welmenia.media.utils.PathUtils
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer

class VideoProvider(
    val activity: FragmentActivity, var records: List<CommentList>?, val contentId: String,
    private val publisherId: String,
    private val lifecycle: Lifecycle,
    @get:JvmName("getAdapter_2") val adapter: ApplyCommentAdapter
) :
    BaseItemProvider<CommentList>() {
    /**
     * Rows of view type 1 are drawn by this provider.
     */
    override val itemViewType: Int = 1
    override val layoutId = R.layout.app_common_item_20

    override fun convert(helper: BaseViewHolder, item: CommentList) {
        val binding = AppCommonItem20Binding.bind(helper.itemView)
        binding.bindView(item, records, contentId, publisherId, adapter)

        // The layout also holds a picture grid and a single image, so those are hidden here.
        binding.videoPlayer.visibility = View.VISIBLE
        binding.nineGridView.visibility = View.GONE
        binding.ivOnePic.visibility = View.GONE

        binding.videoPlayer.setRadius(dp2px(4f))
        // Only the first attachment is used; a null list makes the id, cover and URL below all
        // null.
        val accessory = item.questionReplyAnnexList?.get(0)
        ItemVideoLifecycleHelper(accessory?.id, binding.videoPlayer as GSYVideoPlayer).bindLifecycle(
            lifecycle)
        binding.videoPlayer.setPlayTag(accessory?.id)
        // The resize is posted so it runs after measuring, when the width is known; a 360 px width
        // gives a height of 360 * 9 / 16 = 202 by integer division.
        binding.videoPlayer.post {
            val videoLayoutParams = binding.videoPlayer.layoutParams
            videoLayoutParams.width = binding.videoPlayer.width
            videoLayoutParams.height = videoLayoutParams.width * 9 / 16
            binding.videoPlayer.layoutParams = videoLayoutParams //設定長寬
        }


        // The player is built with the attachment's cover image and an empty callback.
        GSYVideo.initEmptyVideoPlayerWithBuilder(context, accessory?.videoCoverImage, 2) { }.build(
            binding.videoPlayer
        )

        // Playback starts first if the player is idle, then the viewer opens in a posted step.
        binding.videoPlayer.thumbImageViewLayout.throttleClick {
            if (!binding.videoPlayer.isPlaying) {
                binding.videoPlayer.startPlayLogic()//開始播放
            }
            post {
                // The release callback resumes the inline player only when the released URL equals
                // this row's resolved video URL.
                ViewerHelper.Builder()
                    .videos(coverUrl = accessory?.videoCoverImage, videoUrl = PathUtils.absolutePath(accessory?.videoUrl))
                    .onRelease { url, _ ->
                        if (PathUtils.absolutePath(accessory?.videoUrl) == url) {
                            //關掉播放器的時候，恢復繼續播放
                            binding.videoPlayer.onVideoResume()
                        }
                    }
                    .build()
                    .show(activity, this)
            }
        }

        binding.videoPlayer.setGSYStateUiListener {
            //狀態為 1 時開啟預覽
            if (it == 1) {
                // The viewer setup matches the click path, but is shown from the player view
                // itself.
                ViewerHelper.Builder()
                    .videos(coverUrl = accessory?.videoCoverImage, videoUrl = PathUtils.absolutePath(accessory?.videoUrl))
                    .onRelease { url, _ ->
                        if (PathUtils.absolutePath(accessory?.videoUrl) == url) {
                            //關掉播放器的時候，恢復繼續播放
                            binding.videoPlayer.onVideoResume()
                        }
                    }
                    .build()
                    .show(activity, binding.videoPlayer)
            }
        }

        // The same cover and resolved URL are passed to the preview extension.
        binding.videoPlayer.previewVideo(activity, accessory?.videoCoverImage, PathUtils.absolutePath(accessory?.videoUrl))
    }
}
