/*
 * Binds circle post rows: author, time, status, optional title, content with a clickable "#label#"
 * prefix, media, location, tags, and an interaction bar with comment count, share and like. The
 * constructor flags decide whether label taps navigate, whether rows belong to the current user,
 * and whether the location and interaction rows are shown. canSeeDetailOrOperate(showStatus,
 * isMine) gates the detail screen, label navigation and liking. Likes post an EventLikeModel on
 * the "like_done" bus.
 */
package com.welmenia.media.platform.ui.adapter

import android.graphics.Typeface
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.blankj.utilcode.util.SpanUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.adapter.BaseBindingAdapter3
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toText
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.platform.R
import com.welmenia.media.platform.model.PlatformDetailModel
import com.welmenia.media.provider.platform.startPlatformLabel
import com.welmenia.media.provider.platform.startSocialDetail
import com.welmenia.media.style.databinding.AppCommonItemSocialBinding
import com.welmenia.media.style.extensions.canSeeDetailOrOperate
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.extensions.handleStatusColor
import com.welmenia.media.style.extensions.showTags
import com.welmenia.media.style.extensions.spannableViewClicked
import com.welmenia.media.style.extensions.spannableViewColor
import com.welmenia.media.style.model.EventLikeModel
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.share.shareContent
import com.welmenia.media.style.utils.ApplyLikeHelper
import com.welmenia.media.theme.SkinTheme

/**
 * 圈子列表；showLocation、showInteraction 控制位置行和互动行是否显示
 */
class SocialAdapter(
    private val activity: FragmentActivity,
    private val lifecycle: Lifecycle,
    private val isClickLabel: Boolean,
    private val isMine: Boolean,
    private val showLocation: Boolean,
    private val showInteraction: Boolean
) : BaseBindingAdapter3<PlatformDetailModel, AppCommonItemSocialBinding>(R.layout.app_common_item_social) {

    init {
        // getItemOrNull makes a click on a position with no item a no-op.
        setOnItemClickListener { _, _, position -> getItemOrNull(position)?.let { openDetail(it) } }
    }

    override fun convert(binding: AppCommonItemSocialBinding, position: Int, item: PlatformDetailModel) {
        val canOperate = canSeeDetailOrOperate(item.showStatus, isMine)
        binding.ivHead.loadImage(item.userHeaderImage, R.mipmap.pic_login_avatar_def, R.mipmap.pic_login_avatar_def)
        binding.tvName.text = item.userName
        binding.tvName.setTypeface(binding.tvName.typeface, Typeface.BOLD)
        binding.tvTime.text = item.createTime?.formatTime()
        binding.tvStatus.handleStatusColor(isMine, item.showStatus, item.groupName)
        // The title is hidden when null or empty, but its text is still set on every bind so a
        // recycled row never shows an old title.
        binding.tvTitle.isVisible = !item.title.isNullOrEmpty()
        binding.tvTitle.text = item.title
        val content = SpanUtils().apply {
            if (!item.label.isNullOrEmpty()) {
                // The label page is opened with jumpType 3 and with this adapter's showLocation
                // and showInteraction, so it lays out its rows the same way.
                append("#${item.label}#")
                setClickSpan(SkinTheme.colorPrimary(), false) {
                    if (isClickLabel && canOperate) {
                        startPlatformLabel {
                            withString("jumpTitle", item.label)
                            withInt("jumpType", 3)
                            withString("labelId", item.labelId)
                            withBoolean("showLocation", showLocation)
                            withBoolean("showInteraction", showInteraction)
                        }
                    }
                }
            }
            // Null content adds nothing, so a post with only a label shows "#label#" on its own.
            append(item.content ?: "")
        }.create()
        // The content view is hidden only when there is neither a label nor content, since a label
        // alone already yields "#label#".
        binding.tvContent.isVisible = content.isNotEmpty()
        binding.tvContent.bind(item)
        binding.tvContent.setContent(content)
        binding.tvContent.spannableViewColor()
        binding.tvContent.spannableViewClicked()
        binding.tvContent.setExpandString(R.string.all_content.toText())
        // The expand link opens the detail screen through the same gate as a row click.
        binding.tvContent.setExpandOrContractClickListener({ openDetail(item) }, false)
        bindPlatformMedia(activity, lifecycle, item, position, binding.videoPlayer, binding.nineGridView, binding.ivOnePic)
        // The location row's visibility follows the adapter flag, while its text is filled in
        // either way: location when non-empty, otherwise "IP " plus attr.
        binding.clLocation.isVisible = showLocation
        binding.tvLocation.text = if (item.location.isNullOrEmpty()) "IP ${item.attr}" else item.location
        binding.tvTags.showTags(item.tags)
        // When showInteraction is false, the whole bar is hidden, but its listeners and like
        // helper below are still bound.
        binding.socialInteractRoot.isVisible = showInteraction
        binding.socialInteract.apply {
            // The collect button is always hidden in this bar.
            llCollect.isVisible = false
            // A null count is shown as "0".
            tvMessage.text = item.commentCount ?: "0"
            llMessage.throttleClick { openDetail(item) }
            llShare.throttleClick {
                // Share uses code 31, the same code passed to ApplyLikeHelper below, with each
                // share field null when shareInfo is missing.
                shareContent(
                    activity, item.id, 31, ShareModel(
                        item.shareInfo?.shareUrl,
                        item.shareInfo?.shareTitle,
                        item.shareInfo?.shareImageUrl,
                        item.shareInfo?.shareDescription
                    )
                )
            }
            // Liking is enabled by canOperate and isCanLike together, and the helper's result is
            // posted to "like_done".
            ApplyLikeHelper(
                activity, item.id, item.content, 31, item.isLike, item.likeCount,
                llLike, ivLike, tvLikeNum, canOperate, item.isCanLike
            ).build { LiveEventBus.get("like_done", EventLikeModel::class.java).post(it) }
        }
    }

    private fun openDetail(item: PlatformDetailModel) {
        // The same visibility gate as the row and label actions; rejected items stay in the list.
        if (!canSeeDetailOrOperate(item.showStatus, isMine)) return
        startSocialDetail {
            withString("jumpId", item.id)
            withBoolean("isMine", isMine)
        }
    }
}
