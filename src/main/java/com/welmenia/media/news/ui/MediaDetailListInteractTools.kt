/*
 * Binds one news record to the shared media header and interaction bar: the header's avatar, name
 * and tap-through to the group's page, plus share, comment, like and optional collect buttons. One
 * tools instance serves one record, and bindMedia sets all views and click handlers in a single
 * pass. The only state kept between taps is isCollected, which is seeded from the record and
 * replaced by each repository callback. After a collect change, the record's isCollect is updated
 * and the adapter row is refreshed with the "payload_interact" payload; when the new state is
 * collected, that refresh waits for the collect animation to end.
 */
package com.welmenia.media.news.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.view.View
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.notifyChanged
import com.welmenia.media.extensions.setPaddingEndCompat
import com.welmenia.media.extensions.setPaddingStartCompat
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toDrawable
import com.welmenia.media.extensions.toText
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.model.MediaInfoPageModel
import com.welmenia.media.provider.news.startMediaPersonal
import com.welmenia.media.style.api.DefaultRepository
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.databinding.AppCommonItemInclude3Binding
import com.welmenia.media.style.databinding.AppCommonItemInclude6Binding
import com.welmenia.media.style.extensions.execute
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.share.shareContent
import com.welmenia.media.style.widget.superLike.LikeHelper
import com.welmenia.media.style.widget.superLike.LikeUpdateHelper

/**
 * item is read on every bind, and its isCollect is written back after a collect toggle; adapter
 * may be null, and then no row refresh happens.
 */
class MediaDetailListInteractTools(
    val context: Context,
    val item: MediaInfoPageModel.Record,
    val adapter: BaseProviderMultiAdapter<MediaInfoPageModel.Record>?,
    val position: Int = -1
) {

    /**
     * The current collect state, sent with the next toggle request; it is set only when bindMedia
     * runs with showCollect true, and otherwise stays false.
     */
    private var isCollected = false

    /**
     * The position parameter shadows the constructor property, so the row index used in the
     * collect refresh is this argument, default 0, not the constructor's default of -1.
     */
    fun bindMedia(
        mediaHeaderRoot: View?,
        mediaHeader: AppCommonItemInclude6Binding?,
        mediaInteractRoot: View,
        mediaInteract: AppCommonItemInclude3Binding,
        contentType: Int = 1,
        showCollect: Boolean = false,
        position: Int = 0,
        canLike: Boolean = true,
        showMediaHeaderRoot: Boolean = false,
    ) {
        //媒体头
        mediaHeaderRoot?.isVisible = showMediaHeaderRoot

        //媒体交互
        mediaInteractRoot.isVisible = true

        mediaInteract.llCollect.isVisible = showCollect
        //调整分享, 点赞 Padding
        mediaInteract.llShare.setPaddingStartCompat(16F.dp2px().toInt())
        mediaInteract.llLike.setPaddingEndCompat(16F.dp2px().toInt())
        /**
         * 媒体头
         */
        mediaHeader?.ivHead?.loadImage(
            item.groupImageUrl,
            com.welmenia.media.style.R.mipmap.pic_login_avatar_def,
            com.welmenia.media.style.R.mipmap.pic_login_avatar_def
        )
        // The tap target is looked up by id under mediaHeaderRoot, through media_header and then
        // rl_header, not taken from the mediaHeader binding; if either id is absent, no handler is
        // set.
        mediaHeaderRoot?.findViewById<View>(com.welmenia.media.style.R.id.media_header)
            ?.findViewById<View>(com.welmenia.media.style.R.id.rl_header)?.throttleClick {
                // Opens the group's personal page, keyed by the record's groupId with its
                // groupName as title.
                startMediaPersonal {
                    withString("jumpId", item.groupId)
                    withString("jumpTitle", item.groupName)
                }
            }
        mediaHeader?.tvName?.text = item.groupName
        // The follow control is hidden on every bind.
        mediaHeader?.tvFocus?.isVisible = false

        /**
         * 媒体交互
         */
        //分享
        mediaInteract.llShare.throttleClick {
            // The share carries the record id and the bindMedia contentType, with URL, title,
            // image and description taken from the record's shareInfo.
            shareContent(
                context, item.id,
                contentType, ShareModel(
                    item.shareInfo.shareUrl,
                    item.shareInfo.shareTitle,
                    item.shareInfo.shareImageUrl,
                    item.shareInfo.shareDescription
                )
            )
        }
        //评论
        mediaInteract.tvMessage.text =
            if (item.commentCount > 0) item.commentCount.toString() else toText(com.welmenia.media.style.R.string.txt_soufa)
        // The label above shows the count only when it is above zero, so a count of 0 shows the
        // txt_soufa string instead; a tap opens the record's details with its jumpContentType, id
        // and title.
        mediaInteract.llMessage.throttleClick {
            startDetails(
                context, jumpType = "2", jumpContentType = item.jumpContentType, jumpId = item.id,
                jumpTitle = item.title
            )
        }
        //点赞
        val helper = LikeUpdateHelper(context, item.id, item.title, contentType)
        // A null likeCount passes null as the initial count; canLike goes to initEvent, and the
        // update helper holds the id, title and contentType for like changes.
        LikeHelper(context, mediaInteract.llLike).apply {
            initView(4, item.isLike, item.likeCount?.toInt(), mediaInteract.ivLike, mediaInteract.tvLikeNum, true)
            initEvent(canLike)
            setUpdateHelper(helper)
        }
        //收藏
        if (showCollect) {
            // The initial label, colour and static icon come from the record; the orange colour
            // and icon mark the collected state.
            isCollected = item.isCollect
            mediaInteract.tvCollect.text = if (isCollected) context.getString(com.welmenia.media.style.R.string.txt_already_colleted) else context.getString(
                com.welmenia.media.style.R.string.txt_collect)
            mediaInteract.tvCollect.setTextColor((if (isCollected) com.welmenia.media.style.R.color.color_E07B0E else com.welmenia.media.style.R.color.app_main_text_color_60).toColorInt())
            mediaInteract.ivCollect.setImageDrawable(
                (if (isCollected) com.welmenia.media.style.R.mipmap.icon_interflow_cllection_orange_sel else com.welmenia.media.style.R.mipmap.icon_interflow_cllection).toDrawable())
            mediaInteract.llCollect.throttleClick {
                // A null title is sent as an empty string; the callback's argument becomes the new
                // isCollected, and the label, colour and icon are redrawn from it.
                DefaultRepository.updateCollectStatus(context, item.id, item.title ?: "", contentType, isCollected){
                    isCollected = it
                    mediaInteract.tvCollect.text = if (isCollected) context.getString(com.welmenia.media.style.R.string.txt_already_colleted) else context.getString(com.welmenia.media.style.R.string.txt_collect)
                    mediaInteract.tvCollect.setTextColor((if (isCollected) com.welmenia.media.style.R.color.color_E07B0E else com.welmenia.media.style.R.color.app_main_text_color_60).toColorInt())
                    mediaInteract.ivCollect.execute("lottie/collect_com.json", isCollected, com.welmenia.media.style.R.mipmap.icon_interflow_cllection)
                    if (isCollected) {
                        // When the new state is collected, the refresh waits for the animation to
                        // end so the row is not rebound while it plays; un-collecting refreshes at
                        // once.
                        mediaInteract.ivCollect.addAnimatorListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                //listView滚动时,延迟刷新
                                adapter?.recyclerViewOrNull?.notifyChanged {
                                    // item.isCollect is written only inside these refresh blocks,
                                    // so with a null adapter or no RecyclerView the record keeps
                                    // its old value while isCollected has changed.
                                    item.isCollect = isCollected
                                    // The payload lets the adapter rebind only this row's
                                    // interaction views instead of the whole item.
                                    adapter.notifyItemChanged(position, "payload_interact")
                                }
                            }
                        })
                    } else {
                        adapter?.recyclerViewOrNull?.notifyChanged {
                            item.isCollect = isCollected
                            adapter.notifyItemChanged(position, "payload_interact")
                        }
                    }

                }
            }
        }
    }
}
