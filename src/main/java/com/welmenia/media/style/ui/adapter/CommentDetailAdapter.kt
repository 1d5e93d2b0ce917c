/*
 * Binds one row of a comment-detail list to its comment. The row shows the avatar, a name coloured
 * by authorization, the content, a time and IP line, and a pinned badge. It also binds the review
 * status, the like control, the reply button and a quoted source comment. The constructor's
 * canComment and canLike gate replying and liking. contentType is forwarded to the reply dialog. A
 * successful reply shows a toast, requests points through IntegralManager and posts true on the
 * "comment_success" bus channel.
 */
package com.welmenia.media.style.ui.adapter

import android.view.View
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.extensions.getActivity
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toText
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.AppCommonItem19Binding
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.extensions.isCommentTextColor
import com.welmenia.media.style.model.CommentList
import com.welmenia.media.style.ui.dialog.BottomInputDialog
import com.welmenia.media.style.utils.IntegralManager
import com.welmenia.media.style.widget.mask.BaseBindingMenuAdapter
import com.welmenia.media.style.widget.superLike.LikeHelper
import com.welmenia.media.style.widget.superLike.LikeUpdateHelper
import com.welmenia.media.utils.UserSaved

/**
 * 文件描述：评论列表适配器
 */
class CommentDetailAdapter(private val canComment: Boolean, private val canLike: Boolean, private val contentType: Int) : BaseBindingMenuAdapter<CommentList, AppCommonItem19Binding>() {
    override fun onBindViewHolder(
        binding: AppCommonItem19Binding,
        position: Int,
        item: CommentList?
    ) {
        // The default avatar is used both as placeholder and as error image.
        binding.ivHead.loadImage(
            item?.userHeaderImage,
            R.mipmap.pic_login_avatar_def,
            R.mipmap.pic_login_avatar_def
        )
        binding.commentName.text = item?.userName
        binding.commentName.setTextColor(toColorInt(if(item?.isAuthorized == true) R.color.color_E03131 else R.color.app_main_text_color_60))
        binding.atlasMessage.text = item?.content

        // When the formatted time is blank the line is just "IP " plus attr. Otherwise it reads
        // time, " · IP" and attr, with no space after IP.
        binding.tvCommentTime.text =
            if (item?.createTime.formatTime().isNullOrBlank())
                "IP ${item?.attr}"
        else
            "${item?.createTime.formatTime()} · IP${item?.attr}"

        binding.commentTvTop.visibility =
            if (item?.isTop == true) View.VISIBLE else View.GONE //是否置顶

        // Visible only when statusId is 1 and the comment belongs to the signed-in user.
        binding.commentStatus.visibility =
            if (item?.statusId == 1 && item.userId == UserSaved.getUserId()) {
                View.VISIBLE
            } else {
                View.GONE
            } //本人的评论审核中时展示状态
        binding.commentStatus.text = toText(R.string.str_apply_state_review)
        // This depends on commentStatus visibility being set just above, so the two stay mutually
        // exclusive.
        binding.llLike.visibility =
            if (binding.commentStatus.visibility == View.VISIBLE) {
                View.GONE
            } else {
                View.VISIBLE
            } //状态展示时点赞不展示
        //点赞
        val updateHelper = LikeUpdateHelper(
            context, item?.commentId, item?.content, 21
        )
        LikeHelper(context, binding.llLike).apply {
            initView(
                3, item?.isLiked ?: false, item?.totalLike?.toInt(),
                binding.ivLike, binding.tvLike, false
            )
            initEvent(canLike)
            setUpdateHelper(updateHelper)
        }
        //回复
        binding.tvCommentReply.isCommentTextColor(canComment)
        // The click is always registered but only acts when canComment is true. The reply label is
        // styled from the same flag.
        binding.tvCommentReply.throttleClick {
            if (canComment){
                // A topId of "0" marks the comment as itself the thread root, so its own id is
                // used. For example, topId "0" with commentId "55" gives "55", while topId "12"
                // stays "12". A null topId is not "0" and passes through as null.
                val topId = if (item?.topId != "0") item?.topId else item?.commentId
                this.context.getActivity()?.let { activity ->
                    if(item?.statusId==2){
                        BottomInputDialog.reply(
                            activity, item.contentId, item.content,
                            contentType,
                            topId, item.commentId, item.userId
                        ) {
                            ToastUtils.showShort(toText(R.string.txt_success_reply))
                            //回复评论增加积分
                            IntegralManager().addIntegralComment(item.contentId)
                            //消息通知
                            LiveEventBus.get("comment_success", Boolean::class.java).post(true)
                        }
                    }
                }
            }
        }
        //引用的评论
        if (item?.isReplySourceIsFeedbackFlag == true) {
            if(item.isFeedbackSourceIsExist){
                if (!item.feedbackSourceCommentInfo.isNullOrEmpty()){
                    // The colour applies to the "@name：" part only: red when the quoted user is
                    // authorized, otherwise the secondary text colour.
                    binding.tvFeedback.text = SpanUtils()
                        .append("@${item.feedbackUserName}：")
                        .setForegroundColor(toColorInt(if (item.isFeedbackUserIsAuthorized)R.color.color_E03131 else R.color.app_main_text_color_60))
                        .append(item.feedbackSourceCommentInfo ?: "")
                        .create()
                    binding.liFeedback.visibility = View.VISIBLE
                }else{
                    binding.liFeedback.visibility = View.GONE
                }
            }else{
                binding.tvFeedback.setText(R.string.str_not_showing)
                binding.liFeedback.visibility = View.VISIBLE
            }
        }else {
            binding.liFeedback.visibility = View.GONE
        }
    }
}
