package com.welmenia.media.style.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 跑马灯条目
 */
@Parcelize
data class MarqueeModel(val id: String?, val title: String?) : Parcelable
