/*
 * Collects the screen's UI state flow and turns each state into view changes. Loading states drive
 * the program list's state layout, a result state either finishes the station load or shows a
 * full-screen error, and a list state redraws the program list. States of any other type are
 * ignored.
 */
package com.welmenia.media.music.ui.activity

import android.view.View

import androidx.lifecycle.lifecycleScope

import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toast
import com.welmenia.media.global.Configuration
import com.welmenia.media.music.LoadingEnum
import com.welmenia.media.music.R
import com.welmenia.media.music.model.ListState
import com.welmenia.media.music.model.LoadingState
import com.welmenia.media.music.model.ResultStatus
import com.welmenia.media.network.state.SingleUiState
import com.welmenia.media.style.music.MusicPlayerManager
import com.welmenia.media.style.utils.IntegralManager

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * RadioStationActivity - 观察者
 *
 */
class RadioStationInitObserverCollector(
    private val activity:RadioStationActivity
) :FlowCollector<SingleUiState>{
    override suspend fun emit(value: SingleUiState) {
        when (value) {
            is LoadingState -> {
                // Loading events from other loaders are dropped, so only the LOAD_TWO loader
                // toggles the inner state layout between loading and content.
                if (value.state) {
                    if (value.whichLoad == LoadingEnum.LOAD_TWO) activity.binding.stateLayout.showLoading()
                } else
                    if (value.whichLoad == LoadingEnum.LOAD_TWO) activity.binding.stateLayout.showContent()
            }
            is ResultStatus -> {
                if (value.state) {
                    // The read count update runs in the activity's lifecycle scope, so it proceeds
                    // apart from the UI steps below and is cancelled with the activity.
                    activity.lifecycleScope.launch {
                        activity.viewModel.addReadCount(activity.id_2.orEmpty(), 33)
                    }
                    IntegralManager(
                        activity.lifecycle,
                        Configuration.getInstance().getStayTime()
                    )
                        .addIntegralReadNews(activity.id_2)
                    activity.setRadioUI()
                    activity.handleDate()
                } else {
                    activity.binding.rootStateLayout.showError()
                    // The back button inside the error layout is wired here so the user can leave
                    // the failed screen; the ?. skips it when the layout has no such view.
                    activity.binding.rootStateLayout.findViewById<View>(R.id.iv_back)?.throttleClick {
                        activity.finish()
                    }
                    MusicPlayerManager.pauseMusic()
                    toast(value.message)
                }
            }
            is ListState -> {
                if (value.state) {
                    activity.setRadioProgramUI()
                } else {
                    activity.setRadioProgramUI()
                    activity.binding.stateLayout.showError()
                }
            }
        }
    }
}
