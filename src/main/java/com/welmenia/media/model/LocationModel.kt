package com.welmenia.media.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 定位信息
 */
@Parcelize
data class LocationModel(
    val province: String? = null,
    val city: String? = null,
    val district: String? = null,
    val cityCode: String? = null,
    val adCode: String? = null,
    val street: String? = null,
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
) : Parcelable
