/*
 * Holds one page: a nullable list of Record entries whose fields are all nullable strings, plus
 * current as an Int and pages as a String.
 */
package com.welmenia.media.center.model

/**
 * 直播预约分页
 */
data class AppointmentModel(
    val records: List<Record>?,
    val current: Int,
    val pages: String?
) {
    data class Record(
        val id: String?,
        val title: String?,
        val startTime: String?,
        val userName: String?,
        val coverImg: String?,
        val liveStatus: String?,
        val viewCount: String?
    )
}
