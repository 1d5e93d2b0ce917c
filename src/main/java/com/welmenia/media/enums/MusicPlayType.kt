/*
 * Integer kinds of music playback: radio, satellite, or 0 when unknown.
 */
package com.welmenia.media.enums

object MusicPlayType {
    /**
     * 未知
     */
    const val UNKNOWN = 0
    /**
     * 电台
     */
    const val AUDIO = 1
    /**
     * 卫星
     */
    const val BROADCAST = 2
}
