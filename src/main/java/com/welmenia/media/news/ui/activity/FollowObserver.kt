/*
 * Applies a follow event to the activity only when the event's content id matches the model's
 * group id.
 */
package com.welmenia.media.news.ui.activity

import androidx.lifecycle.Observer
import com.welmenia.media.news.model.LiveDetailModel
import com.welmenia.media.style.model.EventFollowModel

internal class FollowObserver<T>(
    private val model: LiveDetailModel,
    private val activity: PlayLivingDetailActivity
) : Observer<T> {
    override fun onChanged(it: T) {
        // The values of T must be EventFollowModel at runtime, or this cast throws.
        if ((it as EventFollowModel).contentId == model.groupId) {
            activity.isFollow = it.isFollow
            activity.updateFollowState()
        }
    }
}
