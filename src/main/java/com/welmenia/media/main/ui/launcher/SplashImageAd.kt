/*
 * Plays an image splash ad on the launcher banner and reports its end through a SplashAdListener.
 * start sets up the banner, shows the first item, wires the skip and jump views and launches a
 * one-second countdown. Page changes keep current, the ad mark and the jump view in step with the
 * visible image. Every exit goes through finish, which hands out the listener only once: the
 * countdown ending, skip, or a click on a jumpable image.
 */
package com.welmenia.media.main.ui.launcher

import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.main.R
import com.welmenia.media.main.databinding.MainActivityLauncherBinding
import com.welmenia.media.main.ui.adapter.AdvertisementAdapter
import com.welmenia.media.model.AdItem
import com.welmenia.media.model.AdModel
import com.youth.banner.Banner
import com.youth.banner.listener.OnPageChangeListener
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 图片开屏广告：每张图展示 [AdModel.intervalTime] 秒，全部展示完或跳过后关闭
 */
class SplashImageAd(
    private val activity: FragmentActivity,
    private val model: AdModel,
    private val binding: MainActivityLauncherBinding
) {

    private var listener: SplashAdListener? = null

    private var countDownJob: Job? = null

    /**
     * A null voList becomes an empty list, which leaves current null.
     */
    private val list = model.voList.orEmpty()

    private var current: AdItem? = list.firstOrNull()

    fun setListener(listener: SplashAdListener) {
        this.listener = listener
    }

    fun start() {
        val interval = model.intervalTime()
        @Suppress("UNCHECKED_CAST")
        (binding.banner as Banner<AdItem, AdvertisementAdapter>).apply {
            setAdapter(AdvertisementAdapter(list), false)
            // intervalTime is in seconds, so an interval of 3 gives a page time of 3000 ms.
            setLoopTime(interval * 1000)
            // A single image has nothing to rotate to, so auto loop is only on for two or more
            // images.
            isAutoLoop(list.size > 1)
            addBannerLifecycleObserver(activity)
            setOnBannerListener { data, _ -> onClicked(data) }
            addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

                override fun onPageSelected(position: Int) {
                    showItem(list.getOrNull(position))
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })
            isVisible = true
        }
        binding.gifImageView.isVisible = false
        showItem(current)
        binding.jumpAdInfo.throttleClick { current?.let { onClicked(it) } }
        binding.skipView.isVisible = model.isSkipAd()
        binding.skipView.throttleClick { finish()?.onSplashAdClosed() }
        countDownJob = activity.lifecycleScope.launch {
            // 总时长为每张图的展示时长之和
            for (left in interval * list.size downTo 1) {
                binding.skipView.text = activity.getString(R.string.main_ad_skip_count, left)
                delay(1000)
            }
            finish()?.onSplashAdClosed()
        }
    }

    private fun showItem(item: AdItem?) {
        current = item
        binding.adMarkView.isVisible = item?.isAdMark == 1
        val canJump = !item?.jumpType.isNullOrEmpty()
        binding.jumpAdInfo.isVisible = canJump
        if (canJump) binding.jumpAdInfo.startShimmerAnimation() else binding.jumpAdInfo.stopShimmerAnimation()
    }

    private fun onClicked(item: AdItem) {
        // Clicks on images without a jump type are ignored and do not end the ad.
        if (item.jumpType.isNullOrEmpty()) return
        finish()?.onSplashAdClicked(item)
    }

    /**
     * 结束倒计时并取出回调，只有第一次调用能拿到回调，保证关闭与点击只回调一次
     */
    private fun finish(): SplashAdListener? {
        countDownJob?.cancel()
        binding.jumpAdInfo.stopShimmerAnimation()
        // Clearing the field makes any later call return null, so the safe calls on its result
        // turn a second close or click into a no-op.
        return listener.also { listener = null }
    }
}
