/*
 * Plays the first type 2 item of the ad model as a splash video and reports the outcome through a
 * SplashAdListener. start picks a local copy when one exists, sets up the player without touch or
 * looping, and wires the mute, jump and skip controls. Playback end, a play error, skip and a jump
 * tap all go through finish. finish stops playback and hands out the listener only once.
 */
package com.welmenia.media.main.ui.launcher

import androidx.core.view.isVisible
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.welmenia.media.extensions.isFile
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.main.databinding.MainActivityLauncherBinding
import com.welmenia.media.model.AdItem
import com.welmenia.media.model.AdModel
import com.welmenia.media.utils.PathUtils
import com.welmenia.media.utils.download.getDownloadFilePath

/**
 * 视频开屏广告：默认静音播放一遍，播放结束、出错或跳过后关闭
 */
class SplashVideoAd(private val model: AdModel, private val binding: MainActivityLauncherBinding) {

    private var listener: SplashAdListener? = null

    private val item: AdItem? = model.voList?.find { it.type == 2 }

    fun setListener(listener: SplashAdListener) {
        this.listener = listener
    }

    fun start() {
        val ad = item
        if (ad == null) {
            // With no video item the ad closes immediately, so setListener has to be called before
            // start.
            finish()?.onSplashAdClosed()
            return
        }
        // 已预下载的视频优先使用本地文件
        val localPath = ad.videoUrl?.getDownloadFilePath()
        val url = if (localPath.isFile()) "file://$localPath" else PathUtils.absolutePath(ad.videoUrl)
        binding.gifImageView.isVisible = false
        binding.videoPlayer.apply {
            isVisible = true
            playTag = TAG
            setIsTouchWiget(false)
            setLooping(false)
            setVideoAllCallBack(object : GSYSampleCallBack() {
                override fun onAutoComplete(url: String?, vararg objects: Any?) {
                    finish()?.onSplashAdClosed()
                }

                override fun onPlayError(url: String?, vararg objects: Any?) {
                    finish()?.onSplashAdClosed()
                }
            })
            setUp(url, true, ad.name)
            startPlayLogic()
        }
        binding.ivMute.isVisible = true
        binding.ivMute.isChecked = true
        // The listener is attached after the initial check, so it only maps later toggles onto
        // isNeedMute, where checked means muted.
        binding.ivMute.setOnCheckedChangeListener { _, isChecked -> binding.videoPlayer.isNeedMute = isChecked }
        binding.adMarkView.isVisible = ad.isAdMark == 1
        if (!ad.jumpType.isNullOrEmpty()) {
            binding.jumpAdInfo.isVisible = true
            binding.jumpAdInfo.startShimmerAnimation()
            binding.jumpAdInfo.throttleClick { finish()?.onSplashAdClicked(ad) }
        }
        binding.skipView.isVisible = model.isSkipAd()
        binding.skipView.throttleClick { finish()?.onSplashAdClosed() }
    }

    /**
     * 停止播放并取出回调，只有第一次调用能拿到回调
     */
    private fun finish(): SplashAdListener? {
        binding.jumpAdInfo.stopShimmerAnimation()
        // Removing the callback first means a later completion or error no longer reaches finish.
        binding.videoPlayer.setVideoAllCallBack(null)
        binding.videoPlayer.onVideoPause()
        return listener.also { listener = null }
    }

    companion object {
        private const val TAG = "splash_video_ad"
    }
}
