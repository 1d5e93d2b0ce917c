package com.welmenia.media.style.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 电视/广播频道分组，componentType 2 为广播
 */
@Parcelize
data class LiveModel(val name: String?, val componentType: Int, val dataList: List<ChannelModel>) : Parcelable
