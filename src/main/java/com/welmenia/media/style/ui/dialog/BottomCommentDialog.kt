/*
 * Shows the comments for one content item in a draggable bottom popup capped at 480dp. A
 * CommentManager created in onCreate binds the list and reports the content, empty and error
 * states back through its listener. The list is refreshed when the popup opens and after each
 * posted comment. The input bar opens BottomInputDialog only when commenting is allowed.
 */
package com.welmenia.media.style.ui.dialog

import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toast
import com.welmenia.media.style.R
import com.welmenia.media.style.utils.CommentManager
import com.welmenia.media.style.utils.IntegralManager

/**
 * 底部评论列表弹窗（图集、短视频页），底部输入框发表评论
 */
object BottomCommentDialog {

    fun showComment(
        activity: FragmentActivity,
        contentId: String?,
        sourceName: String,
        canComment: Boolean,
        canLike: Boolean,
        contentType: Int
    ) {
        XPopup.Builder(activity)
            .enableDrag(true)
            .isDestroyOnDismiss(true)
            .maxHeight(480f.dp2px().toInt())
            .asCustom(object : BottomPopupView(activity) {
                override fun getImplLayoutId() = R.layout.dialog_bottom_comment_list

                override fun onCreate() {
                    super.onCreate()
                    val empty = findViewById<View>(R.id.tv_empty)
                    // The manager is local to this popup instance, which is destroyed on dismiss.
                    val manager = CommentManager(activity)
                    manager.setOnBindCommentListener(object : CommentManager.OnBindCommentListener {
                        override fun onCommentContentView() {
                            // The empty label follows the list state. An error only shows a toast
                            // and leaves the label as it was.
                            empty.isVisible = false
                        }

                        override fun onCommentEmpty() {
                            empty.isVisible = true
                        }

                        override fun onCommentError(throwable: Throwable) {
                            toast(throwable.message)
                        }

                        override fun onCommentFinishRefresh() {}
                    })
                    // The argument order matters: canComment comes before contentType, and canLike
                    // comes last.
                    manager.bindCommonView(
                        findViewById<RecyclerView>(R.id.recycler_view), contentId, canComment, contentType, canLike
                    )
                    // The first load starts as soon as the popup is created.
                    manager.refresh()
                    findViewById<View>(R.id.iv_close).throttleClick { dismiss() }
                    findViewById<View>(R.id.tv_input).throttleClick {
                        // When commenting is disabled, a toast explains this and no input dialog
                        // opens.
                        if (!canComment) {
                            R.string.txt_canot_comment.toast()
                            return@throttleClick
                        }
                        BottomInputDialog.commentStyleLight(activity, contentId, sourceName, contentType) {
                            R.string.txt_comment_success.toast()
                            IntegralManager().addIntegralComment(contentId)
                            // After a post, points are added and the list reloads so that the new
                            // comment can appear.
                            manager.refresh()
                        }
                    }
                }
            }).show()
    }
}
