/*
 * Reads text aloud through a SpeechSynthesizer whose lifetime follows a LifecycleOwner. onCreate
 * builds the synthesizer and applies voice settings only when isIFlytekEnable() holds, and
 * onDestroy releases it. speak reads one string, while speakList reads a list one item at a time,
 * and the shared listener's onCompleted starts each next item. mSpeakType, mSpeakList and
 * mSpeakingIndex carry that state to the listener, and onComplement runs after the single text or
 * the last list item. Until onCreate has run with the check passing, mTts is null and every call
 * does nothing.
 */
package com.welmenia.media.utils

import android.content.Context
import android.os.Bundle
import android.os.Environment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.iflytek.cloud.SpeechError
import com.iflytek.cloud.SpeechSynthesizer
import com.iflytek.cloud.SpeechUtility
import com.iflytek.cloud.SynthesizerListener
import com.welmenia.media.global.GlobalConfig

class SpeakUtils(val context: Context) : DefaultLifecycleObserver {

    //语音合成
    private var mTts: SpeechSynthesizer? = null

    //讯飞语音
    private var mSpeechUtility: SpeechUtility? = null

    /**
     * Items of the list being read, kept so onCompleted can fetch the next one; every speakList
     * call replaces it, even with null or empty.
     */
    private var mSpeakList: List<String>? = null
    /**
     * Chooses what onCompleted does: 0 runs onComplement at once, 1 moves on through mSpeakList.
     */
    private var mSpeakType = 0 //mSpeakType:0字段合成，1列表合成
    /**
     * Index of the list item being read; speakList resets it to 0 and onCompleted raises it before
     * checking bounds.
     */
    private var mSpeakingIndex = 0

    //设置参数
    private var mSharedPreferences: SPUtils? = null

    /**
     * Called after single-text speech ends or after the last list item ends; an empty list never
     * starts, so it never calls this.
     */
    private var onComplement: (() -> Unit)? = null

    fun getOnComplement(): (() -> Unit)? = onComplement

    fun setOnComplement(onComplement: (() -> Unit)?) {
        this.onComplement = onComplement
    }

    companion object {
        /**
         * True only when the app metadata holds a non-empty voice id, listen-news is on, and
         * curTenant differs from subTenant's tenant, which is null when subTenant is null.
         */
        fun isIFlytekEnable(): Boolean {
            val voiceId = AppMetaDataUtils.getVoiceId()
            return !voiceId.isNullOrEmpty()
                    && GlobalConfig.isListenNewsEnable
                    && GlobalConfig.curTenant != GlobalConfig.subTenant?.tenant
        }
    }

    /**
     * Must run after mSharedPreferences is set; speed, pitch, volume and stream type come from it
     * as strings, defaulting to 65, 50, 100 and 3.
     */
    private fun setParam() {
        // 清空参数
        mTts?.setParameter("params", null)
        mTts?.setParameter("params", "rdn=2")
        // 根据合成引擎设置相应参数
        mTts?.setParameter("engine_type", "cloud")
        // 设置在线合成发音人
        mTts?.setParameter("voice_name", "vixy")
        //设置合成语速
        mTts?.setParameter(
            "speed",
            mSharedPreferences?.getString(("speed_preference"), ("65"))
        )
        //设置合成音调
        mTts?.setParameter(
            "pitch",
            mSharedPreferences?.getString(("pitch_preference"), ("50"))
        )
        //设置合成音量
        mTts?.setParameter(
            "volume",
            mSharedPreferences?.getString(("volume_preference"), ("100"))
        )
        //设置播放器音频流类型
        mTts?.setParameter(
            "stream_type",
            mSharedPreferences?.getString(("stream_preference"), ("3"))
        )
        // 设置播放合成音频打断音乐播放
        mTts?.setParameter("request_audio_focus", "true")
        // 设置音频保存格式与路径
        mTts?.setParameter("audio_format", "wav")
        mTts?.setParameter(
            "tts_audio_path", Environment.getExternalStorageDirectory()
                .toString() + "/msc/tts.wav"
        )
    }

    //合成回调监听。
    private val mTtsListener: SynthesizerListener = object : SynthesizerListener {
        override fun onSpeakBegin() {

        }

        override fun onSpeakPaused() {

        }

        override fun onSpeakResumed() {

        }

        override fun onBufferProgress(
            percent: Int,
            beginPos: Int,
            endPos: Int,
            info: String?
        ) {

        }

        override fun onSpeakProgress(percent: Int, beginPos: Int, endPos: Int) {

        }

        // With a 3-item list, item 0 ends, the index becomes 1 and 3 > 1 starts item 1; after item
        // 2 the index is 3, 3 > 3 fails and onComplement runs.
        override fun onCompleted(error: SpeechError?) {
            mTts?.run {
                when (mSpeakType) {//mSpeakType:0字符合成，1列表合成
                    0 -> {
                        onComplement?.invoke()
                    }
                    1 -> {
                        // A list that has been set to null or emptied by a later speakList ends
                        // the chain with no callback.
                        mSpeakList.let {
                            if (!it.isNullOrEmpty()) {
                                mSpeakingIndex++
                                if (it.size > mSpeakingIndex) {
                                    startSpeaking(it[mSpeakingIndex], mTtsListener)
                                } else {
                                    onComplement?.invoke()
                                }
                            }
                        }
                    }
                }
            }
        }

        override fun onEvent(eventType: Int, arg1: Int, arg2: Int, obj: Bundle?) {

        }
    }

    /**
     * 字符合成
     */
    fun speak(text: String?) {
        // Null or empty text is ignored, with no change of mode and no callback.
        if (!text.isNullOrEmpty()) {
            mTts?.run {
                mSpeakType = 0
                val code: Int = startSpeaking(text, mTtsListener)

                // 0 表示成功，21001 表示未安装语音组件
                if (code != 0) {
                    if (code == 21001) {
                        LogUtils.e("没有安装语音+ code = $code")
                    } else {
                        val errorInfo: String = "语音合成失败,错误码: " + code
                        LogUtils.e(errorInfo)
                    }
                }
            }
        }
    }

    /**
     * 列表合成
     */
    fun speakList(list: List<String>?) {
        // Stored before the emptiness check, so passing null or empty while a list plays makes
        // that list's next completion do nothing.
        mSpeakList = list
        if (!list.isNullOrEmpty()) {
            mTts?.run {
                mSpeakType = 1
                mSpeakingIndex = 0
                val code: Int = startSpeaking(list[mSpeakingIndex], mTtsListener)

                // 0 表示成功，21001 表示未安装语音组件
                if (code != 0) {
                    if (code == 21001) {
                        LogUtils.e("没有安装语音+ code = $code")
                    } else {
                        val errorInfo: String = "语音合成失败,错误码: " + code
                        LogUtils.e(errorInfo)
                    }
                }
            }
        }
    }

    fun stop() {
        mTts?.stopSpeaking()
    }

    fun pause() {
        mTts?.pauseSpeaking()
    }

    fun resume() {
        mTts?.resumeSpeaking()
    }

    fun isSpeaking(): Boolean {
        // False when no synthesizer was created.
        return mTts?.isSpeaking == true
    }

    /**
     * The utility is created with the voice id before the synthesizer, then the settings are
     * applied.
     */
    override fun onCreate(owner: LifecycleOwner) {
        //初始化讯飞语音
        if (isIFlytekEnable()) {
            mSpeechUtility = SpeechUtility.createUtility(context, AppMetaDataUtils.getVoiceId())
            mTts = SpeechSynthesizer.createSynthesizer(context, null)
            mSharedPreferences = SPUtils.getInstance("com.iflytek.setting")
            setParam()
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        mSpeechUtility?.destroy()
        mTts?.stopSpeaking()
        // 退出时释放连接
        mTts?.destroy()
    }
}
