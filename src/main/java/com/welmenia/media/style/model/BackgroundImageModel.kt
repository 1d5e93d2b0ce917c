package com.welmenia.media.style.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 轮播背景图
 */
@Parcelize
data class BackgroundImageModel(val url: String?) : Parcelable
