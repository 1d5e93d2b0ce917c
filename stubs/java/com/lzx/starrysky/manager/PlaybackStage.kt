// Stand-in for StarrySky: a playback state change.
package com.lzx.starrysky.manager

class PlaybackStage(var stage: String = IDLE) {
    companion object {
        const val PLAYING = "PLAYING"
        const val PAUSE = "PAUSE"
        const val IDLE = "IDLE"
        const val BUFFERING = "BUFFERING"
        const val ERROR = "ERROR"
    }
}
