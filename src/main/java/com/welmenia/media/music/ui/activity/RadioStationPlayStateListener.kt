/*
 * Reacts to player stage changes by updating the play button and, for some stages, the activity.
 * The button is disabled only while buffering and marked selected only while playing. On idle
 * after the last playlist item it may reload the station, and on playing it refreshes the program
 * list and may pause again.
 */
package com.welmenia.media.music.ui.activity

import com.lzx.starrysky.manager.PlaybackStage
import com.lzx.starrysky.utils.showToast
import com.welmenia.media.extensions.toText
import com.welmenia.media.music.R
import com.welmenia.media.music.databinding.MusicActivityRadioStationBinding
import com.welmenia.media.style.music.MusicPlayerManager
import com.welmenia.media.style.music.PlayingInfoCache

/**
 * RadioStationPlayStateListener - 播放状态监听
 *
 */
class RadioStationPlayStateListener(
    private val binding: MusicActivityRadioStationBinding,
    private val activity: RadioStationActivity,
) :(PlaybackStage)->Unit{
    override fun invoke(playState: PlaybackStage) {
        when (playState.stage) {
            PlaybackStage.BUFFERING -> {
                binding.ivPlay.isEnabled = false
                binding.ivPlay.isSelected = false
            }
            PlaybackStage.IDLE -> {
                binding.ivPlay.isEnabled = true
                binding.ivPlay.isSelected = false
                // The refresh below and the error toast run only while the activity's isPlayedIn
                // flag is true.
                if (activity.isPlayedIn) {
                    // 播放列表最后一首结束后，若有回放节目则刷新
                    if (MusicPlayerManager.getNowPlayingSongId() == MusicPlayerManager.getPlayList().lastOrNull()?.songId) {
                        // Example: the last playlist song ends and one program has state "1", so
                        // the replay list is cleared and the detail or program list is reloaded.
                        if (activity.viewModel.radioProgramList?.any { it.state == "1" } == true) {
                            activity.viewModel.clearRadioReplay()
                            activity.refreshDetailOrProgram()
                        }
                    }
                }
            }
            PlaybackStage.ERROR -> {
                binding.ivPlay.isEnabled = true
                binding.ivPlay.isSelected = false
                if (activity.isPlayedIn)
                    activity.showToast(toText(R.string.music_play_error))
            }
            PlaybackStage.PAUSE -> {
                binding.ivPlay.isEnabled = true
                binding.ivPlay.isSelected = false
            }
            PlaybackStage.PLAYING -> {
                binding.ivPlay.isEnabled = true
                binding.ivPlay.isSelected = true
                activity.notifyRadioProgramChanged()
                // With pauseBySelf set, playback is paused as soon as it starts; the play toggle
                // click clears this flag first, so a manual play is not undone.
                if (PlayingInfoCache.instance.pauseBySelf)
                    MusicPlayerManager.pauseMusic()
            }
        }
    }
}
