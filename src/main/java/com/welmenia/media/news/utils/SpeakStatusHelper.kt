/*
 * Drives a read-aloud button through four states, turning clicks into SpeakUtils calls and states
 * into an icon and callbacks. startSpeak loads the paragraphs and arms the button. Clicks then
 * start, pause or resume reading. Reaching the end returns to PREPARED, so the next click reads
 * again from the first paragraph. SpeakUtils is registered as an observer of the activity
 * lifecycle.
 */
package com.welmenia.media.news.utils

import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.news.R
import com.welmenia.media.utils.SpeakUtils

/**
 * 新闻朗读：点击听新闻按钮在 播放 / 暂停 之间切换，状态经 [SpeakStatusCallback] 通知页面
 */
class SpeakStatusHelper(activity: AppCompatActivity, private val ivListen: ImageView) {

    interface SpeakStatusCallback {
        fun onSpeakPrepared()
        fun onSpeakPlaying()
        fun onSpeakPaused()
    }

    /**
     * NONE means there is no text: clicks do nothing and no callback fires.
     */
    private enum class Status { NONE, PREPARED, PLAYING, PAUSED }

    private val mSpeakUtils = SpeakUtils(activity)
    private var mCallback: SpeakStatusCallback? = null
    private var mContent: List<String>? = null
    private var mStatus = Status.NONE

    init {
        activity.lifecycle.addObserver(mSpeakUtils)
        // 整篇读完后回到可重新朗读的状态
        mSpeakUtils.setOnComplement { updateStatus(Status.PREPARED) }
        ivListen.throttleClick {
            when (mStatus) {
                Status.PREPARED -> {
                    // Speaks the whole list again from the first paragraph.
                    mSpeakUtils.speakList(mContent)
                    updateStatus(Status.PLAYING)
                }
                Status.PLAYING -> pauseSpeak()
                Status.PAUSED -> {
                    mSpeakUtils.resume()
                    updateStatus(Status.PLAYING)
                }
                Status.NONE -> {}
            }
        }
    }

    fun setSpeakStatusCallback(callback: SpeakStatusCallback?) {
        mCallback = callback
    }

    /**
     * 设置朗读的正文段落；之前的朗读停止，等待点击开始
     */
    fun startSpeak(content: List<String>?) {
        mSpeakUtils.stop()
        mContent = content
        // Null or empty text gives NONE and leaves the button inert. Any earlier reading was
        // stopped first.
        updateStatus(if (content.isNullOrEmpty()) Status.NONE else Status.PREPARED)
    }

    /**
     * 只在朗读中暂停
     */
    fun pauseSpeak() {
        if (mStatus != Status.PLAYING) return
        mSpeakUtils.pause()
        updateStatus(Status.PAUSED)
    }

    private fun updateStatus(status: Status) {
        mStatus = status
        // Only PLAYING shows the playing icon; NONE, PREPARED and PAUSED share the idle icon.
        ivListen.setImageResource(
            if (status == Status.PLAYING) R.mipmap.icon_news_listen_playing else R.mipmap.icon_news_listen
        )
        // Callbacks fire on every update, even when the state has not changed.
        when (status) {
            Status.PREPARED -> mCallback?.onSpeakPrepared()
            Status.PLAYING -> mCallback?.onSpeakPlaying()
            Status.PAUSED -> mCallback?.onSpeakPaused()
            Status.NONE -> {}
        }
    }
}
