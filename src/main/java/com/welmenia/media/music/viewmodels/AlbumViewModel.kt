/*
 * Holds an album's detail and drives paged loading of its tracks in a toggleable order. refresh
 * restarts at page 1, and loadmore reuses currentPage as it stands. Both build the same paged
 * request from id, order and a page size of 10. id must be set before any request, because it is
 * sent as is.
 */
package com.welmenia.media.music.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.music.model.AlbumBean
import com.welmenia.media.music.model.AlbumDetail
import com.welmenia.media.music.model.AlbumMusicModel
import com.welmenia.media.style.api.DefaultViewModelInterface
import com.welmenia.media.style.api.getDefaultViewModel
import com.welmenia.media.style.base.BaseViewModel2
import com.welmenia.media.utils.PagedCreator
import kotlinx.coroutines.launch

class AlbumViewModel : BaseViewModel2(), DefaultViewModelInterface by getDefaultViewModel() {


    /**
     * 当前选中的 order，默认值是1
     */
    var order = MutableLiveData(1)

    /**
     * 是否无更多数据
     */
    var noMoreData = MutableLiveData<Boolean>()

    var currentPage = 1

    fun changeOrder() {
        // Flips 1 to 0, and anything else, including null, to 1.
        order.value = when (order.value) {
            1 -> 0
            else -> 1
        }
    }

    var detailModel: AlbumDetail? = null
    var albumList: List<AlbumMusicModel>? = null
    var id = ""

    override fun refresh() {
        currentPage = 1
        getAlbumMusicList()
    }

    override fun loadmore() {
        getAlbumMusicList()
    }

    fun getAlbumDetail() {
        viewModelScope.launch {
            requestReal({
                albumDetailRequest(id)
            }, {
                detailModel = it
            }, {
                detailModel = null
            })
        }
    }


    private fun getAlbumMusicList() {
        val dto = PagedCreator().apply {
            current(currentPage)
            model(AlbumBean(id, order.value ?: 1))
            size(10)
        }
        viewModelScope.launch { loadAlbumMusic(dto) }
    }


}
