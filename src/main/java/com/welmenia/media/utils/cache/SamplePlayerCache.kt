/*
 * Holds a process-wide singleton flag for non-WiFi playback, lost when the process ends.
 */
package com.welmenia.media.utils.cache

/**
 * 播放器在进程内的状态
 */
class SamplePlayerCache private constructor() {

    /**
     * 用户已同意在非 WiFi 网络下播放
     */
    var playWithoutWifi = false

    companion object {
        val instance by lazy { SamplePlayerCache() }
    }
}
