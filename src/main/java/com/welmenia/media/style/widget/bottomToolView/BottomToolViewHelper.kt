/*
 * Groups the bottom toolbar actions for one piece of content: a like helper, a themed comment
 * dialog and a collect request. All three share the activity, contentId, sourceName and
 * contentType given at construction, and no state is kept between calls.
 */
package com.welmenia.media.style.widget.bottomToolView

import androidx.fragment.app.FragmentActivity
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.toast
import com.welmenia.media.style.R
import com.welmenia.media.style.api.DefaultRepository
import com.welmenia.media.style.common.ThemeStyle
import com.welmenia.media.style.ui.dialog.BottomInputDialog
import com.welmenia.media.style.utils.IntegralManager
import com.welmenia.media.style.widget.superLike.LikeUpdateHelper

class BottomToolViewHelper(
    val activity: FragmentActivity,
    val contentId: String?,
    val sourceName: String?,
    val contentType: Int
) {

    /**
     * Builds a new LikeUpdateHelper on every call with the same four constructor values.
     */
    fun getLikeUpdateHelper(): LikeUpdateHelper {
        return LikeUpdateHelper(activity, contentId, sourceName, contentType)
    }

    /**
     * The two branches differ only in dialog style, and a null sourceName is sent as an empty
     * string. In the callback the success toast comes first, then doneAction, then
     * addIntegralComment with contentId, which may be null.
     */
    fun showCommentInput(style: ThemeStyle, doneAction: () -> Unit) {
        when (style) {
            ThemeStyle.DARK -> {
                BottomInputDialog.commentStyleDark(
                    activity, contentId, sourceName ?: "", contentType
                ) {
                    toast(R.string.txt_comment_success.toText())
                    doneAction()
                    IntegralManager().addIntegralComment(contentId)
                }
            }
            ThemeStyle.LIGHT -> {
                BottomInputDialog.commentStyleLight(
                    activity, contentId, sourceName ?: "", contentType
                ) {
                    toast(R.string.txt_comment_success.toText())
                    doneAction()
                    IntegralManager().addIntegralComment(contentId)
                }
            }
        }
    }

    fun collect(collectStatus: Boolean, collectAction: (Boolean) -> Unit) {
        // With a null or empty contentId, no request is made and collectAction is never called.
        if (contentId.isNullOrEmpty()) {
            return
        }
        DefaultRepository.updateCollectStatus(
            activity,
            contentId,
            sourceName ?: "",
            contentType,
            collectStatus
        ) {
            collectAction(it)
        }
    }

}
