/*
 * Groups the views that comment row layouts share, so NewsCommentProvider and
 * ReportCommentProvider can fill them with one bind call. bind fills the avatar, name, text, time
 * and status from a CommentList and sets up likes through LikeHelper. It also wires the reply
 * button to BottomInputDialog. A successful reply shows a toast, adds comment points and posts
 * comment_success on LiveEventBus.
 */
package com.welmenia.media.style.ui.adapter.comment

import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.extensions.getActivity
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toText
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.style.R
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.extensions.isCommentTextColor
import com.welmenia.media.style.model.CommentList
import com.welmenia.media.style.ui.dialog.BottomInputDialog
import com.welmenia.media.style.utils.IntegralManager
import com.welmenia.media.style.widget.superLike.LikeHelper
import com.welmenia.media.style.widget.superLike.LikeType
import com.welmenia.media.style.widget.superLike.LikeUpdateHelper
import com.welmenia.media.utils.UserSaved

/**
 * 评论行的公共部分：头像、昵称、内容、时间、置顶、审核状态、点赞、回复
 */
internal class CommentViews(
    val ivHead: ImageView,
    val commentName: TextView,
    val atlasMessage: TextView,
    val tvCommentTime: TextView,
    val commentTvTop: View,
    val commentStatus: TextView,
    val llLike: View,
    val ivLike: ImageView,
    val tvLike: TextView,
    val tvCommentReply: TextView,
)

/**
 * item may be null. The text fields then get null, the default avatar is shown, and the like view
 * starts unliked with a null count.
 */
internal fun CommentViews.bind(
    item: CommentList?,
    canComment: Boolean,
    canLike: Boolean,
    contentType: Int,
    window: Window? = null
) {
    ivHead.loadImage(item?.userHeaderImage, R.mipmap.pic_login_avatar_def, R.mipmap.pic_login_avatar_def)
    commentName.text = item?.userName
    /**
     * Rows where isAuthorized is true get the color_E03131 name color; all others use
     * app_main_text_color_60.
     */
    commentName.setTextColor(
        (if (item?.isAuthorized == true) R.color.color_E03131 else R.color.app_main_text_color_60).toColorInt()
    )
    atlasMessage.text = item?.content
    val time = item?.createTime.formatTime()
    /**
     * For example, time "10:30" with attr "GD" gives "10:30 · IPGD". A blank time gives "IP GD",
     * with a space after IP.
     */
    tvCommentTime.text = if (time.isNullOrBlank()) "IP ${item?.attr}" else "$time · IP${item?.attr}"
    commentTvTop.isVisible = item?.isTop == true
    // 本人审核中的评论展示状态，不展示点赞
    commentStatus.isVisible = item?.statusId == 1 && item.userId == UserSaved.getUserId()
    /**
     * The text is set even when the status is hidden; only its visibility depends on the check.
     */
    commentStatus.text = R.string.str_apply_state_review.toText()
    /**
     * The like area and the status label never show at the same time.
     */
    llLike.isVisible = !commentStatus.isVisible
    /**
     * A new LikeHelper is built on every bind, so the like state is read again from the item each
     * time the row is rebound.
     */
    LikeHelper(llLike.context, llLike, window).apply {
        initView(LikeType.NEW_COMMENT, item?.isLiked ?: false, item?.totalLike?.toIntOrNull(), ivLike, tvLike)
        initEvent(canLike)
        setUpdateHelper(LikeUpdateHelper(llLike.context, item?.commentId, item?.content, 21))
    }
    tvCommentReply.isCommentTextColor(canComment)
    tvCommentReply.throttleClick {
        // Replying works only when commenting is on and statusId is 2. Any other tap does nothing,
        // including when item is null.
        if (!canComment || item?.statusId != 2) return@throttleClick
        val activity = tvCommentReply.context.getActivity() ?: return@throttleClick
        // A topId of "0" makes the reply thread under this comment's own id; any other topId is
        // kept.
        val topId = if (item.topId != "0") item.topId else item.commentId
        BottomInputDialog.reply(
            activity, item.contentId, item.content.orEmpty(), contentType, topId, item.commentId, item.userId
        ) {
            ToastUtils.showShort(R.string.txt_success_reply.toText())
            IntegralManager().addIntegralComment(item.contentId)
            LiveEventBus.get("comment_success", Boolean::class.java).post(true)
        }
    }
}
