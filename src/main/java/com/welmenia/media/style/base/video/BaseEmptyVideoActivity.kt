/*
 * Base activity that joins a subclass-supplied GSYVideoOptionBuilder to its EmptyVideoPlayer and
 * registers itself both as the video callback and as the player's MediaPlayerListener. Subclasses
 * must call initVideoBuilderMode once getGSYVideoPlayer can return the player view. Activity pause
 * and resume are forwarded to the player's currentPlayer. On destroy, the player is released only
 * if a prepared callback has set isPlay beforehand.
 */
package com.welmenia.media.style.base.video

import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.widget.gsyvideo.listener.MediaPlayerListener
import com.welmenia.media.style.widget.gsyvideo.player.EmptyVideoPlayer
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder

abstract class BaseEmptyVideoActivity : BaseActivity, MusicVideoAllCallBack, MediaPlayerListener {

    constructor() : super()
    constructor(contentLayoutId: Int) : super(contentLayoutId)

    /**
     * Becomes true only in onPrepared(url, objects) and is never set back to false here; onDestroy
     * reads it to decide whether to release the player.
     */
    private var isPlay = false
    /**
     * 界面不可见了
     */
    private var isPause = false

    /**
     * 初始化
     */
    fun initVideoBuilderMode() {
        // 建造者
        getGSYVideoOptionBuilder()?.run {
            // Registering this activity is what makes onPrepared(url, objects) below fire and set
            // isPlay; if the builder is null, neither the callback nor build runs, but the media
            // listener below is still attached.
            setVideoAllCallBack(this@BaseEmptyVideoActivity)
            build(getGSYVideoPlayer())
        }
        //通过media player内核交互
        getGSYVideoPlayer().setMediaPlayerListener(this)
    }

    override fun onPause() {
        super.onPause()
        // Acts on currentPlayer rather than on the player view directly, so the pause reaches
        // whichever player instance is active.
        getGSYVideoPlayer().currentPlayer.onVideoPause()
        isPause = true
    }

    override fun onResume() {
        super.onResume()
        // Mirrors onPause: resume goes to the same currentPlayer and the pause flag is cleared
        // afterwards.
        getGSYVideoPlayer().currentPlayer.onVideoResume()
        isPause = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // 只有开始播放过才释放
        if (isPlay) {
            // If the player never reached the prepared callback, release is skipped, so an
            // activity that only showed an idle player closes without touching the player.
            getGSYVideoPlayer().currentPlayer.release()
        }
    }

    /**
     * 获取视频播放builder
     */
    abstract fun getGSYVideoOptionBuilder(): GSYVideoOptionBuilder?

    /**
     * 获取播放器
     */
    abstract fun getGSYVideoPlayer(): EmptyVideoPlayer

    //////////////////////////// VideoAllCallBack ////////////////////////////////

    /**
     * 准备
     */
    override fun onPrepared(url: String?, vararg objects: Any?) {
        // This is the VideoAllCallBack prepared event and the only place isPlay is set; the
        // no-argument onPrepared further down belongs to MediaPlayerListener and is empty.
        super.onPrepared(url, *objects)
        isPlay = true
    }

    override fun onClickStartError(url: String?, vararg objects: Any?) {
        super.onClickStartError(url, *objects)
    }

    override fun onClickStop(url: String?, vararg objects: Any?) {
        super.onClickStop(url, *objects)
    }

    override fun onClickStopFullscreen(url: String?, vararg objects: Any?) {
        super.onClickStopFullscreen(url, *objects)
    }

    override fun onClickResume(url: String?, vararg objects: Any?) {
        super.onClickResume(url, *objects)
    }

    override fun onClickResumeFullscreen(url: String?, vararg objects: Any?) {
        super.onClickResumeFullscreen(url, *objects)
    }

    override fun onQuitFullscreen(url: String?, vararg objects: Any?) {
        super.onQuitFullscreen(url, *objects)
    }

    //////////////////////////// MediaPlayerListener ////////////////////////////////
    override fun onPrepared() {
    }

    /**
     * The MediaPlayerListener overrides from here down are empty, so subclasses override only the
     * engine events they need.
     */
    override fun onAutoCompletion() {
    }

    override fun onCompletion() {

    }

    override fun onError(what: Int, extra: Int) {

    }

    override fun onProgressChanged(fromUser: Boolean, progress: Int) {

    }

    override fun onVideoPause() {

    }

    override fun onVideoResume() {

    }

    override fun onVideoResume(seek: Boolean) {

    }

}
