/*
 * Request helpers on AlbumViewModel. The first returns a flow of album details and posts a success
 * ResultState for each value that passes through. The second loads one page of album audio into
 * albumList and posts the whole list.
 */
package com.welmenia.media.music.viewmodels

import com.welmenia.media.music.api.Api
import com.welmenia.media.music.model.AlbumDetail
import com.welmenia.media.network.state.ResultMoreDataState
import com.welmenia.media.network.state.ResultState
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.utils.PagedCreator
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

/**
 * 专辑详情；成功时以 ResultState 通知页面
 */
internal fun AlbumViewModel.albumDetailRequest(id: String): Flow<AlbumDetail> =
    Api.service.getAlbumDetail(id).generateDataFlow().onEach {
        updateSingleUiState(ResultState(true, model = it))
    }

/**
 * 专辑音频分页：第一页替换列表，之后追加；以 ResultMoreDataState 通知页面完整列表
 */
internal suspend fun AlbumViewModel.loadAlbumMusic(dto: PagedCreator) {
    request({ Api.service.getAlbumList(dto) }, {
        val records = it.data()
        // The first page replaces the list and later pages append to it; orEmpty covers a list
        // that is still null. With currentPage 3 and totalPage 3, noMoreData becomes true before
        // currentPage moves to 4.
        albumList = if (currentPage == 1) records else albumList.orEmpty() + records
        noMoreData.value = currentPage >= it.totalPage()
        currentPage++
        updateSingleUiState(ResultMoreDataState(true, model = albumList))
    }, {
        // On failure the error message is sent together with the list loaded so far, so earlier
        // pages are kept.
        updateSingleUiState(ResultMoreDataState(false, it.message, albumList))
    })
}
