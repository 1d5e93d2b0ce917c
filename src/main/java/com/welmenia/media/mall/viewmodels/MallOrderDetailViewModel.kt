/*
 * Loads one exchange order's detail and cancels an order. Detail failures switch the screen to its
 * error state. A cancel result is always posted to cancelOrderLiveData as true or false, with a
 * toast on failure.
 */
package com.welmenia.media.mall.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.extensions.toast
import com.welmenia.media.mall.api.Api
import com.welmenia.media.mall.model.OrderDetailBean
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateBaseDataFlow
import com.welmenia.media.style.base.generateDataFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

/**
 * 兑换订单详情与取消订单
 */
class MallOrderDetailViewModel : BaseViewModel() {

    private val _orderInfoLiveData = MutableLiveData<OrderDetailBean>()
    val orderInfoLiveData: LiveData<OrderDetailBean> = _orderInfoLiveData

    private val _cancelOrderLiveData = MutableLiveData<Boolean>()
    val cancelOrderLiveData: LiveData<Boolean> = _cancelOrderLiveData

    /**
     * A null orderId is sent as an empty id.
     */
    fun getOrderInfo(orderId: String?) {
        viewModelScope.launch {
            // Errors show the error state; orderInfoCompletion runs when the flow ends, whether or
            // not it failed.
            Api.service.getIntegralMallOrderInfo(mapOf("id" to orderId.orEmpty()))
                .generateDataFlow()
                .catch { showError() }
                .onCompletion(orderInfoCompletion())
                .collectLatest { _orderInfoLiveData.value = it }
        }
    }

    /**
     * The caller decides what to do next from cancelOrderLiveData; this method does not reload the
     * detail.
     */
    fun cancelOrder(orderId: String?) {
        viewModelScope.launch {
            Api.service.cancelIntegralMallOrder(mapOf("id" to orderId.orEmpty()))
                .generateBaseDataFlow()
                .catch {
                    toast(it.message)
                    _cancelOrderLiveData.value = false
                }
                .collectLatest {
                    // A reply with success false shows the server message before false is posted.
                    if (!it.isSuccess) toast(it.msg)
                    _cancelOrderLiveData.value = it.isSuccess
                }
        }
    }
}
