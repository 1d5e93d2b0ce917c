/*
 * Keeps a static map from key to its own manager, so players with different keys each have their
 * own media player. Lookups and releases synchronize on the companion. FULLSCREEN_ID and SMALL_ID
 * are view ids generated once per process for finding those windowed players.
 */
package com.welmenia.media.style.widget.gsyvideo.manager

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.shuyu.gsyvideoplayer.GSYVideoBaseManager
import com.shuyu.gsyvideoplayer.utils.CommonUtil

/**
 * 多播放器管理，与 GSYVideoManager 用法相同
 *
 * 每个 playTag 对应一个管理器，不同 playTag 的播放器可以同时播放、互不打断
 */
class CustomVideoManager : GSYVideoBaseManager() {

    companion object {
        val FULLSCREEN_ID: Int = View.generateViewId()
        val SMALL_ID: Int = View.generateViewId()

        private val managers = HashMap<String, CustomVideoManager>()

        @Synchronized
        fun instance(key: String?): CustomVideoManager = managers.getOrPut(key.orEmpty()) { CustomVideoManager() }

        /**
         * 退出全屏，返回是否存在全屏播放器
         */
        fun backFromWindowFull(context: Context?, key: String?): Boolean {
            val content = CommonUtil.scanForActivity(context)?.findViewById<ViewGroup>(Window.ID_ANDROID_CONTENT)
            // If no view with FULLSCREEN_ID exists under the content view, there is nothing to
            // exit, so the method returns false.
            val full = content?.findViewById<View>(FULLSCREEN_ID) ?: return false
            val small = instance(key).lastListener()
            // With a listener the player restores itself; otherwise the fullscreen container is
            // removed directly.
            if (small != null) small.onBackFullscreen() else content.removeView(full.parent as View)
            return true
        }

        /**
         * 结束 key 对应的播放，播放器回到初始状态
         */
        @Synchronized
        fun releaseAllVideos(key: String?) {
            // An unknown key is ignored rather than creating a manager.
            managers[key.orEmpty()]?.let {
                it.listener()?.onCompletion()
                it.releaseMediaPlayer()
            }
        }

        fun isFullState(activity: Activity?): Boolean =
            activity?.findViewById<ViewGroup>(Window.ID_ANDROID_CONTENT)?.findViewById<View>(FULLSCREEN_ID) != null

        /**
         * 结束所有播放并清空管理器
         */
        @Synchronized
        fun clearManager() {
            managers.values.forEach {
                it.listener()?.onCompletion()
                it.releaseMediaPlayer()
            }
            managers.clear()
        }
    }
}
