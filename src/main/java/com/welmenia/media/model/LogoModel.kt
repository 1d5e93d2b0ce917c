package com.welmenia.media.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 租户 logo
 */
@Parcelize
data class LogoModel(
    val topNavigateDarkLogo: String? = null,
    val topNavigateLightLogo: String? = null,
    val loginLogo: String? = null,
    val aboutUsLogo: String? = null,
) : Parcelable
