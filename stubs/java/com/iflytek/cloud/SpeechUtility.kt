// Stand-in for iFlytek MSC: the speech service registration; the engine is not installed here.
package com.iflytek.cloud

import android.content.Context

class SpeechUtility private constructor() {
    fun destroy(): Boolean = true

    companion object {
        @JvmStatic
        fun createUtility(context: Context, params: String?): SpeechUtility = SpeechUtility()
    }
}
