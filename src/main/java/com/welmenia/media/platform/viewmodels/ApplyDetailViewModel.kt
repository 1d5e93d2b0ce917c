/*
 * Loads one apply item's detail, its audit records and a paged comment list, and sends a rating,
 * all keyed by the id given to setApply. setApply must come first; each request reads applyId when
 * launched and sends an empty string if it is null. Every call launches its own coroutine in
 * viewModelScope and publishes through its own LiveData. Comment paging shares commentPage between
 * refreshComments and loadmoreComments.
 */
package com.welmenia.media.platform.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.extensions.toast
import com.welmenia.media.platform.api.Api
import com.welmenia.media.platform.model.AuditRecord
import com.welmenia.media.platform.model.PlatformDetailModel
import com.welmenia.media.style.api.DefaultApi
import com.welmenia.media.style.api.DefaultViewModelInterface
import com.welmenia.media.style.api.getDefaultViewModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateBaseDataFlow
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.style.model.ReplyInfoCommentPage
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * 诉求详情：详情、处理进度、回复(评论)分页、评分
 */
class ApplyDetailViewModel : BaseViewModel(), DefaultViewModelInterface by getDefaultViewModel() {

    private var applyId: String? = null
    /**
     * Next comment page to request; starts at 1 and is moved on by each successful response.
     */
    private var commentPage = 1

    private val _applyDetail = MutableLiveData<PlatformDetailModel>()
    val applyDetail: LiveData<PlatformDetailModel> = _applyDetail

    private val _auditRecordData = MutableLiveData<List<AuditRecord>>()
    val auditRecordData: LiveData<List<AuditRecord>> = _auditRecordData

    private val _commentsLiveData = MutableLiveData<ReplyInfoCommentPage>()
    val commentsLiveData: LiveData<ReplyInfoCommentPage> = _commentsLiveData

    private val _uploadRating = MutableLiveData<Boolean>()
    val uploadRating: LiveData<Boolean> = _uploadRating

    fun setApply(id: String?) {
        applyId = id
    }

    fun getApplyDetail() {
        viewModelScope.launch {
            // A failure shows the error state and leaves applyDetail untouched.
            Api.service.microPlatformDetail(mapOf("id" to (applyId ?: "")))
                .generateDataFlow()
                .catch { showError() }
                .collectLatest { _applyDetail.value = it }
        }
    }

    fun getAuditRecord() {
        viewModelScope.launch {
            // A failure posts an empty list instead of an error state, so observers still receive
            // a value.
            Api.service.getAuditRecord(applyId ?: "")
                .generateDataFlow()
                .catch { _auditRecordData.value = emptyList() }
                .collectLatest { _auditRecordData.value = it }
        }
    }

    fun refreshComments() {
        // Resets paging so the following load asks for page 1.
        commentPage = 1
        loadComments()
    }

    fun loadmoreComments() {
        // Relies on commentPage already pointing one past the last page that loaded.
        loadComments()
    }

    private fun loadComments() {
        viewModelScope.launch {
            DefaultApi.getCommentList(applyId, null, commentPage)
                .generateDataFlow()
                .catch {
                    refreshComplete()
                    showError()
                }
                .collectLatest {
                    refreshComplete()
                    // Only an empty first page counts as empty; an empty later page is still
                    // posted.
                    if (it.current <= 1 && it.records.isNullOrEmpty()) {
                        showEmpty()
                    } else {
                        _commentsLiveData.value = it
                    }
                    // Load more stays enabled while the loaded page is before the last one;
                    // current 2 of 3 pages allows it, current 3 of 3 does not.
                    loadMoreComplete { it.current < it.pages }
                    // The next page comes from the server's current, not from the page requested;
                    // after page 2 returns, the next loadmoreComments asks for 3.
                    commentPage = it.current + 1
                }
        }
    }

    /**
     * 提交评分 score
     */
    fun uploadRating(score: String) {
        viewModelScope.launch {
            Api.service.uploadRating(mapOf("id" to (applyId ?: ""), "score" to score))
                .generateBaseDataFlow()
                .catch { toast(it.message) }
                .collectLatest {
                    // A failed response shows its message, and the outcome is posted either way; a
                    // thrown error only toasts and posts nothing.
                    if (!it.isSuccess) toast(it.msg)
                    _uploadRating.value = it.isSuccess
                }
        }
    }
}
