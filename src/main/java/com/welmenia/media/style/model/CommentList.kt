/*
 * A comment row that also acts as a long-press menu item and supplies viewer photos for its
 * attachments. Like state is stored as the integer isLike, with isLiked and liked as Boolean views
 * over it. Replies nest through replyInfoCommentPage, whose records are themselves CommentList
 * values.
 */
package com.welmenia.media.style.model

import com.welmenia.media.model.ViewerPhoto
import com.welmenia.media.style.widget.mask.BaseMenuItem
import com.welmenia.media.utils.PathUtils
import com.welmenia.media.utils.UserSaved

/**
 * 评论（含回复分页、附件、反馈来源）
 */
data class CommentList(
    val commentId: String?,
    val content: String?,
    val contentId: String?,
    val userId: String?,
    val topId: String = "0",
    val createTime: String?,
    val attr: String?,
    val userHeaderImage: String?,
    val userName: String?,
    val statusId: Int?,
    val isTop: Boolean,
    var isLike: Int?,
    var totalLike: String?,
    val isAuthorized: Boolean,
    val replyInfoCommentPage: ReplyInfoCommentPage?,
    val questionReplyAnnexList: List<Annex>?,
    val isReplySourceIsFeedbackFlag: Boolean,
    val isFeedbackSourceIsExist: Boolean,
    val isFeedbackUserIsAuthorized: Boolean,
    val feedbackUserName: String?,
    val feedbackSourceCommentInfo: String?,
) : BaseMenuItem() {

    // 长按可弹出操作菜单；自己的评论只能删除
    override fun isSupportMask() = true

    /**
     * Evaluated on every call against the user id saved at that moment.
     */
    override fun isMyselfContent() = userId == UserSaved.getUserId()

    val isLiked get() = isLike == 1

    /**
     * Setting true stores 1; false or null stores 0, so writing null reads back as not liked.
     */
    var liked: Boolean?
        get() = isLiked
        set(value) {
            isLike = if (value == true) 1 else 0
        }

    /**
     * Empty when there are no attachments. Each entry is Annex.url(), which is the video path for
     * type 2.
     */
    val accessoryUrls get() = questionReplyAnnexList?.map { it.url() } ?: emptyList()

    /**
     * 评论附件，type 2 为视频（预览类型 3 视频、1 图片）
     */
    data class Annex(
        val id: String?,
        val url: String?,
        val type: Int?,
        val videoUrl: String?,
        val videoCoverImage: String?,
    ) : ViewerPhoto {
        // For videos the url field is ignored and videoUrl is resolved instead.
        override fun url(): String = PathUtils.absolutePath(if (type == 2) videoUrl else url)

        override fun videoCover(): String? = videoCoverImage

        override fun id(): Long = id?.toLongOrNull() ?: 0L

        override fun itemType(): Int = if (type == 2) 3 else 1
    }
}
