/*
 * Sets GSYVideoPlayer's global display type to its default scaling.
 */
package com.welmenia.media.utils

import com.shuyu.gsyvideoplayer.utils.GSYVideoType

/**
 * 视频播放器全局设置
 */
object PlayerManager {

    /**
     * 应用启动时调用：画面按默认比例显示
     */
    fun setup() {
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT)
    }
}
