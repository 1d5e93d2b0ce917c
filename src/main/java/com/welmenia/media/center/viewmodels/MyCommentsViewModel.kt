/*
 * Loads the current user's comments page by page and deletes selected comments, publishing loaded
 * pages and deleted IDs through LiveData. refresh resets the page counter to 1 and loadMore keeps
 * it, and both go through getMyCommentList. That method advances currentPage only after it
 * publishes a page. Deletion shows a loading state while the call runs and, on success, hands back
 * the same ID list it was given.
 */
package com.welmenia.media.center.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.welmenia.media.center.api.Api
import com.welmenia.media.center.model.MyCommentModel
import com.welmenia.media.network.body.toJsonBody
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.style.base.generateDataOrNullFlow
import com.welmenia.media.utils.PagedCreator
import com.welmenia.media.utils.UserSaved
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

/**
 * 我的评论：分页列表与批量删除
 */
class MyCommentsViewModel : BaseViewModel() {

    /**
     * The next page to fetch. It is reset by refresh and moved forward only after a page is
     * published.
     */
    private var currentPage = 1

    private val _resultLiveData = MutableLiveData<MyCommentModel>()
    val resultLiveData: LiveData<MyCommentModel> = _resultLiveData

    /**
     * 删除成功后带回被删除的评论 ID
     */
    private val _deleteLiveData = MutableLiveData<List<String>>()
    val deleteLiveData: LiveData<List<String>> = _deleteLiveData

    override fun refresh() {
        currentPage = 1
        getMyCommentList()
    }

    override fun loadMore() {
        getMyCommentList()
    }

    private fun getMyCommentList() {
        viewModelScope.launch {
            // The request body holds the userId model plus the page number as read when the
            // coroutine runs.
            val params = PagedCreator()
                .model(mapOf("userId" to UserSaved.getUserId()))
                .current(currentPage)
            Api.service.getMyCommentList(params)
                .generateDataFlow()
                .catch { if (currentPage == 1) showError() }
                .onCompletion { refreshComplete() }
                .collectLatest {
                    // This check runs before the counter moves on, so it compares the page just
                    // loaded: loading page 3 of 3 gives 3 < 3, which is false, so no more pages.
                    loadMoreComplete { currentPage < it.totalPage() }
                    // An empty first page shows the empty state and leaves currentPage at 1, so
                    // the next load asks for page 1 again.
                    if (currentPage == 1 && it.data().isEmpty()) {
                        showEmpty()
                    } else {
                        // The copy is tagged with the page it was loaded for, because currentPage
                        // is incremented right after.
                        _resultLiveData.value = it.copy(current = currentPage)
                        currentPage++
                    }
                }
        }
    }

    fun deleteMyComment(ids: List<String>) {
        // Loading is switched on before the coroutine starts. onCompletion switches it off after
        // success, failure or cancellation alike.
        showLoading(true)
        viewModelScope.launch {
            Api.service.deleteMyComment(mapOf("ids" to ids).toJsonBody())
                .generateDataOrNullFlow()
                .onCompletion { showLoading(false) }
                .catch { ToastUtils.showShort(it.message) }
                .collectLatest { _deleteLiveData.value = ids }
        }
    }
}
