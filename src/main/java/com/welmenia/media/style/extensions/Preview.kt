/*
 * Wires click handlers on media views that open a viewer over a FragmentActivity. Both functions
 * return early and set no handler when the activity is not a FragmentActivity or when there is
 * nothing to show.
 */
package com.welmenia.media.style.extensions

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.model.ViewerPhoto
import com.welmenia.media.ninegridview.NineGridView
import com.welmenia.media.style.widget.viewer.ViewerHelper
import com.welmenia.media.utils.PathUtils

/**
 * 九宫格点击图片时打开大图预览，从点击的那张开始
 */
fun NineGridView.previewModel(activity: Activity?, list: List<ViewerPhoto>?) {
    val host = activity as? FragmentActivity ?: return
    if (list.isNullOrEmpty()) return
    // The list captured here is shown on every later click; the clicked position picks the
    // starting image.
    setOnImageClickListener { position, view ->
        ViewerHelper.Builder().imageUrls(list).build().show(host, position, view)
    }
}

/**
 * 点击列表中的视频封面时全屏预览视频，关闭预览后列表中的播放器继续播放
 */
fun GSYVideoPlayer.previewVideo(activity: Activity?, coverUrl: String?, videoUrl: String?) {
    val host = activity as? FragmentActivity ?: return
    if (videoUrl.isNullOrEmpty()) return
    // The path is resolved once, so the release callback compares against the same string the
    // viewer was opened with. A different URL skips onVideoResume.
    val url = PathUtils.absolutePath(videoUrl)
    thumbImageViewLayout?.throttleClick {
        ViewerHelper.Builder()
            .videos(coverUrl, url)
            .onRelease { releaseUrl, _ ->
                if (releaseUrl == url) onVideoResume()
            }
            .build()
            .show(host, this)
    }
}
