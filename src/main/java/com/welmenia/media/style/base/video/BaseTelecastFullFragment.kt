/*
 * Base fragment for full-screen live playback with a TVPlayer, handing nearly all full-screen,
 * orientation and lifecycle work to a FullPlayerFactory. The factory is created only in
 * initFullscreen, which initVideoBuilderMode calls first. Until then every factory call is skipped
 * through the null-safe access, and onBackClick reports true. isClickStop records a user tap on
 * stop so that onResume does not restart playback by itself, and a resume tap clears it. Most
 * player callbacks forward to the BasePlayerFactory defaults; stop, resume, prepared and
 * quit-fullscreen add their own handling.
 */
package com.welmenia.media.style.base.video

import android.content.res.Configuration
import com.welmenia.media.base.BaseLazyFragment
import com.welmenia.media.style.widget.gsyvideo.executePlayStrategy
import com.welmenia.media.style.widget.gsyvideo.factory.BasePlayerFactory
import com.welmenia.media.style.widget.gsyvideo.factory.FullPlayerFactory
import com.welmenia.media.style.widget.gsyvideo.player.TVPlayer
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.utils.OrientationOption

/**
 * @description 直播全屏
 * OrientationOption 需要的话可以重写。
 */
abstract class BaseTelecastFullFragment : BaseLazyFragment, BasePlayerFactory<TVPlayer> {

    constructor() : super()
    constructor(contentLayoutId: Int) : super(contentLayoutId)

    /**
     * Null until initFullscreen runs, and each use goes through ?., so lifecycle calls made before
     * initialisation do nothing.
     */
    private var mFullPlayerFactory: FullPlayerFactory<TVPlayer>? = null

    /**
     * 是否点击了停止
     */
    var isClickStop = false

    //----------------------------------- fragment生命周期 -----------------------------------------------
    /** 点击返回
     * @return Boolean
     */
    override fun onBackClick(): Boolean {
        // Without a factory the back press returns true rather than being routed through the
        // player.
        return mFullPlayerFactory?.onFragmentBack(this, getGSYVideoPlayer()) ?: true
    }

    /** 初始化全屏
     */
    override fun initFullscreen() {
        mFullPlayerFactory = FullPlayerFactory<TVPlayer>().apply {
            // The orientation option is supplied lazily; when getOrientationOption returns null, a
            // default OrientationOption is used instead.
            initFullscreen(requireActivity(), getGSYVideoPlayer()) { getOrientationOption() ?: OrientationOption() }
        }
        // Connects the player's full-screen trigger to showFull, so both paths take the same
        // bar-hiding settings.
        mFullPlayerFactory?.initFullscreenClick(getGSYVideoPlayer()) { showFull() }
    }

    /**
     * 初始化视频builder模式
     * 建造者
     */
    override fun initVideoBuilderMode() {
        // Has to run first because it creates mFullPlayerFactory; each call to
        // initVideoBuilderMode replaces the factory with a new one.
        initFullscreen()
        mFullPlayerFactory?.run {
            // The option builder is handed over as a lambda, so the factory reads
            // getGSYVideoOptionBuilder when it needs it, and a null builder is passed on as is.
            initVideoBuilderMode(this@BaseTelecastFullFragment, getGSYVideoPlayer()) { getGSYVideoOptionBuilder() }
        }
    }

    /**
     * 显示全屏
     */
    override fun showFull() {
        mFullPlayerFactory?.run {
            // The bar settings are passed as lambdas, so the current values of the overridable
            // methods are read at the moment full screen is shown.
            showFull(requireContext(), getGSYVideoPlayer(), { hideActionBarWhenFull() }, { hideStatusBarWhenFull() })
        }
    }

    //----------------------------------- 生命周期 -----------------------------------------------
    override fun onPause() {
        super.onPause()
        // The factory's pause is not called directly; it is passed to executePlayStrategy together
        // with the isAutoBackgroundPlay check.
        executePlayStrategy({ isAutoBackgroundPlay() }) {
            mFullPlayerFactory?.onPause(getGSYVideoPlayer())
        }
    }

    override fun onResume() {
        super.onResume()
        executePlayStrategy({ isAutoBackgroundPlay() }) {
            // 手动停止过的不自动恢复播放
            if (!isClickStop) {
                mFullPlayerFactory?.onResume(getGSYVideoPlayer())
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Teardown is tied to the view's destruction rather than the fragment's, so the player is
        // handed to the factory's onDestroy when the view goes away.
        mFullPlayerFactory?.onDestroy(getGSYVideoPlayer())
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Rotation is forwarded with the same action-bar and status-bar lambdas as showFull, so
        // full-screen layout stays consistent after the configuration change.
        mFullPlayerFactory?.onConfigurationChanged(
            requireActivity(), newConfig, getGSYVideoPlayer(), { hideActionBarWhenFull() }, { hideStatusBarWhenFull() }
        )
    }

    //---------------------------影音回调----------------------------------------------
    override fun onAutoComplete(url: String?, vararg objects: Any?) {
        // The qualified super<BasePlayerFactory> picks the interface's default implementation for
        // each forwarded callback below.
        super<BasePlayerFactory>.onAutoComplete(url, *objects)
    }

    override fun onClickBlank(url: String?, vararg objects: Any?) {
        super<BasePlayerFactory>.onClickBlank(url, *objects)
    }

    override fun onClickBlankFullscreen(url: String?, vararg objects: Any?) {
        super<BasePlayerFactory>.onClickBlankFullscreen(url, *objects)
    }

    override fun onClickSeekbar(url: String?, vararg objects: Any?) {
        super<BasePlayerFactory>.onClickSeekbar(url, *objects)
    }

    override fun onClickSeekbarFullscreen(url: String?, vararg objects: Any?) {
        super<BasePlayerFactory>.onClickSeekbarFullscreen(url, *objects)
    }

    override fun onClickStartError(url: String?, vararg objects: Any?) {
        super<BasePlayerFactory>.onClickStartError(url, *objects)
    }

    override fun onClickStartIcon(url: String?, vararg objects: Any?) {
        super<BasePlayerFactory>.onClickStartIcon(url, *objects)
    }

    override fun onClickStartThumb(url: String?, vararg objects: Any?) {
        super<BasePlayerFactory>.onClickStartThumb(url, *objects)
    }

    override fun onClickStop(url: String?, vararg objects: Any?) {
        // Unlike most callbacks here, this one does not call super; it only records the manual
        // stop.
        isClickStop = true
    }

    override fun onClickStopFullscreen(url: String?, vararg objects: Any?) {
        isClickStop = true
    }

    override fun onClickResume(url: String?, vararg objects: Any?) {
        super<BasePlayerFactory>.onClickResume(url, *objects)
        // The flag is cleared only after the default handling has run.
        isClickStop = false
    }

    override fun onClickResumeFullscreen(url: String?, vararg objects: Any?) {
        super<BasePlayerFactory>.onClickResumeFullscreen(url, *objects)
        isClickStop = false
    }

    override fun onComplete(url: String?, vararg objects: Any?) {
        super<BasePlayerFactory>.onComplete(url, *objects)
    }

    override fun onCompletion() {
        super<BasePlayerFactory>.onCompletion()
    }

    override fun onCustomPlayerPause() {
        super<BasePlayerFactory>.onCustomPlayerPause()
    }

    override fun onCustomPlayerResume() {
        super<BasePlayerFactory>.onCustomPlayerResume()
    }

    override fun onEnterFullscreen(url: String?, vararg objects: Any?) {
        super<BasePlayerFactory>.onEnterFullscreen(url, *objects)
    }

    override fun onEnterSmallWidget(url: String?, vararg objects: Any?) {
        super<BasePlayerFactory>.onEnterSmallWidget(url, *objects)
    }

    override fun onError(what: Int, extra: Int) {
        super<BasePlayerFactory>.onError(what, extra)
    }

    override fun onPlayError(url: String?, vararg objects: Any?) {
        super<BasePlayerFactory>.onPlayError(url, *objects)
    }

    override fun onPrepared(url: String?, vararg objects: Any?) {
        super<BasePlayerFactory>.onPrepared(url, *objects)
        // After the default prepared handling, the factory gets lazy access to the auto-rotate and
        // auto-full-by-size settings.
        mFullPlayerFactory?.onPrepared({ getOrientationRotateAuto() }, { isAutoFullWithSize() })
    }

    override fun onPrepared() {
        super<BasePlayerFactory>.onPrepared()
    }

    override fun onProgressChanged(fromUser: Boolean, progress: Int) {
        super<BasePlayerFactory>.onProgressChanged(fromUser, progress)
    }

    override fun onQuitFullscreen(url: String?, vararg objects: Any?) {
        // Leaves out the BasePlayerFactory default and lets the factory handle leaving full screen
        // on its own.
        mFullPlayerFactory?.onQuitFullscreen()
    }

    override fun onQuitSmallWidget(url: String?, vararg objects: Any?) {
        super<BasePlayerFactory>.onQuitSmallWidget(url, *objects)
    }

    override fun onStartPrepared(url: String?, vararg objects: Any?) {
        super<BasePlayerFactory>.onStartPrepared(url, *objects)
    }

    override fun onStateChanged(state: Int) {
        super<BasePlayerFactory>.onStateChanged(state)
    }

    override fun onTouchScreenSeekLight(url: String?, vararg objects: Any?) {
        super<BasePlayerFactory>.onTouchScreenSeekLight(url, *objects)
    }

    override fun onTouchScreenSeekPosition(url: String?, vararg objects: Any?) {
        super<BasePlayerFactory>.onTouchScreenSeekPosition(url, *objects)
    }

    override fun onTouchScreenSeekVolume(url: String?, vararg objects: Any?) {
        super<BasePlayerFactory>.onTouchScreenSeekVolume(url, *objects)
    }

    override fun onVideoPause() {
        super<BasePlayerFactory>.onVideoPause()
    }

    override fun onVideoResume() {
        super<BasePlayerFactory>.onVideoResume()
    }

    override fun onVideoResume(seek: Boolean) {
        super<BasePlayerFactory>.onVideoResume(seek)
    }

    //----------------------------------- PlayerFactory 实现 -----------------------------------------------

    /**
     * 隐藏顶部状态栏
     */
    override fun hideStatusBarWhenFull(): Boolean {
        // Returns the inherited default; subclasses override it to change the full-screen
        // behaviour that showFull and onConfigurationChanged read.
        return super.hideStatusBarWhenFull()
    }

    /**
     * 隐藏操作栏
     */
    override fun hideActionBarWhenFull(): Boolean {
        return super.hideActionBarWhenFull()
    }

    /**
     * 是否根据视频尺寸，自动选择竖屏全屏或者横屏全屏
     */
    override fun isAutoFullWithSize(): Boolean {
        return super.isAutoFullWithSize()
    }

    /**
     * 是否根据传感器自动旋转
     */
    override fun getOrientationRotateAuto(): Boolean {
        // Read through a lambda in onPrepared, so an override takes effect from the next prepare
        // onward.
        return super.getOrientationRotateAuto()
    }

    /**
     * OrientationUtils 相关配置
     */
    override fun getOrientationOption(): OrientationOption? {
        return super.getOrientationOption()
    }

    /**
     * 是否在后台继续播放
     */
    override fun isAutoBackgroundPlay(): Boolean {
        // Evaluated on every pause and resume through the lambda given to executePlayStrategy.
        return super.isAutoBackgroundPlay()
    }

    /** 自定义播放配置
     * @return GSYVideoOptionBuilder
     */
    override fun getGSYVideoOptionBuilder(): GSYVideoOptionBuilder? {
        // May return null; the factory pulls it lazily during initVideoBuilderMode.
        return super.getGSYVideoOptionBuilder()
    }
}
