/*
 * Connects a FollowView to follow and unfollow requests, and keeps views showing the same id in
 * step through the "event_follow" bus key. Call withId first, because observeStatusChange
 * registers nothing and build attaches no click handler while the id is null. After each state
 * change, build posts an EventFollowModel, and every observer of that key whose id matches updates
 * its view and runs changedAction.
 */
package com.welmenia.media.style.widget.followView

import androidx.lifecycle.LifecycleOwner
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toText
import com.welmenia.media.style.R
import com.welmenia.media.style.api.DefaultRepository
import com.welmenia.media.style.model.EventFollowModel
import com.welmenia.media.style.ui.dialog.DialogManager

class FollowHelper(
    private val followView: FollowView,
    followed: Boolean
) {
    private var mId: String? = null

    init {
        followView.setFollowState(followed)
    }

    fun withId(id: String?): FollowHelper {
        this.mId = id
        return this
    }

    fun observeStatusChange(
        owner: LifecycleOwner,
        changedAction: (Boolean) -> Unit
    ): FollowHelper {
        mId?.let {
            LiveEventBus.get("event_follow", EventFollowModel::class.java)
                .observe(owner) { model ->
                    if (it == model.contentId) {
                        followView.setFollowState(model.isFollow)
                        changedAction(model.isFollow)
                    }
                }
        }
        return this
    }

    fun build(
        itemPosition: Int? = null,
        action: (Boolean) -> Unit
    ) {
        // The id is captured here, so a later withId call does not change the id used by the click
        // handler.
        val id = mId ?: return
        followView.throttleClick {
            if (followView.getFollowState()) {
                // Already followed: ask before cancelling
                DialogManager.showMessageDialog(
                    context,
                    message = R.string.is_cancel_follow.toText(),
                    positiveAction = {
                        DefaultRepository.updateFollowState(
                            context,
                            true,
                            id
                        ) {
                            followView.setFollowState(false)
                            action(false)
                            // A null itemPosition is posted as -1.
                            LiveEventBus.get("event_follow", EventFollowModel::class.java)
                                .post(EventFollowModel(id, false, itemPosition ?: -1))
                        }
                    }
                )
            } else {
                // When not followed, this follows at once with no dialog. The boolean passed to
                // updateFollowState is the current state: false here, true when cancelling.
                DefaultRepository.updateFollowState(
                    context,
                    false,
                    id
                ) {
                    followView.setFollowState(true)
                    action(true)
                    LiveEventBus.get("event_follow", EventFollowModel::class.java)
                        .post(EventFollowModel(id, true, itemPosition ?: -1))
                }
            }
        }
    }
}
