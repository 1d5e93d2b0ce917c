/*
 * Each getGroupList call reads currentPage when it builds the request, with ten items and the id
 * in its model. The page number must already be updated before the call that should fetch that
 * page.
 */
package com.welmenia.media.news.viewmodels

import androidx.lifecycle.ViewModel
import com.welmenia.media.news.api.Api
import com.welmenia.media.news.model.MediaInfoPageModel
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.utils.PagedCreator
import kotlinx.coroutines.flow.Flow

/**
 * 媒体号主页某一栏目的内容分页；页码由页面在收到一页后递增
 */
class MediaPersonalListViewModel : ViewModel() {

    var currentPage = 1

    fun getGroupList(id: String): Flow<MediaInfoPageModel> =
        Api.service.getGroupList(PagedCreator().current(currentPage).size(10).model { put("id", id) })
            .generateDataFlow()
}
