/*
 * Toggles the favourite state of the current station through CollectHelper, then stores the
 * returned state on the detail model and redraws the collect button.
 */
package com.welmenia.media.music.ui.activity

import com.welmenia.media.style.utils.CollectHelper

/**
 * RadioStationActivity - 收藏
 *
 * @suppress
 */

class RadioStationCollectAction(
    private val activity: RadioStationActivity,
):()->Unit{
    override fun invoke() {
        // With no detail model loaded, the title sent is empty and the current state counts as not
        // collected.
        CollectHelper().withParams(
            activity.viewModel.id,
            activity.viewModel.detailModel?.title.orEmpty(),
            33
        )
            .commit(
                activity,
                activity,
                activity.viewModel.detailModel?.isCollect ?: false
            ) { isCollect ->
                activity.viewModel.detailModel?.isCollect = isCollect
                activity.buildCollect(isCollect)
            }

    }
}
