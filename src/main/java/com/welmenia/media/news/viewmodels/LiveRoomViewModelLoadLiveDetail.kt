package com.welmenia.media.news.viewmodels

import com.welmenia.media.news.api.Api
import com.welmenia.media.style.base.generateDataFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

/**
 * Suspends until the detail flow completes, so the caller's coroutine is held for the whole
 * request.
 */
internal suspend fun LiveRoomViewModel.loadLiveDetail(liveId: String?) {
    // A missing id cannot be loaded, so the error state is shown directly
    if (!liveId.isNullOrEmpty()) {
        Api.service.liveDetailInfo(mapOf("id" to liveId)).generateDataFlow()
            .catch {
                onLiveRoomDetailError(it)
            }
            .collectLatest {
                onLiveRoomDetailSuccess(it)
            }
    } else {
        // An empty id goes to showError, not onLiveRoomDetailError, so failure handling differs
        // from a failed request.
        showError()
    }
}
