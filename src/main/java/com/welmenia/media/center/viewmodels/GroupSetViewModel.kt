/*
 * Manages the user's invite group through one request helper that shows loading around each call
 * and toasts errors. groupLiveData holds the current group or null. setGroup chooses join or edit
 * from that value and fetches the group again after success. quitGroup clears it locally.
 */
package com.welmenia.media.center.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.welmenia.media.center.api.Api
import com.welmenia.media.center.model.InvitedGroupModel
import com.welmenia.media.model.BaseModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataOrNullFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * 群组设置：查询所在群组，按群组码加入、修改或退出
 */
class GroupSetViewModel : BaseViewModel() {

    private val _groupLiveData = MutableLiveData<InvitedGroupModel?>()
    val groupLiveData: LiveData<InvitedGroupModel?> = _groupLiveData

    fun getGroup() = request(Api.service.getInviteGroupByUser()) { _groupLiveData.value = it }

    fun setGroup(code: String) {
        // A null value means join, whether the user has no group or the group has not been fetched
        // yet. getGroup therefore needs to have completed first.
        if (_groupLiveData.value == null) request(Api.service.setInviteGroup(code)) { getGroup() }
        else request(Api.service.editInviteGroup(code)) { getGroup() }
    }

    fun quitGroup() = request(Api.service.quitInviteGroup()) { _groupLiveData.value = null }

    /**
     * onSuccess receives nullable data from generateDataOrNullFlow, so a success without data
     * still triggers it. Failures only toast.
     */
    private fun <T> request(flow: Flow<BaseModel<T>>, onSuccess: (T?) -> Unit) {
        viewModelScope.launch {
            flow.generateDataOrNullFlow()
                .onStart { showLoading(true) }
                .onCompletion { showLoading(false) }
                .catch { ToastUtils.showShort(it.message) }
                .collectLatest { onSuccess(it) }
        }
    }
}
