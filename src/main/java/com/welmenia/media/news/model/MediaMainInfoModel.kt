/*
 * Holds one media account's main profile data. The mutable isFans and attribution fields can
 * change in place, and two read-only properties are recomputed from attribution and
 * isUseAnchorHomepage on each access.
 */
package com.welmenia.media.news.model

data class MediaMainInfoModel(
    val fansCount: Int,
    val id: String,
    val imageUrl: String?,
    val institutionName: String?,
    var isFans: Boolean,
    val likeCount: Int,
    val remark: String?,
    val topCount: Int,
    val bgImageUrl: String?,
    val shareUrl: String?,
    var attribution: String?,
    val exposureCount: Int?,
    val isUseAnchorHomepage: Int?,
    val listGroupNode: List<ListGroup>?,
    val grade: String?,
) {
    /**
     * Falls back to the fixed text only when attribution is null, so an empty string is returned
     * as is.
     */
    val att: String
        get() = attribution ?: "未知"

    //    是否使用主播页，1-使用,其他-不使用
    val isAnchorHomepage: Boolean
        get() = isUseAnchorHomepage == 1
}
