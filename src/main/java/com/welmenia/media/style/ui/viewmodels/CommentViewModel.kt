/*
 * Loads one comment with its paged replies through getInfoCommentDetail. refresh fetches page 1
 * into resultLiveData, and loadMore fetches the page held in page into loadMoreLiveData. Call
 * setCommentId and setContentId before either, because both read those fields into the query.
 */
package com.welmenia.media.style.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.chad.library.adapter4.loadState.LoadState
import com.welmenia.media.style.api.DefaultApi
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataOrNullFlow
import com.welmenia.media.style.model.CommentList
import com.welmenia.media.style.model.QueryCommentParamModel
import com.welmenia.media.style.model.ReplyInfoCommentPage
import com.welmenia.media.utils.PagedCreator
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * 评论详情：一级评论及其回复分页
 */
class CommentViewModel : BaseViewModel() {

    private var commentId: String? = null
    private var contentId: String? = null

    // 下一页页码
    private var page = 1

    private val _resultLiveData = MutableLiveData<CommentList>()
    val resultLiveData: LiveData<CommentList> = _resultLiveData

    private val _loadMoreLiveData = MutableLiveData<CommentList>()
    val loadMoreLiveData: LiveData<CommentList> = _loadMoreLiveData

    fun setCommentId(commentId: String?) {
        this.commentId = commentId
    }

    fun setContentId(contentId: String?) {
        this.contentId = contentId
    }

    /**
     * A failed request goes to InfoCommentDetailCatch and then shows the error state.
     */
    override fun refresh() {
        viewModelScope.launch {
            commentDetail(1)
                .catch {
                    InfoCommentDetailCatch(this@CommentViewModel)(this, it)
                    showError()
                }
                .collectLatest {
                    refreshComplete()
                    // 评论已不存在
                    if (it == null) {
                        showEmpty()
                        return@collectLatest
                    }
                    // After page 1 loads, the next page to request is 2. A null result leaves page
                    // unchanged.
                    page = 2
                    _resultLiveData.value = it
                    showLoadState { loadState(it.replyInfoCommentPage) }
                }
        }
    }

    override fun loadMore() {
        viewModelScope.launch {
            // Errors change only the load-more state and leave the loaded replies on screen.
            commentDetail(page)
                .catch { e -> showLoadState { LoadState.Error(e) } }
                .collectLatest {
                    it ?: return@collectLatest
                    // page moves on only after a non-null result, so a failed or null page is
                    // asked for again with the same number.
                    page++
                    _loadMoreLiveData.value = it
                    showLoadState { loadState(it.replyInfoCommentPage) }
                }
        }
    }

    private fun commentDetail(current: Int) = DefaultApi.getService().getInfoCommentDetail(
        PagedCreator().current(current).model(QueryCommentParamModel(commentId, contentId, true))
    ).generateDataOrNullFlow()

    /**
     * The list ends when there is no reply page or current has reached pages. For example, current
     * 3 of pages 3 ends the list, while 2 of 3 allows another load.
     */
    private fun loadState(replies: ReplyInfoCommentPage?) =
        LoadState.NotLoading(replies == null || replies.current >= replies.pages)
}
