package com.welmenia.media.style.statistics.tfrm

/**
 * description：用户进入、退出操作
 */
object ActionType {

    /**
     * 进入
     */
    const val ENTER = 0

    /**
     * 退出
     */
    const val EXIT = 1
}
