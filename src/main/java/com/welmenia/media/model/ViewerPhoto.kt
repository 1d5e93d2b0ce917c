/*
 * Preview item for the image viewer that gives a media URL and an optional video cover.
 */
package com.welmenia.media.model

import com.github.iielse.imageviewer.core.Photo

/**
 * 大图/视频预览数据
 */
interface ViewerPhoto : Photo {
    fun url(): String
    fun videoCover(): String?
}
