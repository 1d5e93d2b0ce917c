package com.welmenia.media.style.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 诉求办理统计：各状态数量与占比
 */
@Parcelize
data class ApplyChartModel(
    val totalCount: Int,
    val handleComplete: Int,
    val handleChecking: Int,
    val handleWaiting: Int,
    val handleReject: Int,
    val completePercent: Float,
    val checkingPercent: Float,
    val waitingPercent: Float,
    val rejectPercent: Float,
) : Parcelable
