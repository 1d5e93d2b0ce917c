/*
 * Integer codes that tell an image ad (1) from a video ad (2).
 */
package com.welmenia.media.enums

object AdType {

    /**
     * 图片
     */
    const val IMAGE = 1
    /**
     * 视频
     */
    const val VIDEO = 2
}
