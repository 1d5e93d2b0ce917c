/*
 * Start callback for a follow request that shows the wait dialog over the activity.
 */
package com.welmenia.media.news.ui.activity

import com.welmenia.media.style.ui.dialog.DialogManager

internal class FollowWaitAction(private val activity: PlayLivingDetailActivity) : () -> Unit {
    override fun invoke() {
        DialogManager.wait(activity)
    }
}
