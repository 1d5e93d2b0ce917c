// Stand-in for PictureSelector: media kinds and MIME helpers.
package com.luck.picture.lib.config

object PictureMimeType {
    @JvmStatic fun ofAll() = 0
    @JvmStatic fun ofImage() = 1
    @JvmStatic fun ofVideo() = 2
    @JvmStatic fun ofAudio() = 3
    @JvmStatic fun ofJPEG() = "image/jpeg"

    @JvmStatic
    fun isHasVideo(mimeType: String?) = mimeType?.startsWith("video") == true

    /** 1 图片(也用于空值), 2 视频, 3 音频 */
    @JvmStatic
    fun getMimeType(mimeType: String?) = when {
        mimeType == null -> ofImage()
        mimeType.startsWith("video") -> ofVideo()
        mimeType.startsWith("audio") -> ofAudio()
        else -> ofImage()
    }
}
