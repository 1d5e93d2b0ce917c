package com.welmenia.media.mall.model

/**
 * 兑换订单；status 1 未完成 2 已完成 3 已取消 4 已终止，productType 1 实物商品 2 虚拟商品
 */
data class OrderDetailBean(
    val id: String?,
    val no: String?,
    val productName: String?,
    val productCover: String?,
    val productType: String?,
    val integralAmount: Int,
    val count: Int,
    val integralTotalPrice: Int,
    val status: String?,
    val receiverName: String?,
    val receiverPhone: String?,
    val receiverAddress: String?,
    val expressNo: String?,
    val orderCreateTime: String?
)
