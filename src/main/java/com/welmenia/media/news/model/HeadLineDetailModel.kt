/*
 * Holds a micro-headline detail as the server returns it, plus read-only derived views: whether it
 * belongs to a media group, whether comments are allowed, and the image URLs for the photo viewer.
 * NewsImage implements ViewerPhoto, so listNewsImage entries can go straight to the viewer.
 */
package com.welmenia.media.news.model

import com.welmenia.media.model.ViewerPhoto

/**
 * 微头条详情
 */
data class HeadLineDetailModel(
    val id: String,
    val title: String?,
    val labelName: String?,
    val author: String?,
    val authorHeadUrl: String?,
    val publishTime: String?,
    val groupId: String?,
    val groupName: String?,
    val groupImageUrl: String?,
    var groupIsFans: Boolean,
    val isCanLike: Boolean,
    val isComment: Boolean,
    val video: Video?,
    val listNewsImage: List<NewsImage>?,
    val shareUrl: String?,
    val shareTitle: String?,
    val shareImageUrl: String?,
    val shareDescription: String?
) {
    /**
     * True only when groupId is non-null and non-empty, so an empty string counts as no group.
     */
    val isMediaGroup: Boolean
        get() = groupId.isNullOrEmpty().not()

    val isCanComment: Boolean
        get() = isComment

    /**
     * Keeps one entry per image, so an image with a null url gives an empty string rather than
     * being dropped. A null listNewsImage gives an empty list.
     */
    val accessoryUrls: List<String>
        get() = listNewsImage?.map { it.url() } ?: emptyList()

    /**
     * horizontalOrVertical："1" 横屏，"2" 竖屏
     */
    data class Video(val url: String?, val horizontalOrVertical: String?) {
        /**
         * 缩略图显示方式：2 横，1 竖；未知按横
         */
        fun thumbDisplayMode(): Int = if (horizontalOrVertical == "2") 1 else 2
    }

    data class NewsImage(val id: String?, val url: String?, val width_2: Int, val height_2: Int) : ViewerPhoto {
        override fun url(): String = url ?: ""

        override fun videoCover(): String? = null

        /**
         * A null or non-numeric id maps to 0. For example, "12" gives 12L and "a1" gives 0L.
         */
        override fun id(): Long = id?.toLongOrNull() ?: 0L

        override fun itemType(): Int = 1
    }
}
