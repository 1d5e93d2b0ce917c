/*
 * Places a points-exchange order. The request signature is computed from the Gson JSON of the same
 * order object sent as the body. Both a server reply and a thrown error end up as a PayResultModel
 * posted to orderInLiveData.
 */
package com.welmenia.media.mall.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.welmenia.media.mall.api.Api
import com.welmenia.media.mall.model.PayResultModel
import com.welmenia.media.network.SignHelper
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateBaseDataFlow
import com.welmenia.media.style.model.OrderCreaterModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * 积分兑换下单；成功与否都通过 orderInLiveData 交给结果页
 */
class CreateOrderViewModel : BaseViewModel() {

    /**
     * Emits the order result, with success taken from the reply's isSuccess flag or false when the
     * request throws.
     */
    private val _orderInLiveData = MutableLiveData<PayResultModel>()
    val orderInLiveData: LiveData<PayResultModel> = _orderInLiveData

    fun createOrder(order: OrderCreaterModel) {
        viewModelScope.launch {
            // Taken before the request so both the success and the failure result carry the same
            // total, e.g. 300 becomes "300".
            val total = order.integralTotalPrice.toString()
            // 签名用与请求体相同的 JSON
            Api.service.addIntegralMallOrder(
                order,
                SignHelper.handleParamToSign(Gson().toJson(order)),
                SignHelper.signUniqueId
            ).generateBaseDataFlow()
                .map { PayResultModel(it.isSuccess, total) }
                .catch { emit(PayResultModel(false, total)) }
                .collectLatest { _orderInLiveData.value = it }
        }
    }
}
