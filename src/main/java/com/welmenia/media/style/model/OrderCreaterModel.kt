package com.welmenia.media.style.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 积分商城下单参数
 */
@Parcelize
data class OrderCreaterModel(
    val count: Int = 1,
    val integralAmount: Int,
    val integralTotalPrice: Int,
    val productCover: String?,
    val productId: String?,
    val productName: String?,
    val productType: Int?,
    val receiverAddress: String?,
    val receiverName: String?,
    val receiverPhone: String?,
    val userId: String?,
    val stock: Int,
) : Parcelable
