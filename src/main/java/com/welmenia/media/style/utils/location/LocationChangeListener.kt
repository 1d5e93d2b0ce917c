/*
 * Single-method callback that hands listeners an AMapLocation result.
 */
package com.welmenia.media.style.utils.location

import com.amap.api.location.AMapLocation

/**
 * 定位成功回调（定位信息已保存后）
 */
interface LocationChangeListener {
    fun onLocationChange(location: AMapLocation)
}
