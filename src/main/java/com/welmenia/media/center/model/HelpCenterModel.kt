/*
 * A page of Record entries with nullable fields. Record is Parcelable through kotlinx.parcelize,
 * so single entries can go into a Bundle or Intent.
 */
package com.welmenia.media.center.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 帮助中心分页
 */
data class HelpCenterModel(
    val records: List<Record>?,
    val current: Int,
    val pages: String?
) {
    @Parcelize
    data class Record(
        val id: String?,
        val title: String?,
        val content: String?
    ) : Parcelable
}
