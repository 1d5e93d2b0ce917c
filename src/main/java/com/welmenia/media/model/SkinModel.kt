package com.welmenia.media.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 皮肤配置，默认值与未配置皮肤时一致（顶部浅色纯色，个人中心、服务页浅色）
 */
@Parcelize
data class SkinModel(
    val colorThemes: String? = null,
    val colorTop: String? = null,
    val isPageBackground: Int = 4,
    val urlTopBackground: String? = null,
    val urlFusingBackground: String? = null,
    val urlPersonalBackground: String? = null,
    val fontColorPersonal: Int = 2,
    val urlServiceBackground: String? = null,
    val fontColorService: Int = 2,
) : Parcelable
