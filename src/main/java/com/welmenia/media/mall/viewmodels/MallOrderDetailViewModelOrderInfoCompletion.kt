package com.welmenia.media.mall.viewmodels

import com.welmenia.media.mall.model.OrderDetailBean

import kotlinx.coroutines.flow.FlowCollector

/**
 * 订单详情请求结束后结束刷新状态
 */
internal fun MallOrderDetailViewModel.orderInfoCompletion(): suspend FlowCollector<OrderDetailBean>.(Throwable?) -> Unit = {
    refreshComplete()
}
