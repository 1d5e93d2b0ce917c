/*
 * Sends the mark-all-read and clear-all requests for the current user and reports each outcome as
 * a Boolean on its own LiveData. Both public calls build a one-entry map keyed "userId" and pass
 * the resulting flow, with the matching MutableLiveData, to request, which collects the flow in
 * viewModelScope.
 */
package com.welmenia.media.center.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.welmenia.media.center.api.Api
import com.welmenia.media.model.BaseModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataOrNullFlow
import com.welmenia.media.utils.UserSaved
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * 消息设置：一键已读、一键清空，结果为 true 表示成功
 */
class MessageSettingViewModel : BaseViewModel() {

    private val _readAllLiveData = MutableLiveData<Boolean>()
    val readAllLiveData: LiveData<Boolean> = _readAllLiveData

    private val _clearMessageLiveData = MutableLiveData<Boolean>()
    val clearMessageLiveData: LiveData<Boolean> = _clearMessageLiveData

    /**
     * Each call launches a separate request, so repeated taps each post their own result.
     */
    fun readAll() = request(Api.service.messageAllRead(mapOf("userId" to UserSaved.getUserId())), _readAllLiveData)

    fun clearAll() = request(Api.service.clearMessageList(mapOf("userId" to UserSaved.getUserId())), _clearMessageLiveData)

    /**
     * A failure posts false and shows the error message as a short toast. Each item the converted
     * flow emits posts true. A flow that ends without emitting posts nothing.
     */
    private fun request(flow: Flow<BaseModel<String>>, result: MutableLiveData<Boolean>) {
        viewModelScope.launch {
            flow.generateDataOrNullFlow()
                .catch {
                    result.value = false
                    ToastUtils.showShort(it.message)
                }
                .collectLatest { result.value = true }
        }
    }
}
