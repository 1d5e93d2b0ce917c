/*
 * Base activity for a video screen that hands fullscreen, orientation and lifecycle handling to a
 * FullPlayerFactory, always for the player returned by getGSYVideoPlayer. The factory is created
 * in initFullscreen, and every factory call is null-safe, so these callbacks do nothing to the
 * player until it runs. User pause and resume clicks set isClickStop, which onResume checks before
 * resuming playback.
 */
package com.welmenia.media.style.base.video

import android.content.res.Configuration
import com.blankj.utilcode.util.AppUtils
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.widget.gsyvideo.factory.BasePlayerFactory
import com.welmenia.media.style.widget.gsyvideo.factory.FullPlayerFactory
import com.welmenia.media.style.widget.gsyvideo.player.BaseVideoPlayer
import com.shuyu.gsyvideoplayer.utils.OrientationOption

abstract class BaseVideoFullActivity<T : BaseVideoPlayer> : BaseActivity,
  BasePlayerFactory<T> {

  constructor() : super()

  constructor(contentLayoutId: Int) : super(contentLayoutId)

  /**
   * 是否点击了暂停
   */
  var isClickStop: Boolean = false

  /**
   * 全屏
   */
  private var mFullPlayerFactory: FullPlayerFactory<T>? = null

  /**
   * Set from the player when the video pauses and reset to 0 in onDestroy.
   */
  var mCurrentPositionWhenPlaying: Int = 0

  override fun initFullscreen() {
    mFullPlayerFactory = FullPlayerFactory()
    mFullPlayerFactory?.initFullscreen(this, getGSYVideoPlayer()) {
      // A null orientation option from the subclass falls back to a default OrientationOption.
      getOrientationOption() ?: OrientationOption()
    }
    mFullPlayerFactory?.initFullscreenClick(getGSYVideoPlayer()) {
      clickForFullScreen()
      showFull()
    }
  }

  override fun initVideoBuilderMode() {
    // Must run first: it creates the factory, otherwise the safe call below would be skipped.
    initFullscreen()
    mFullPlayerFactory?.initVideoBuilderMode(this, getGSYVideoPlayer()) {
      getGSYVideoOptionBuilder()
    }
  }

  override fun showFull() {
    mFullPlayerFactory?.showFull(this, getGSYVideoPlayer(), { hideActionBarWhenFull() }, {
      hideStatusBarWhenFull()
    })
  }

  override fun onBackPressed() {
    // the factory consumed the back press (e.g. left fullscreen)
    if (mFullPlayerFactory?.onActivityBack(this, getGSYVideoPlayer()) == false) {
      return
    }
    super.onBackPressed()
  }

  override fun onStop() {
    super.onStop()
    // Without background play, stopping always pauses. With it, the player pauses only if the app
    // is still in the foreground, so moving to the background keeps it playing.
    if (!isAutoBackgroundPlay()) {
      mFullPlayerFactory?.onPause(getGSYVideoPlayer())
      onCustomPlayerPause()
    } else if (AppUtils.isAppForeground()) {
      mFullPlayerFactory?.onPause(getGSYVideoPlayer())
      onCustomPlayerPause()
    }
  }

  override fun onResume() {
    super.onResume()
    // Both branches behave the same: playback resumes only when the user has not clicked stop.
    if (!isAutoBackgroundPlay()) {
      if (!isClickStop) {
        mFullPlayerFactory?.onResume(getGSYVideoPlayer())
        onCustomPlayerResume()
      }
    } else if (!isClickStop) {
      mFullPlayerFactory?.onResume(getGSYVideoPlayer())
      onCustomPlayerResume()
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    mFullPlayerFactory?.onDestroy(getGSYVideoPlayer())
    mCurrentPositionWhenPlaying = 0
  }

  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
    mFullPlayerFactory?.onConfigurationChanged(this, newConfig, getGSYVideoPlayer(), {
      hideActionBarWhenFull()
    }, {
      hideStatusBarWhenFull()
    })
  }

  override fun onPrepared(url: String?, vararg objects: Any?) {
    super.onPrepared(url, *objects)
    mFullPlayerFactory?.onPrepared({
      getOrientationRotateAuto()
    }, {
      isAutoFullWithSize()
    })
  }

  override fun onVideoPause() {
    super.onVideoPause()
    // Records the position so it survives the pause until onDestroy clears it.
    mCurrentPositionWhenPlaying = getGSYVideoPlayer().currentPositionWhenPlaying
  }

  override fun onClickStop(url: String?, vararg objects: Any?) {
    super.onClickStop(url, *objects)
    // Blocks automatic resume in onResume until onClickResume or onClickResumeFullscreen clears
    // it.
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

  fun retryPlayLogic(
    url: String?,
    cacheWithPlay: Boolean,
    title: String
  ) {
    // Does nothing if the fullscreen setup has not run yet.
    mFullPlayerFactory?.retryPlayLogic(url, cacheWithPlay, title)
  }
}
