/*
 * Switches the radio station screen to another station by clearing the current program info,
 * pausing playback and opening the target station by id.
 */
package com.welmenia.media.music.ui.activity

import com.welmenia.media.provider.music.startRadioStation
import com.welmenia.media.style.music.MusicPlayerManager

/**
 * RadioStationActivity - 更改
 * @suppress 只允许切换其他电台
 */

class RadioStationChangeHandler(
    private val activity: RadioStationActivity,
) : (String) -> Unit {
    override fun invoke(targetId: String) {
        // Choosing the station already shown does nothing, so playback is not interrupted.
        if (targetId != activity.viewModel.id) {
            activity.viewModel.clearRadioProgramInfo()
            MusicPlayerManager.pauseMusic()
            startRadioStation {
                withString("jumpId", targetId)
            }
        }
    }
}
