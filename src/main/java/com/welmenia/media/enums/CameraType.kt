package com.welmenia.media.enums

//摄像头操作方式
object CameraType {
    /**
     * 拍照
     */
    const val TAKE_PICTURE = 1

    /**
     * 录像
     */
    const val TAKE_VIDEO = 2

    /**
     * 相册
     */
    const val ALBUM = 3
}
