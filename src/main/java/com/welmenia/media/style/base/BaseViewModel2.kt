/*
 * A base ViewModel that turns request flows into UI state events for refresh, load-more, the state
 * layout and one-shot messages. Subclasses call request, requestPage or requestReal from a
 * coroutine. Each of these collects the supplied flow, checks whether the result succeeded, and
 * pushes states through the update methods. The update methods launch in viewModelScope and emit
 * into shared flows or a channel. requestPage reads and advances the shared pageInfo, so refresh
 * must reset it before the first page is requested again.
 */
package com.welmenia.media.style.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.welmenia.media.exception.ApiException
import com.welmenia.media.exception.NetworkException
import com.welmenia.media.model.BaseModel
import com.welmenia.media.model.BasePageModel
import com.welmenia.media.model.PageInfo
import com.welmenia.media.network.state.LoadMoreUiState
import com.welmenia.media.network.state.RefreshUiState
import com.welmenia.media.network.state.SingleUiState
import com.welmenia.media.network.state.StateUiState
import com.welmenia.media.utils.NetworkTools

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

abstract class BaseViewModel2 : ViewModel() {


    /**
     * 分页信息
     */
    val pageInfo = PageInfo()


    /**
     * 刷新的状态
     */
    private val _refreshStateFlow = MutableSharedFlow<RefreshUiState>()
    /**
     * The shared flows are built with no replay, so a collector that subscribes later never sees
     * earlier states.
     */
    val refreshStateFlow: SharedFlow<RefreshUiState> = _refreshStateFlow

    /**
     * 加载更多的状态
     */
    private val _loadMoreStateFlow = MutableSharedFlow<LoadMoreUiState>()
    val loadMoreStateFlow: SharedFlow<LoadMoreUiState> = _loadMoreStateFlow

    /**
     * 状态布局的状态
     */
    private val _stateLayoutStateFlow = MutableSharedFlow<StateUiState>()
    val stateLayoutStateFlow: SharedFlow<StateUiState> = _stateLayoutStateFlow

    /**
     * 单次状态流
     */
    private val _singleUiStateFlow = Channel<SingleUiState>()
    /**
     * Backed by a channel, so each one-shot state is delivered to a single collector rather than
     * broadcast like the shared flows above.
     */
    val singleUiStateFlow: Flow<SingleUiState> = _singleUiStateFlow.receiveAsFlow()


    /**
     * 加载更多数据
     */
    open fun loadmore() {

    }


    /**
     *  支持刷新
     */
    open fun refresh() {
        // Resetting the page first makes the next requestPage treat its result as the first page
        // again, so the empty and error layouts can show.
        pageInfo.reset()
        updateLoadMoreState(LoadMoreUiState.None)
    }


    /**
     * 更新刷新状态
     */
    fun updateRefreshState(state: RefreshUiState) {
        // Emitting from a launched coroutine lets non-suspending callers publish; the method
        // returns before the state is emitted.
        viewModelScope.launch { _refreshStateFlow.emit(state) }
    }

    /**
     * 更新加载更多状态
     */
    fun updateLoadMoreState(state: LoadMoreUiState) {
        viewModelScope.launch { _loadMoreStateFlow.emit(state) }
    }

    /**
     * 更新状态布局状态
     */
    fun updateStateLayoutState(state: StateUiState) {
        viewModelScope.launch { _stateLayoutStateFlow.emit(state) }
    }

    /**
     * 更新单次状态
     */
    fun updateSingleUiState(state: SingleUiState) {
        viewModelScope.launch { _singleUiStateFlow.send(state) }
    }

    override fun onCleared() {
        super.onCleared()
        pageInfo.reset()
    }

    /**
     *  一般请求
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> request(
            flow: () -> Flow<BaseModel<T>>,
            onSuccess: (T) -> Unit = {},
            onError: (Throwable) -> Unit = {},
    ) {
        // catch only handles exceptions thrown by the upstream flow. onCompletion runs on both
        // normal and failed completion, so the refresh indicator is always completed.
        flow().catch {
            updateStateLayoutState(StateUiState.Error(it))
            onError(it)
        }.onCompletion {
            updateRefreshState(RefreshUiState.Complete)
        }.collectLatest {
            if (it.isSuccess()) {
                updateStateLayoutState(StateUiState.Success)
                onSuccess(it.data as T)
            } else {
                // A failed result becomes an ApiException carrying its msg, which is reported to
                // both the layout and onError.
                updateStateLayoutState(StateUiState.Error(ApiException(it.msg)))
                onError.invoke(ApiException(it.msg))
            }

        }
    }

    /**
     *  分页请求
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> requestPage(
            flow: () -> Flow<BaseModel<BasePageModel<T>>>,
            onSuccess: (BasePageModel<T>) -> Unit = {},
            onError: (Throwable) -> Unit = {},
    ) {
        flow().catch {
            /*是否是第一页 显示空或者异常布局*/
            if (pageInfo.isFirstPage()) {
                updateStateLayoutState(StateUiState.Error(it))
            }
            /*加载更多异常*/
            updateLoadMoreState(LoadMoreUiState.Error(it))
            onError.invoke(it)
        }.onCompletion {
            updateRefreshState(RefreshUiState.Complete)
        }.collectLatest {

            if (it.isSuccess()) {

                updateStateLayoutState(StateUiState.Success)

                if (pageInfo.isFirstPage()) {
                    if (it.data?.records.isNullOrEmpty()) {
                        // Emitted after Success, so an empty first page ends with the layout in
                        // Empty.
                        updateStateLayoutState(StateUiState.Empty)
                    }
                }
                //首先回调数据
                onSuccess(it.data as BasePageModel<T>)
                //根据当前页码是否是大于等于总页数
                if (pageInfo.page >= it.data?.totalPage() ?: 0) {
                    //已经到底，显示noMore
                    updateLoadMoreState(LoadMoreUiState.NotLoading(true))
                } else {
                    //还有数据可加载，显示默认
                    updateLoadMoreState(LoadMoreUiState.NotLoading(false))
                }
                // The page advances after onSuccess, so the callback still sees the page that was
                // just loaded.
                pageInfo.nextPage()

            } else {
                /*是否是第一页 显示空或者异常布局*/
                if (pageInfo.isFirstPage()) {
                    updateStateLayoutState(StateUiState.Error(ApiException(it.msg)))
                }
                /*加载失败显示失败UI*/
                updateLoadMoreState(LoadMoreUiState.Error(ApiException(it.msg)))
                onError.invoke(ApiException(it.msg))
            }

        }
    }

    /**
     * 请求真实数据，涉及到判断网络
     */
    suspend fun <T : Any> requestReal(
            flow: () -> Flow<T>,
            onSuccess: (T) -> Unit = {},
            onError: (Throwable) -> Unit = {},
    ) {
        // Connectivity is checked once, before the flow is built. When offline, the flow is never
        // created and only onError hears of it. Unlike the other request methods, this one
        // publishes no UI states.
        if (NetworkTools.isConnected()) {
            flow().catch {
                onError(it)
            }.collectLatest {
                onSuccess(it)
            }
        } else {
            onError(NetworkException())
        }
    }
}
