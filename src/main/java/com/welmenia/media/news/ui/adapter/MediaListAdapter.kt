/*
 * Shows media-account records as video, single-image or text rows. getItemType picks the provider,
 * and the constructor flags decide whether each row shows the media header and the pin mark.
 */
package com.welmenia.media.news.ui.adapter

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.welmenia.media.news.model.MediaInfoPageModel
import com.welmenia.media.news.ui.adapter.media.MediaSingleImageProvider
import com.welmenia.media.news.ui.adapter.media.MediaTextProvider
import com.welmenia.media.news.ui.adapter.media.MediaVideoProvider
import com.welmenia.media.style.R

/**
 * 媒体号内容列表：视频、单图、纯文字三种行
 *
 * @param isPersonal 媒体号主页自己的列表，不显示媒体号头部
 * @param fromSDCourt 显示置顶标记
 */
class MediaListAdapter(
    activity: FragmentActivity,
    lifecycle: Lifecycle,
    isPersonal: Boolean = false,
    fromSDCourt: Boolean = false
) : BaseProviderMultiAdapter<MediaInfoPageModel.Record>() {

    companion object {
        const val TYPE_VIDEO = 1
        const val TYPE_SINGLE_IMAGE = 2
        const val TYPE_TEXT = 3
    }

    init {
        // Rows show the account header except on the account's own page, where isPersonal is true.
        val showMediaHeader = !isPersonal
        addItemProvider(MediaVideoProvider(TYPE_VIDEO, R.layout.list_video_item_not_play, showMediaHeader))
        addItemProvider(MediaSingleImageProvider(TYPE_SINGLE_IMAGE, R.layout.app_common_item_1, showMediaHeader, fromSDCourt))
        addItemProvider(MediaTextProvider(TYPE_TEXT, R.layout.app_common_item_1_other2, showMediaHeader, fromSDCourt))
    }

    /**
     * The checks run in order. jumpContentType "2" always means a video row, even when images
     * exist. Otherwise any non-empty imageUrlList means a single-image row. A record with neither
     * becomes a text row.
     */
    override fun getItemType(data: List<MediaInfoPageModel.Record>, position: Int): Int {
        val item = data[position]
        return when {
            item.jumpContentType == "2" -> TYPE_VIDEO
            !item.imageUrlList.isNullOrEmpty() -> TYPE_SINGLE_IMAGE
            else -> TYPE_TEXT
        }
    }
}
