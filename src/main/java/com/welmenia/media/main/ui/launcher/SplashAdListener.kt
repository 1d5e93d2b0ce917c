package com.welmenia.media.main.ui.launcher

import com.welmenia.media.model.AdItem

/**
 * 开屏广告回调
 */
interface SplashAdListener {

    /**
     * 广告播放结束或被跳过
     */
    fun onSplashAdClosed()

    /**
     * 点击广告
     */
    fun onSplashAdClicked(ad: AdItem)
}
