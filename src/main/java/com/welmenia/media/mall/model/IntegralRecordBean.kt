/*
 * Holds one points-record entry; only integralValue and type are declared non-null.
 */
package com.welmenia.media.mall.model

data class IntegralRecordBean(
    val id: String?,
    val dataSource: Int?,
    val integralValue: Int,
    val createTime: String?,
    val updateTime: String?,
    val type: Int,
    val description: String?
)
