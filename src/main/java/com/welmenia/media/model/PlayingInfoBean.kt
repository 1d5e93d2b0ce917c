package com.welmenia.media.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 正在播放的电台信息
 */
@Parcelize
data class PlayingInfoBean(
    var radioDetailId: String?,
    var radioDate: String?,
    var radioProgramModel: RadioProgramModel?,
) : Parcelable
