/*
 * Adapts an attachment to ViewerPhoto for previewing: relative paths become absolute, a missing or
 * non-numeric id becomes 0, and type "2" maps to preview type 3, any other type to 1.
 */
package com.welmenia.media.platform.model

import com.welmenia.media.model.ViewerPhoto
import com.welmenia.media.utils.PathUtils

/**
 * 发布内容的附件，type "1" 图片、"2" 视频
 */
data class Accessory(
    val id: String?,
    val type: String?,
    val url: String?,
    val shotImageUrl: String?,
    val width: String?,
    val height: String?,
) : ViewerPhoto {
    override fun url(): String = PathUtils.absolutePath(url)

    override fun videoCover(): String? = shotImageUrl?.let { PathUtils.absolutePath(it) }

    override fun id(): Long = id?.toLongOrNull() ?: 0L

    // 预览类型：3 视频，1 图片
    override fun itemType(): Int = if (type == "2") 3 else 1
}
