/*
 * Sends the collect request for the activity's live item from a coroutine. A wait dialog is shown
 * when the request starts and closed on success or error. On success, the activity stores the
 * collect state that the callback returns, and the collect icon is redrawn from that state.
 */
package com.welmenia.media.news.ui.activity

import androidx.lifecycle.lifecycleScope
import com.welmenia.media.news.R
import com.welmenia.media.style.extensions.execute
import com.welmenia.media.style.ui.dialog.DialogManager
import kotlinx.coroutines.launch

internal class CollectAction(private val activity: PlayLivingDetailActivity) : () -> Unit {
    override fun invoke() {
        // Because the coroutine runs in lifecycleScope, it is cancelled when the activity is
        // destroyed.
        activity.lifecycleScope.launch {
            // Without a live model, the id and title are sent as empty strings. The current
            // isCollect is sent as input, and the value passed to onSuccess becomes the new state.
            activity.viewModel.updateCollectStatus(
                contentId = activity.mLiveModel?.id ?: "",
                contentType = 3,
                sourceName = activity.mLiveModel?.title ?: "",
                isCollect = activity.isCollect,
                onSuccess = { isCollect ->
                    DialogManager.waitDismiss()
                    activity.isCollect = isCollect
                    activity.binding.ivCollect.execute(
                        "lottie/collect_com.json", activity.isCollect,
                        defaultResourceId = R.mipmap.icon_video_collect_solid_white
                    )
                },
                onStart = { DialogManager.wait(activity) },
                onError = { DialogManager.waitDismiss() }
            )
        }
    }
}
