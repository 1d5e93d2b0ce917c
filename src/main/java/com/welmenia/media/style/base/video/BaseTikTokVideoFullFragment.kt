/*
 * Lazy-loaded fragment base for short video that hands fullscreen, orientation, pause, resume and
 * teardown of its TikTokVideoPlayer to one FullPlayerFactory created in initFullscreen. Until that
 * call mFullPlayerFactory is null, so lifecycle calls before it do nothing and back returns true.
 * isClickStop records a user stop so that onResume does not restart playback. executePlayStrategy
 * decides from isAutoBackgroundPlay whether the pause and resume blocks run. Subclasses supply the
 * player, the option builder and the orientation settings through BasePlayerFactory.
 */
package com.welmenia.media.style.base.video

import android.content.res.Configuration
import androidx.annotation.LayoutRes
import com.welmenia.media.base.BaseLazyFragment
import com.welmenia.media.style.widget.gsyvideo.executePlayStrategy
import com.welmenia.media.style.widget.gsyvideo.factory.BasePlayerFactory
import com.welmenia.media.style.widget.gsyvideo.factory.FullPlayerFactory
import com.welmenia.media.style.widget.gsyvideo.player.TikTokVideoPlayer
import com.shuyu.gsyvideoplayer.utils.OrientationOption

/**
 * 短视频 Fragment：全屏、方向与生命周期交给 FullPlayerFactory
 */
abstract class BaseTikTokVideoFullFragment(@LayoutRes contentLayoutId: Int) : BaseLazyFragment(contentLayoutId),
    BasePlayerFactory<TikTokVideoPlayer> {

    /**
     * Null until initFullscreen runs; every use goes through ?. so earlier calls are no-ops.
     */
    private var mFullPlayerFactory: FullPlayerFactory<TikTokVideoPlayer>? = null

    /**
     * 是否点击了停止
     */
    var isClickStop = false

    /**
     * 切换条目前的播放进度，由子类记录
     */
    var mCurrentPositionWhenPlaying: Int = 0

    override fun onBackClick(): Boolean {
        // Without a factory this returns true; otherwise the factory's answer is passed back.
        return mFullPlayerFactory?.onFragmentBack(this, getGSYVideoPlayer()) ?: true
    }

    override fun initFullscreen() {
        mFullPlayerFactory = FullPlayerFactory<TikTokVideoPlayer>().apply {
            // The orientation lambda falls back to a default OrientationOption when the subclass
            // returns null.
            initFullscreen(requireActivity(), getGSYVideoPlayer()) { getOrientationOption() ?: OrientationOption() }
        }
        mFullPlayerFactory?.initFullscreenClick(getGSYVideoPlayer()) { showFull() }
        mFullPlayerFactory?.initVideoPlayerListener(this, getGSYVideoPlayer())
    }

    override fun initVideoBuilderMode() {
        // Builder mode creates the factory first, so the next call sees a non-null
        // mFullPlayerFactory.
        initFullscreen()
        mFullPlayerFactory?.initVideoBuilderMode(this, getGSYVideoPlayer()) { getGSYVideoOptionBuilder() }
    }

    override fun showFull() {
        mFullPlayerFactory?.showFull(requireContext(), getGSYVideoPlayer(), { hideActionBarWhenFull() }, { hideStatusBarWhenFull() })
    }

    override fun onPause() {
        super.onPause()
        executePlayStrategy({ isAutoBackgroundPlay() }) {
            mFullPlayerFactory?.onPause(getGSYVideoPlayer())
        }
    }

    override fun onResume() {
        super.onResume()
        executePlayStrategy({ isAutoBackgroundPlay() }) {
            // 手动停止过的不自动恢复播放
            if (!isClickStop) mFullPlayerFactory?.onResume(getGSYVideoPlayer())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mFullPlayerFactory?.onDestroy(getGSYVideoPlayer())
        // The progress is reset so that a recreated view does not reuse the old position.
        mCurrentPositionWhenPlaying = 0
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        mFullPlayerFactory?.onConfigurationChanged(
            requireActivity(), newConfig, getGSYVideoPlayer(), { hideActionBarWhenFull() }, { hideStatusBarWhenFull() }
        )
    }

    override fun onPrepared(url: String?, vararg objects: Any?) {
        super.onPrepared(url, *objects)
        mFullPlayerFactory?.onPrepared({ getOrientationRotateAuto() }, { isAutoFullWithSize() })
    }

    override fun onClickStop(url: String?, vararg objects: Any?) {
        super.onClickStop(url, *objects)
        // Both stop callbacks, normal and fullscreen, set the flag, and both resume callbacks
        // clear it.
        isClickStop = true
    }

    override fun onClickStopFullscreen(url: String?, vararg objects: Any?) {
        super.onClickStopFullscreen(url, *objects)
        isClickStop = true
    }

    override fun onClickResume(url: String?, vararg objects: Any?) {
        super.onClickResume(url, *objects)
        isClickStop = false
    }

    override fun onClickResumeFullscreen(url: String?, vararg objects: Any?) {
        super.onClickResumeFullscreen(url, *objects)
        isClickStop = false
    }

    override fun onQuitFullscreen(url: String?, vararg objects: Any?) {
        super.onQuitFullscreen(url, *objects)
        mFullPlayerFactory?.onQuitFullscreen()
    }
}
