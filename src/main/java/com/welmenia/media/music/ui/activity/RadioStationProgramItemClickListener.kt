/*
 * Plays the tapped program from the station's program list. Programs not yet started (state "3")
 * and the one already playing are ignored. A replay (state "1") is played alone through its play
 * model, while any other program builds a playlist from its position and stores it as the new
 * replay list before playing.
 */
package com.welmenia.media.music.ui.activity

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.welmenia.media.extensions.toast
import com.welmenia.media.model.RadioProgramModel
import com.welmenia.media.music.R

/**
 * RadioStationActivity - 节目列表点击
 *
 */

class RadioStationProgramItemClickListener(
    private val quickAdapter: BaseQuickAdapter<*, *>,
    private val activity: RadioStationActivity,
) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, v: View, position: Int) {
        val program = quickAdapter.getItemOrNull(position) as RadioProgramModel?
        // state "3" 为未开始，"1" 为回放
        if (program?.state != "3" && program?.isPlaying != true) {
            if (program?.state == "1") {
                activity.play(
                    activity.viewModel.getRadioProgramPlayModel(program),
                    true
                )
                activity.viewModel.clearRadioReplay()
            } else {
                // An empty url only shows a loading toast; the code still goes on to build a
                // playlist.
                if (program?.url.isNullOrEmpty()) {
                    toast(R.string.music_program_loading)
                }
                val playList = activity.getPlayList(position)
                // A null or empty playlist leaves the replay list and playback untouched.
                if (!playList.isNullOrEmpty()) {
                    activity.viewModel.clearRadioReplay()
                    activity.viewModel.insertRadioReplayList(playList)
                    activity.play(playList)
                }
            }
        }
    }
}
