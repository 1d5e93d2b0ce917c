package com.welmenia.media.platform.model

/**
 * 发布时提交的已上传附件，type "1" 图片、"2" 视频，order 为附件顺序
 */
data class PublishFileModel(
    val type: String,
    val createTime: String,
    val updateTime: String,
    val width: String,
    val height: String,
    val shotImageUrl: String,
    val length: String,
    val url: String,
    val order: String,
)
