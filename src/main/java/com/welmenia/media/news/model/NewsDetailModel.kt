/*
 * Carries a news detail as the server returns it, with a few computed views: media-group
 * membership from groupId, a follow-flag alias, and a large image picked from listImages. The
 * EditorJob and Attachment lists describe the credits and the downloadable files.
 */
package com.welmenia.media.news.model

/**
 * 新闻详情
 *
 * isFans is the follow state of the media group; groupIsFans reads and writes the same value, so a
 * copy made by mergeNewsDetailFans is seen by the follow buttons.
 */
data class NewsDetailModel(
    val id: String,
    val title: String,
    val contentUrl: String?,
    val author: String?,
    val publishTime: String?,
    val batchCode: String?,
    val digest: String?,
    val copyrightNotice: String?,
    val groupId: String?,
    val groupName: String?,
    val groupImageUrl: String?,
    var isFans: Boolean,
    val topVideoUrl: String?,
    val topAudioUrl: String?,
    val topCover: String?,
    val isCanLike: Boolean,
    val isComment: Boolean,
    val listImages: List<String>?,
    val shareUrl: String?,
    val shareTitle: String?,
    val shareImageUrl: String?,
    val shareDescription: String?,
    val editorJobObject: List<EditorJob>,
    val attachmentObject: List<Attachment>?
) {
    /**
     * 是否是媒体号稿件
     */
    val isMediaGroup: Boolean
        get() = groupId.isNullOrEmpty().not()

    /**
     * This property has no backing field, so it takes no part in equals, hashCode, toString or
     * copy; only isFans does.
     */
    var groupIsFans: Boolean
        get() = isFans
        set(value) {
            isFans = value
        }

    /**
     * 大图，listImages 的第二张
     */
    val bigImageUrl: String?
        get() = listImages?.getOrNull(1)

    /**
     * 编辑岗位及成员
     */
    data class EditorJob(val jobName: String?, val members: String?)
}
