package com.welmenia.media.news.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 栏目更多页的栏目项
 * @param isSelected 是否为当前选中的栏目
 */
@Parcelize
data class ColumnSelectModel(
    val title: String?,
    val jumpId: String?,
    val isSelected: Boolean
) : Parcelable
