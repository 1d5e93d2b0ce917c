package com.welmenia.media.mall.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 收货地址
 */
@Parcelize
data class AddressBean(
    val id: String?,
    val receiverName: String?,
    val receiverPhone: String?,
    val receiverProvince: String?,
    val receiverCity: String?,
    val receiverRegion: String?,
    val receiverAddress: String?,
    val isDefault: Boolean?
) : Parcelable
