/*
 * Success callback for a follow request: it closes the wait dialog, stores the returned follow
 * state and refreshes the follow display.
 */
package com.welmenia.media.news.ui.activity

import com.welmenia.media.style.ui.dialog.DialogManager

internal class FollowResultAction(private val activity: PlayLivingDetailActivity) : (Boolean) -> Unit {
    override fun invoke(isFollow: Boolean) {
        DialogManager.waitDismiss()
        activity.isFollow = isFollow
        activity.updateFollowState()
    }
}
