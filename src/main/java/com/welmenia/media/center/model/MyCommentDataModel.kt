package com.welmenia.media.center.model

/**
 * 我的评论；contentShowStatus 为 false 表示原内容已下线，isEdit、isChecked 为列表编辑状态
 */
data class MyCommentDataModel(
    val id: String?,
    val content: String?,
    val contentTitle: String?,
    val contentImage: String?,
    val createTime: String?,
    val status: Int?,
    val contentShowStatus: Boolean,
    val jumpType: String?,
    val jumpContentType: String?,
    val jumpId: String?,
    var isEdit: Boolean = false,
    var isChecked: Boolean = false
)
