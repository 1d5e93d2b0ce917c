/*
 * Loads one live channel's details and a paged list of channels, and reports each outcome through
 * updateSingleUiState and the paging status through updateLoadMoreState. getChannelDetail runs the
 * detail request and the first-page request at the same time, and emits a closing success state
 * once both have finished. loadmore then asks for later pages. Both paths share the current
 * counter and the map request object, and both change them.
 */
package com.welmenia.media.news.viewmodels

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.welmenia.media.extensions.toast
import com.welmenia.media.model.BaseModel
import com.welmenia.media.model.Configs
import com.welmenia.media.model.LogoModel
import com.welmenia.media.model.SkinModel
import com.welmenia.media.model.TemplateModel
import com.welmenia.media.model.ThirdBindStatus
import com.welmenia.media.network.state.LoadMoreUiState
import com.welmenia.media.network.state.LoadingState
import com.welmenia.media.network.state.ResultMoreDataState
import com.welmenia.media.network.state.ResultState
import com.welmenia.media.news.api.Api
import com.welmenia.media.news.model.EmptyObject
import com.welmenia.media.news.model.LiveTvModel
import com.welmenia.media.style.api.DefaultViewModelInterface
import com.welmenia.media.style.api.getDefaultViewModel
import com.welmenia.media.style.base.BaseViewModel2
import com.welmenia.media.style.model.AuthCodeModel
import com.welmenia.media.style.model.ContentStatistics
import com.welmenia.media.style.model.InteractiveModel
import com.welmenia.media.style.model.LikeStatusModel
import com.welmenia.media.style.model.ThirdMemberModel
import com.welmenia.media.utils.PagedCreator
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class ChannelDetailViewModel : BaseViewModel2(), DefaultViewModelInterface by getDefaultViewModel() {

    /**
     * The page the next request asks for. It starts at 1, returns to 1 when the channel is loaded
     * again, and otherwise only moves forward after a response reports more pages.
     */
    var current = 1
    /**
     * Request parameters for the channel list, with a page size of 10 and an empty model. The page
     * number set here is read from current when the object is built, so each request sets it
     * again.
     */
    val map = PagedCreator().also {
        it.current(current)
        it.size(10)
        it.model(EmptyObject())
    }

    /**
     * When this is null, an empty string is sent as the id.
     */
    var liveId: String? = null

    fun getChannelDetail() {
        viewModelScope.launch {

            // coroutineScope suspends until both child launches finish, so the closing state below
            // always comes after both flows have completed.
            coroutineScope {
                launch {
                    Api.getChannelDetail(liveId ?: "")
                        .onStart { updateSingleUiState(LoadingState(true)) }
                        .catch {

                            // The exception is consumed here and not rethrown. The sibling request
                            // and the closing state therefore still run.
                            toast(it.message)
                            updateSingleUiState(ResultState<Nothing>(false))
                        }
                        .collectLatest {
                            updateSingleUiState(ResultState<LiveTvModel>(true, model = it))
                        }
                }

                launch {
                    // Resetting current to 1 restarts paging whenever the channel is loaded again.
                    current = 1
                    Api.getChannelList(map.also { it.current(current) })
                        .catch {

                            toast(it.message)
                            updateSingleUiState(ResultState<Nothing>(false))
                        }
                        .collectLatest {
                            // Example: with totalPage 3, a response for page 1 moves current to 2
                            // and passes false. A response for page 3 passes true, and current
                            // stays at 3.
                            if (it.totalPage() > current) {
                                current++
                                updateLoadMoreState(LoadMoreUiState.NotLoading(false))
                            } else {
                                updateLoadMoreState(LoadMoreUiState.NotLoading(true))
                            }

                            // If records is null, the model is null. Null entries are dropped.
                            updateSingleUiState(ResultState<List<LiveTvModel>>(true, model = it.records?.filterNotNull()))
                        }
                }
            }

            // Both requests have finished
            updateSingleUiState(ResultState<Nothing>(true))
        }
    }

    override fun loadmore() {
        getMoreChannelList()
    }

    private fun getMoreChannelList() {
        viewModelScope.launch {
            // The page number in map is only set when the first page is requested, so it is
            // reapplied here to request the page that current has advanced to.
            Api.getChannelList(map.also { it.current(current) })
                .catch {

                    // Only the load-more state records the failure. Because current is unchanged,
                    // the next loadmore asks for the same page again.
                    updateLoadMoreState(LoadMoreUiState.Error(it))
                }
                .collectLatest {
                    if (it.totalPage() > current) {
                        current++
                        updateLoadMoreState(LoadMoreUiState.NotLoading(false))
                    } else {
                        updateLoadMoreState(LoadMoreUiState.NotLoading(true))
                    }

                    updateSingleUiState(ResultMoreDataState<List<LiveTvModel>>(true, model = it.records?.filterNotNull()))
                }
        }
    }
}
