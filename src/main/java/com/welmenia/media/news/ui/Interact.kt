/*
 * Extension functions that bind one list item's interaction row (share, comment, like, collect) to
 * a DataListModel, each called separately when the row is bound. Share and comment only attach
 * throttled click handlers. Like hands the row's views to LikeHelper together with a
 * LikeUpdateHelper. Collect draws the initial state, keeps a local flag that the repository
 * callback updates, and broadcasts the result on the "event_collect" bus channel.
 */
package com.welmenia.media.news.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toDrawable
import com.welmenia.media.extensions.toText
import com.welmenia.media.style.R
import com.welmenia.media.style.api.DefaultRepository
import com.welmenia.media.style.databinding.AppCommonItemInclude3Binding
import com.welmenia.media.style.extensions.execute
import com.welmenia.media.style.model.DataListModel
import com.welmenia.media.style.model.EventCollectModel
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.share.shareContent
import com.welmenia.media.style.widget.superLike.LikeHelper
import com.welmenia.media.style.widget.superLike.LikeUpdateHelper

/**
 * 分享
 * @receiver AppCommonItemInclude3Binding
 * @param context Context
 * @param item DataListModel
 * @param contentType Int
 */
fun AppCommonItemInclude3Binding.share(context: Context, item: DataListModel, contentType: Int) {
    // The share payload is built from the item when the click happens, so it reflects the item's
    // fields at that moment.
    llShare.throttleClick {
        shareContent(context,
            item.jumpId,
            contentType,
            ShareModel(item.shareUrl, item.shareTitle, item.shareImageUrl, item.shareDescription)
        )
    }
}

/**
 * 评论
 * @receiver AppCommonItemInclude3Binding
 * @param item DataListModel
 * @param action Function0<Unit>
 */
fun AppCommonItemInclude3Binding.comment(item: DataListModel, action: () -> Unit) {
    // A null, empty or non-positive count shows the sofa prompt instead of a number: "0" gives the
    // prompt, while "12" is shown as "12".
    tvMessage.text = item.commentsCount?.let {
        if (it.isEmpty()) R.string.txt_grab_the_sofa.toText() else if (it.toInt() > 0) it else R.string.txt_grab_the_sofa.toText()
    } ?: R.string.txt_grab_the_sofa.toText()
    llMessage.throttleClick {
        action.invoke()
    }
}

/**
 * 点赞
 * @receiver AppCommonItemInclude3Binding
 * @param context Context
 * @param item DataListModel
 * @param contentType Int
 */

fun AppCommonItemInclude3Binding.like(context: Context, item: DataListModel, contentType: Int) {

    // The text passed to the update helper is the item's content, falling back to its title when
    // the content is null or empty.
    val updateHelper = LikeUpdateHelper(
        context,
        item.jumpId,
        if (item.content.isNullOrEmpty()) item.title else item.content,
        contentType
    )

    LikeHelper(
        context,
        llLike,
    ).apply {
        // A null likesCount is passed through as a null count rather than zero.
        initView(
            4, item.isLiked, item.likesCount?.toInt(), ivLike, tvLikeNum,
            showLikeText = true
        )
        // Whether tapping can like at all comes from the item's isCanLike.
        initEvent(item.isCanLike)
    }.setUpdateHelper(updateHelper)
}

/**
 * 收藏
 * @receiver AppCommonItemInclude3Binding
 * @param item DataListModel
 * @param contentType Int
 */
fun AppCommonItemInclude3Binding.collect(item: DataListModel, contentType: Int) {
    // A captured var, not the item field, so each later click sends the state set by the previous
    // callback rather than the original item value.
    var isCollect = item.isCollected
    val collectText = if (isCollect) R.string.txt_already_colleted else R.string.txt_collect
    tvCollect.text = collectText.toText()
    tvCollect.setTextColor(if (isCollect) R.color.color_E07B0E.toColorInt() else R.color.app_main_text_color_60.toColorInt())
    ivCollect.setImageDrawable(if (isCollect) R.mipmap.icon_interflow_cllection_orange_sel.toDrawable() else R.mipmap.icon_interflow_cllection.toDrawable())
    llCollect.throttleClick {
        // A null jumpId or title is sent as an empty string.
        DefaultRepository.updateCollectStatus(
            context,
            item.jumpId ?: "",
            item.title ?: "",
            contentType,
            isCollect
        ) {
            // The callback result becomes the new state, which drives the text, colour, icon and
            // the posted event.
            isCollect = it
            val txt = if (it) R.string.txt_already_colleted else R.string.txt_collect
            tvCollect.text = txt.toText()
            tvCollect.setTextColor(if (it) R.color.color_E07B0E.toColorInt() else R.color.app_main_text_color_60.toColorInt())
            ivCollect.execute(
                "lottie/collect_com.json",
                it,
                R.mipmap.icon_interflow_cllection
            )

            // Collecting posts the event only after the collect animation ends. Uncollecting posts
            // it at once.
            if (it) {
                ivCollect.addAnimatorListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        LiveEventBus.get("event_collect", EventCollectModel::class.java).post(
                            EventCollectModel(item.jumpId, isCollect)
                        )
                    }
                })
            } else {
                LiveEventBus.get("event_collect", EventCollectModel::class.java).post(
                    EventCollectModel(item.jumpId, isCollect)
                )
            }
        }
    }
}
