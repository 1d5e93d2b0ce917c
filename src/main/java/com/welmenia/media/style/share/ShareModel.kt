/*
 * Holds the serializable payload handed to the share code. The two factory methods build the image
 * variants and leave every other field null.
 */
package com.welmenia.media.style.share

import java.io.Serializable

/**
 * 分享数据。shareType：837 网页（标题、描述、缩略图、链接），680 本地图片，749 网络图片
 */
class ShareModel(
    val shareUrl: String? = null,
    shareTitle: String? = null,
    val shareImageUrl: String? = null,
    val shareDescription: String? = null,
    val shareDigest: String? = null,
    val coverBigImageUrl: String? = null,
    val shareType: Int = TYPE_WEBPAGE,
    val shareImagePath: String? = null,
) : Serializable {

    /**
     * A null title becomes an empty string, so readers of shareTitle never see null.
     */
    val shareTitle: String = shareTitle.orEmpty()

    companion object {
        const val TYPE_IMAGE_PATH = 680
        const val TYPE_IMAGE_URL = 749
        const val TYPE_WEBPAGE = 837

        // Only the type and path are set, and a null path stays null.
        fun createImagePathShareModel(imagePath: String?) =
            ShareModel(shareType = TYPE_IMAGE_PATH, shareImagePath = imagePath)

        fun createImageUrlShareModel(imageUrl: String?) =
            ShareModel(shareImageUrl = imageUrl, shareType = TYPE_IMAGE_URL)
    }
}
