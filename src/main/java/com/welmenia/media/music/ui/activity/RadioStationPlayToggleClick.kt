/*
 * Toggles playback on click, first clearing pauseBySelf so the play state listener does not at
 * once pause the playback this click starts.
 */
package com.welmenia.media.music.ui.activity

import android.view.View

import com.welmenia.media.style.music.MusicPlayerManager
import com.welmenia.media.style.music.PlayingInfoCache

/**
 * RadioStationActivity - 播放按钮点击，切换播放/暂停
 *
 */
object RadioStationPlayToggleClick: (View)->Unit {
    override fun invoke(view: View) {
        PlayingInfoCache.instance.pauseBySelf = false
        MusicPlayerManager.toggleMusic()
    }

}
