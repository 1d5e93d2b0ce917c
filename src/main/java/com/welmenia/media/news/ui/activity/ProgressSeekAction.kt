/*
 * Suspending seek handler that moves the activity's video player to the position held by its
 * pbProgress view.
 */
package com.welmenia.media.news.ui.activity

import android.widget.SeekBar
import kotlinx.coroutines.CoroutineScope

internal class ProgressSeekAction(private val activity: PlayLivingDetailActivity) {
    suspend operator fun invoke(scope: CoroutineScope, seekBar: SeekBar) {
        activity.binding.videoPlayer.seekTo(activity.binding.pbProgress)
    }
}
