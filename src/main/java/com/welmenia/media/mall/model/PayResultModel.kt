package com.welmenia.media.mall.model

/**
 * 兑换结果：是否成功与消耗的积分
 */
data class PayResultModel(val isSuccess: Boolean, val integralTotalPrice: String?)
