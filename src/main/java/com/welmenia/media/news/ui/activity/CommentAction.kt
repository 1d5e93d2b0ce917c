/*
 * Handles a tap on the comment entry. If commenting is allowed, it opens a bottom input dialog and
 * sends the entered text as a live comment. Otherwise it shows a toast.
 */
package com.welmenia.media.news.ui.activity

import android.view.View
import com.welmenia.media.extensions.toast
import com.welmenia.media.news.R
import com.welmenia.media.style.ui.dialog.BottomInputDialog

internal class CommentAction(
    private val isCanComment: Boolean,
    private val activity: PlayLivingDetailActivity
) : (View) -> Unit {
    override fun invoke(view: View) {
        // The permission is fixed when the instance is built.
        if (isCanComment) {
            // If the activity has no live model, the id and name are sent as empty strings.
            BottomInputDialog.show(activity) { content ->
                activity.viewModel.sendLiveComment(
                    content = content,
                    liveId = activity.mLiveModel?.id ?: "",
                    liveName = activity.mLiveModel?.title ?: ""
                )
            }
        } else {
            R.string.txt_canot_comment.toast()
        }
    }
}
