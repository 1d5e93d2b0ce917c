// Stand-in for iFlytek MSC: text-to-speech without the speech component, so speaking fails with 21001.
package com.iflytek.cloud

import android.content.Context
import android.os.Handler
import android.os.Looper

class SpeechSynthesizer private constructor() {

    /** 引擎不可用, 不会开始朗读 */
    val isSpeaking: Boolean get() = false

    fun setParameter(key: String, value: String?): Boolean = true

    /** 返回错误码 21001: 未安装语音组件 */
    fun startSpeaking(text: String, listener: SynthesizerListener?): Int = ERROR_COMPONENT_NOT_INSTALLED

    fun stopSpeaking() {}

    fun pauseSpeaking() {}

    fun resumeSpeaking() {}

    fun destroy(): Boolean = true

    companion object {
        private const val ERROR_COMPONENT_NOT_INSTALLED = 21001

        @JvmStatic
        fun createSynthesizer(context: Context, listener: InitListener?): SpeechSynthesizer {
            listener?.let { Handler(Looper.getMainLooper()).post { it.onInit(ERROR_COMPONENT_NOT_INSTALLED) } }
            return SpeechSynthesizer()
        }
    }
}

fun interface InitListener {
    fun onInit(code: Int)
}
