/*
 * Collects preview items and flags through Builder. show then opens an ImageViewerBuilder whose
 * loader and layout customizer receive this helper and read its flags, items and release callback.
 * bindVideo stores the current video view, so videoPosition can read its playback position, or 0
 * when none is bound.
 */
package com.welmenia.media.style.widget.viewer

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.github.iielse.imageviewer.ImageViewerBuilder
import com.github.iielse.imageviewer.adapter.ItemType
import com.github.iielse.imageviewer.core.SimpleDataProvider
import com.github.iielse.imageviewer.core.Transformer
import com.github.iielse.imageviewer.widgets.video.ExoVideoView
import com.welmenia.media.model.ViewerPhoto

/**
 * 图片/视频大图预览：Builder 组装数据，show 打开查看器
 */
class ViewerHelper private constructor(
    private val photos: List<ViewerPhoto>,
    private val playerControl: Boolean,
    private val fullScreen: Boolean,
    private val release: ((url: String?, position: Long) -> Unit)?,
) {

    // 当前预览的视频，关闭时读取其播放进度
    private var videoView: ExoVideoView? = null

    fun isPlayerControl() = playerControl

    fun isFullScreen() = fullScreen

    fun count() = photos.size

    fun imageUrls() = photos

    fun onRelease() = release

    fun videoPosition(): Long = videoView?.player()?.currentPosition ?: 0L

    internal fun bindVideo(view: ExoVideoView) {
        videoView = view
    }

    fun show(activity: FragmentActivity, view: View?) = show(activity, 0, view)

    /**
     * 从第[position]项打开，[view]为点击的缩略图
     */
    fun show(activity: FragmentActivity, position: Int, view: View?) {
        // A position outside the list opens nothing.
        val init = photos.getOrNull(position) ?: return
        val builder = ImageViewerBuilder(
            activity,
            SimpleDataProvider(photos),
            ImageVideoLoader(this),
            object : Transformer {
                // Only the item opened first maps to the tapped thumbnail, so only it gets a
                // transition from that view; the others get null.
                override fun getView(key: Long) = if (key == init.id()) view as? ImageView else null
            },
            init.id()
        )
        LayoutCustomizer(this).process(activity, builder)
        builder.show()
    }

    private class UrlPhoto(
        private val id: Long,
        private val url: String,
        private val type: Int,
        private val cover: String? = null
    ) : ViewerPhoto {
        override fun id() = id
        override fun itemType() = type
        override fun url() = url
        override fun videoCover() = cover
    }

    class Builder {
        /**
         * Each setter replaces the whole list. playerControl stays true once videos was called,
         * even if the list is replaced later.
         */
        private var photos: List<ViewerPhoto> = emptyList()
        private var playerControl = false
        private var fullScreen = true
        private var release: ((String?, Long) -> Unit)? = null

        fun imageUrls(list: List<ViewerPhoto>) = apply { photos = list }

        fun imageUrls2(list: List<String>) = apply {
            // Ids are list indices, so three URLs get ids 0, 1 and 2, and show(activity, 2, view)
            // opens the third.
            photos = list.mapIndexed { i, url -> UrlPhoto(i.toLong(), url, ItemType.PHOTO) }
        }

        fun videos(coverUrl: String?, videoUrl: String) = apply {
            // A single video item with id 0, with player controls switched on.
            photos = listOf(UrlPhoto(0, videoUrl, ItemType.VIDEO, coverUrl))
            playerControl = true
        }

        fun onRelease(block: (url: String?, position: Long) -> Unit) = apply { release = block }

        fun build() = ViewerHelper(photos, playerControl, fullScreen, release)
    }
}
