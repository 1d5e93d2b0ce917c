/*
 * Holds UI-state streams for list screens. Subclasses override the empty initialLoad, refresh and
 * loadMore hooks and report progress through the show/complete methods. Those methods write
 * private MutableLiveData fields, which are exposed read-only as LiveData for views to observe.
 * Only showLoading posts its value, so it may be called from a background thread. Every other
 * setter assigns value directly and must run on the main thread.
 */
package com.welmenia.media.style.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.chad.library.adapter4.loadState.LoadState

abstract class BaseViewModel : ViewModel() {

    /**
     * 加载中 是否显示
     */
    private val _loadingLiveData = MutableLiveData<Boolean>()
    val loadingLiveData: LiveData<Boolean> = _loadingLiveData

    /**
     * 空界面
     */
    private val _emptyLiveData = MutableLiveData<Boolean>()
    val emptyLiveData: LiveData<Boolean> = _emptyLiveData

    /**
     * 错误界面
     */
    private val _errorLiveData = MutableLiveData<Boolean>()
    val errorLiveData: LiveData<Boolean> = _errorLiveData

    /**
     * 下拉刷新完成 事件
     */
    private val _refreshCompleteLiveData = MutableLiveData<Boolean>()
    val refreshCompleteLiveData: LiveData<Boolean> = _refreshCompleteLiveData

    /**
     * 加载更多 完成事件
     */
    private val _loadMoreCompleteLiveData = MutableLiveData<Boolean>()
    val loadMoreCompleteLiveData: LiveData<Boolean> = _loadMoreCompleteLiveData

    /**
     * 加载更多 完成,并且没有更多数据 事件
     */
    private val _loadMoreWithNoMoreDataLiveData = MutableLiveData<Boolean>()
    val loadMoreWithNoMoreDataLiveData: LiveData<Boolean> = _loadMoreWithNoMoreDataLiveData

    /**
     * 加载状态更新 事件
     */
    private val _loadStateLiveData = MutableLiveData<LoadState>()
    val loadStateLiveData: LiveData<LoadState> = _loadStateLiveData

    /**
     * The hooks are empty by default, so a subclass that does not override one does nothing when
     * it is called.
     */
    open fun initialLoad() {}
    open fun refresh() {}
    open fun loadMore() {}

    /**
     * 是否显示 加载中
     */
    fun showLoading(loading: Boolean) {
        _loadingLiveData.postValue(loading)
    }

    /**
     * 显示 空 界面
     */
    fun showEmpty() {
        _emptyLiveData.value = true
    }


    /**
     * 显示 空 界面
     */
    fun showEmpty(function: () -> Boolean) {
        // Only a true predicate result writes true. A false result leaves the previous value
        // untouched, so this never sets the empty state back to false.
        if (function()) {
            _emptyLiveData.value = true
        }
    }

    /**
     * 显示 错误 界面
     */
    fun showError() {
        _errorLiveData.value = true
    }

    /**
     * 显示 错误 界面
     */
    fun showError(function: () -> Boolean) {
        if (function()) {
            _errorLiveData.value = true
        }
    }

    /**
     * 刷新完成
     */
    fun refreshComplete() {
        _refreshCompleteLiveData.value = true
    }

    /**
     * 加载更多完成
     */
    fun loadMoreComplete(function: () -> Boolean) {
        // Unlike showEmpty, this stores the predicate result as is, so observers can receive false
        // as well as true.
        _loadMoreCompleteLiveData.value = function()
    }

    /**
     * 显示 加载更多完成并且没有更多数据
     */
    fun showLoadMoreWithNoMoreData(function: () -> Boolean) {
        _loadMoreWithNoMoreDataLiveData.value = function()
    }

    /**
     * 显示 加载状态 界面
     */
    fun showLoadState(function: () -> LoadState) {
        _loadStateLiveData.value = function()
    }
}
