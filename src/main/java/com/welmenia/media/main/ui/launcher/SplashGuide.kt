/*
 * Runs the first-launch guide on a banner, with three guide images shown one per page and advanced
 * by taps rather than by a timer. start sets up the banner and reports onGuideShown right away.
 * Taps move forward page by page, and one tap on the last page reports onGuideNext.
 */
package com.welmenia.media.main.ui.launcher

import com.welmenia.media.main.R
import com.welmenia.media.main.ui.adapter.GuideAdapter
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator

/**
 * 首次安装引导页：逐页展示引导图，点击翻到下一页，最后一页点击进入下一步
 */
class SplashGuide(banner: Banner<*, *>, private val listener: GuideListener) {

    interface GuideListener {
        /** 引导页已展示 */
        fun onGuideShown()

        /** 引导结束 */
        fun onGuideNext()
    }

    @Suppress("UNCHECKED_CAST")
    private val banner = banner as Banner<Int, GuideAdapter>

    private val guides = listOf(R.mipmap.main_guide_1, R.mipmap.main_guide_2, R.mipmap.main_guide_3)

    private var isFinished = false

    fun start() {
        banner.isAutoLoop(false)
            .setAdapter(GuideAdapter(guides), false)
            .setIndicator(CircleIndicator(banner.context))
            .setOnBannerListener { _, position ->
                if (position < guides.lastIndex) {
                    banner.setCurrentItem(position + 1)
                } else if (!isFinished) {
                    // 只回调一次，避免重复进入下一步
                    isFinished = true
                    listener.onGuideNext()
                }
            }
        listener.onGuideShown()
    }
}
