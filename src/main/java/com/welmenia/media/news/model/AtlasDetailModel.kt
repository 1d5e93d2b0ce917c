/*
 * Holds an image-set detail response, and turns its nullable fields into defaults or picks image
 * URLs by fixed list position.
 */
package com.welmenia.media.news.model

/**
 * <p> 图解页详情
 */
data class AtlasDetailModel(
    val imageList: List<ImageModel>?,
    val title: String?,
    val isComment: Boolean, // 是否允许评论
    val canLike: Boolean?, // 是否允许点赞
    val shareUrl: String?,
    val shareImageUrl: String?,
    val shareTitle: String?,
    val shareDescription: String?,
    val groupId: String?,
    val copyrightNotice: String?,
    val newsImageUrls: List<String>?
) {
    /**
     * Either field may be null for any image.
     */
    data class ImageModel(
        val description: String?,
        val url: String?,
    )

    /**
     * Only an explicit false disables likes; null counts as allowed.
     */
    fun isCanLike(): Boolean {
        return canLike != false
    }

    /**
     * An empty groupId counts as no group.
     */
    fun isMediaGroup(): Boolean {
        return !groupId.isNullOrEmpty()
    }

    /**
     * newsImageUrls is read by position, where index 0 is the small image, 1 the big image, and 2
     * to 4 the multi images. getOrNull returns null when the list is shorter.
     */
    fun getMinImageUrl(): String? {
        return newsImageUrls?.getOrNull(0)
    }

    fun getBigImageUrl(): String? {
        return newsImageUrls?.getOrNull(1)
    }

    fun getFirstMultiImageUrl(): String? {
        return newsImageUrls?.getOrNull(2)
    }

    fun getSecondMultiImageUrl(): String? {
        return newsImageUrls?.getOrNull(3)
    }

    fun getThreeMultiImageUrl(): String? {
        return newsImageUrls?.getOrNull(4)
    }
}
