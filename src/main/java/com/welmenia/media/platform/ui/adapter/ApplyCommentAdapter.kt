/*
 * Lists replies to an appeal in three row kinds and offers a follow-up question under the last
 * reply. ApplyCommentAdapter picks a provider per row from the first attachment's type. Each
 * provider gets the activity, the adapter's data list, the content and publisher ids, and the
 * adapter itself. bindView fills a reply row, and its follow-up button depends on loadFinish,
 * which stays false until set from outside.
 */
package com.welmenia.media.platform.ui.adapter

import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toText
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.global.Configuration
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.AppCommonItem20Binding
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.model.CommentList
import com.welmenia.media.style.ui.dialog.BottomInputDialog
import com.welmenia.media.style.utils.IntegralManager
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.UserSaved
import androidx.fragment.app.FragmentActivity
import com.welmenia.media.extensions.activity

/**
 * 诉求的回复列表：1 视频、3 纯文字、4 图片
 */
class ApplyCommentAdapter(activity: FragmentActivity, contentId: String, publisherId: String) :
    BaseProviderMultiAdapter<CommentList>() {

    /**
     * 回复已全部加载，最后一条才显示追问
     */
    var loadFinish = false

    init {
        // Only the video provider also receives the activity lifecycle.
        addItemProvider(VideoProvider(activity, data, contentId, publisherId, activity.lifecycle, this))
        addItemProvider(NormalProvider(activity, data, contentId, publisherId, this))
        addItemProvider(NinePicProvider(activity, data, contentId, publisherId, this))
    }

    /**
     * No attachments gives 3 (text), a first attachment of type 2 gives 1 (video), and any other
     * type gives 4 (pictures); only the first attachment counts, so [type 2, type 1] is video.
     */
    override fun getItemType(data: List<CommentList>, position: Int): Int {
        val annex = data[position].questionReplyAnnexList
        return when {
            annex.isNullOrEmpty() -> 3
            annex[0].type == 2 -> 1
            else -> 4
        }
    }
}

/**
 * When records is null, the follow-up button and its click handler are left untouched.
 */
fun AppCommonItem20Binding.bindView(item: CommentList, records: List<CommentList>?, contentId:String ,publisherId:String,adapter: ApplyCommentAdapter){
    ivHead.loadImage(
        imgUrl = item.userHeaderImage,
        placeholderId = R.mipmap.pic_login_avatar_def,
        errorId = R.mipmap.pic_login_avatar_def
    )
    commentName.text = item.userName
    atlasMessage.text = item.content
    tvCommentTime.text = item.createTime.formatTime()

    // The review label shows only on the viewer's own reply with statusId 1.
    commentStatus.isVisible = item.statusId == 1 && item.userId == UserSaved.getUserId()
    commentStatus.text = R.string.str_apply_state_review.toText()
    if (records != null) {
        //最后一条
        val id = records.last().commentId
        // records must be non-empty, since last() throws on an empty list. The button shows only
        // when isSynchronousApply() is false, this is the last loaded reply, someone else wrote
        // it, the viewer is the publisher and loadFinish is true.
        tvApplyQuestioning.isVisible = (!Configuration.getInstance().isSynchronousApply()//是否允许追问
                && id == item.commentId//最后一条评论
                && item.userId != UserSaved.getUserId()//不是自己
                && publisherId == UserSaved.getUserId()//发布者
                && adapter.loadFinish//加载评论完成
                )

        tvApplyQuestioning.setTextColor(SkinTheme.colorPrimary())
        // Throttled tap that opens the reply dialog with type 4 only if the context resolves to an
        // activity. On success it toasts, calls addIntegralComment for contentId and posts true on
        // "comment_success".
        tvApplyQuestioning.throttleClick {
            val activity: FragmentActivity? = context.activity
            activity?.let {
                BottomInputDialog.reply(
                    activity,
                    contentId,
                    item.content,
                    4, null, null, null) {
                    ToastUtils.showShort(R.string.txt_success_ask.toText())
                    IntegralManager().addIntegralComment(contentId)
                    LiveEventBus.get("comment_success",Boolean::class.java).post(true)
                }
            }
        }
    }

}
