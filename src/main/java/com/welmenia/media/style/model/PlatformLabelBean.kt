package com.welmenia.media.style.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 爆料标签，checked 为是否选中
 */
@Parcelize
data class PlatformLabelBean(val id: String, val name: String, var checked: Boolean = false) : Parcelable
