/*
 * Loads the comment list for one content id into a RecyclerView, one page at a time from
 * DefaultApi, and shows it through a CommentAdapter. The adapter is wrapped in a
 * QuickAdapterHelper whose trailing load-state footer calls loadMore and refresh. A bind method
 * must run before refresh, loadMore or any mask action, because binding sets contentId and the
 * lateinit helper. loadData and the footer callbacks share the page number, the finished flag and
 * the listener. Item mask actions (block, shield, delete, complain) come back through the
 * ItemMaskClickListener callbacks and require login.
 */
package com.welmenia.media.style.utils

import android.view.View
import android.view.Window
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.toast
import com.welmenia.media.global.Configuration
import com.welmenia.media.provider.center.startCenterUserFeedBack
import com.welmenia.media.provider.style.startCommentDetail
import com.welmenia.media.style.R
import com.welmenia.media.style.api.DefaultApi
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.style.model.EventLikeModel
import com.welmenia.media.style.ui.adapter.CommentAdapter
import com.welmenia.media.style.ui.dialog.DialogManager
import com.welmenia.media.style.ui.popup.withLogin
import com.welmenia.media.style.widget.mask.AdapterItemMaskHelper
import com.welmenia.media.utils.UserSaved
import com.welmenia.media.widget.setCustomTrailingLoadStateAdapter
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

class CommentManager(
    val activity: FragmentActivity,
    val window: Window? = null
) : AdapterItemMaskHelper.ItemMaskClickListener {

    /**
     * Set by bindView and passed unchanged to getCommentList for every page, null included.
     */
    private var contentId: String? = null

    /**
     * Holds the effective flag, true only when both the caller and the global switch in
     * Configuration allow comments. It is passed to the adapter and to the detail screen.
     */
    private var canComment: Boolean = false
    /**
     * Page index starting at 1. refresh resets it to 1 and loadMore increments it before
     * requesting.
     */
    private var pageNum: Int = 1
    /**
     * Recomputed from each successful response. While it is true, loadMore does nothing.
     */
    private var loadMoreFinished: Boolean = false
    private var listener: OnBindCommentListener? = null

    /**
     * refresh and loadData fail if called before a bind method has built the helper.
     */
    private lateinit var helper: QuickAdapterHelper
    private var mAdapter: CommentAdapter? = null


    /**
     * Builds the adapter with item view type 1; otherwise the same as bindReportView.
     */
    fun bindCommonView(
        recyclerView: RecyclerView,
        contentId: String?,
        canComment: Boolean,
        contentType: Int,
        canLike: Boolean = true
    ) = bindView(recyclerView, contentId, canComment, contentType, 1, canLike)


    /**
     * Builds the adapter with item view type 3; otherwise the same as bindCommonView.
     */
    fun bindReportView(
        recyclerView: RecyclerView,
        contentId: String?,
        canComment: Boolean,
        contentType: Int,
        canLike: Boolean = true
    ) = bindView(recyclerView, contentId, canComment, contentType, 3, canLike)


    private fun bindView(
        recyclerView: RecyclerView,
        contentId: String?,
        canComment: Boolean,
        contentType: Int,
        itemViewType: Int,
        canLike: Boolean
    ) {
        this.contentId = contentId
        // Example: a caller passing true while the global switch returns false stores false.
        this.canComment = canComment && Configuration.getInstance().globalCanComment()

        val context = recyclerView.context
        recyclerView.layoutManager = LinearLayoutManager(context)
        mAdapter = CommentAdapter(itemViewType, this.canComment, canLike, contentType, window)
        // Hooks the adapter's trailing load-state footer to loadMore and refresh.
        helper = QuickAdapterHelper.Builder(mAdapter!!)
            .setCustomTrailingLoadStateAdapter({ loadMore() }, { refresh() }, true)
            .build()
            .apply {
                trailingLoadStateAdapter?.preloadSize = -1
            }
        // The RecyclerView gets the helper's combined adapter rather than mAdapter, so the footer
        // row is part of the list.
        recyclerView.adapter = helper.adapter
        mAdapter?.setMaskItemListener(this)
        // Only rows with statusId 2 open the detail screen. Taps on any other row do nothing.
        mAdapter?.setOnDebouncedItemClick { _, _, position ->
            mAdapter?.getItem(position)?.takeIf { it.statusId == 2 }?.let { item ->
                startCommentDetail {
                    withString("jumpId", item.contentId)
                    withString("commentId", item.commentId)
                    // The qualifier selects the field, so the detail screen gets the flag after
                    // the global switch is applied, not the raw parameter.
                    withBoolean("canComment", this@CommentManager.canComment)
                    withBoolean("canLike", canLike)
                    withString("jumpTitle", item.content)
                    withInt("comment_content_type", contentType)
                    withInt("contentType", 21)
                }
            }
        }
        // The activity is the lifecycle owner, so the observer stops with it. Each bind call
        // registers another observer.
        LiveEventBus.get("like_done", EventLikeModel::class.java)
            .observe(activity) { likeModel ->
                mAdapter?.items?.forEachIndexed { index, commentItem ->
                    if (commentItem.commentId == likeModel.contentId) {
                        commentItem.liked = likeModel.isLike
                        commentItem.totalLike = likeModel.likeCount
                        mAdapter?.notifyItemChanged(index)
                    }
                }
            }
    }


    fun refresh() {
        // Resets the footer before page 1 is requested again.
        helper.trailingLoadState = LoadState.None
        pageNum = 1
        loadData(pageNum)
    }


    fun loadMore() {
        if (!loadMoreFinished) {
            // Increments before the request. Example: from page 1 this requests page 2 and leaves
            // pageNum at 2.
            loadData(++pageNum)
        }
    }

    fun scrollChanged() {
        mAdapter?.maskDismiss()
    }

    private fun loadData(page: Int) {
        // The request runs in the activity's lifecycleScope, so it is cancelled when the activity
        // is destroyed.
        activity.lifecycleScope.launch {
            DefaultApi.getCommentList(contentId, null, page)
                .generateDataFlow()
                .catch {
                    // On failure the listener gets the error and then the end-of-refresh call, and
                    // the footer finishes in the Error state.
                    listener?.onCommentError(it)
                    if (page == 1) {
                        helper.trailingLoadState = LoadState.NotLoading(true)
                    }
                    listener?.onCommentFinishRefresh()
                    helper.trailingLoadState = LoadState.Error(it)
                }
                .collectLatest { result ->
                    loadMoreFinished = result.pages <= result.current
                    // A null or empty page leaves the list and footer unchanged and reports empty
                    // only when it is page 1.
                    if (!result.records.isNullOrEmpty()) {
                        /**
                         * 仅保留状态为2的评论和当前用户自己的评论
                         */
                        val contentList = result.records?.filter {
                            it.statusId == 2 || it.userId == UserSaved.getUserId()
                        }
                        listener?.onCommentContentView()
                        if (result.current == 1) {
                            // Page 1 replaces the whole list, so a refresh drops earlier pages.
                            // Later pages are appended.
                            mAdapter?.submitList(contentList)
                        } else {
                            mAdapter?.addAll(contentList ?: emptyList())
                        }

                        // The footer shows the end of the list once current reaches pages.
                        // Otherwise it stays ready to load more.
                        if (result.current >= result.pages) {
                            helper.trailingLoadState = LoadState.NotLoading(true)
                        } else {
                            helper.trailingLoadState = LoadState.NotLoading(false)
                        }
                    }else if(result.current == 1) {
                        listener?.onCommentEmpty()
                    }
                    // Runs after every successful response, whether or not it had records.
                    listener?.onCommentFinishRefresh()
                }
        }
    }

    /**
     * Only one listener is kept; a later call replaces it.
     */
    fun setOnBindCommentListener(listener: OnBindCommentListener) {
        this.listener = listener
    }

    /**
     * The block request runs from the dialog's confirm action and only after login, and only
     * when the item has a user id.
     */
    override fun onBlack(view: View, position: Int) {
        val item = mAdapter?.getItem(position)
        DialogManager.showMessageDialog(activity,
            message = toText(R.string.txt_block_user),
            positiveAction = {
                withLogin(activity) {
                    item?.userId?.let {
                        activity.lifecycleScope.launch {
                            DefaultApi.saveUserBlacklist(it) {
                                mAdapter?.removeAt(position)
                            }
                        }
                    }
                }
            })
    }

    /**
     * Follows the same flow as onBlack, but after confirmation and login it sends the user id to
     * the shield list instead.
     */
    override fun onShield(view: View, position: Int) {
        val item = mAdapter?.getItem(position)
        DialogManager.showMessageDialog(activity,
            message = toText(R.string.txt_shield_user),
            positiveAction = {
                withLogin(activity) {
                    item?.userId?.let {
                        activity.lifecycleScope.launch {
                            DefaultApi.saveUserShieldlist(it) {
                                mAdapter?.removeAt(position)
                            }
                        }
                    }
                }
            })
    }

    /**
     * Login is checked before the dialog here, whereas block and shield check it after
     * confirmation. The request sends the comment id and topId; a failure shows a toast, and
     * success shows a toast and removes the row.
     */
    override fun onDelete(view: View, position: Int) {
        val item = mAdapter?.getItem(position)
        withLogin(activity) {
            DialogManager.showMessageDialog(activity,
                message = toText(R.string.txt_delete_conment),
                positiveAction = {
                    activity.lifecycleScope.launch {
                        DefaultApi.deleteComment(item?.commentId, item?.topId)
                            .catch { toast(com.welmenia.media.style.R.string.txt_operation_failed) }
                            .collectLatest {
                                toast(com.welmenia.media.style.R.string.txt_delete_success)
                                mAdapter?.removeAt(position)
                            }
                    }
                })
        }
    }

    /**
     * Needs login, then opens the user feedback screen without passing anything about the comment.
     */
    override fun onComplain(view: View, position: Int) {
        withLogin(activity) {
            complain()
        }
    }

    // 投诉举报进入意见反馈页
    private fun complain() = startCenterUserFeedBack()

    fun release() {

    }


    /**
     * Callbacks raised by loadData: content to show, an empty first page, an error, and the end of
     * each load attempt.
     */
    interface OnBindCommentListener {

        fun onCommentContentView()

        fun onCommentEmpty()

        fun onCommentError(throwable: Throwable)

        fun onCommentFinishRefresh()
    }

}
