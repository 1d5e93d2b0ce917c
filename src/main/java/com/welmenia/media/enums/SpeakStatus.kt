package com.welmenia.media.enums

/**
 * 语音播报状态机
 */
object SpeakStatus {
    /**
     * 播报准备中
     */
    const val PREPARING = 0

    /**
     * 播报中
     */
    const val SPEAKING = 1

    /**
     * 播报暂停
     */
    const val PAUSED = 2
}
