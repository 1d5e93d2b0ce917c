/*
 * Renders a list of appeals and sends taps to a detail screen, gated by the item's showStatus and
 * whether the list shows the user's own appeals. ApplyAdapter passes each row to the bindView
 * extension together with a callback that opens the detail. bindView fills the avatar, name and
 * time, and builds one span from the label, title and content. It sets location and status, and
 * under uiStyle 2 reshapes each row as part of a grouped card using the item's firstItem/lastItem
 * flags. thumbs wires the like button through ApplyLikeHelper and posts each like result on the
 * "like_done" event.
 */
package com.welmenia.media.platform.ui.adapter

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.SpanUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.adapter.BaseBindingAdapter3
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.toColorDrawable
import com.welmenia.media.extensions.toDrawableNotNull
import com.welmenia.media.extensions.toText
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.platform.R
import com.welmenia.media.platform.model.PlatformDetailModel
import com.welmenia.media.provider.platform.startPlatformApplyDetail
import com.welmenia.media.provider.platform.startPlatformLabel
import com.welmenia.media.style.databinding.PlatformApplyItemBinding
import com.welmenia.media.style.extensions.canSeeDetailOrOperate
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.extensions.handleStatusColor
import com.welmenia.media.style.extensions.myApplyCanThumbUp
import com.welmenia.media.style.extensions.spannableViewClicked
import com.welmenia.media.style.extensions.spannableViewColor
import com.welmenia.media.style.model.EventLikeModel
import com.welmenia.media.style.utils.ApplyLikeHelper
import com.welmenia.media.theme.SkinTheme

/**
 * 诉求列表；isMine 为我的诉求，isClickLabel 为点击话题可进入话题页
 */
class ApplyAdapter(
    private val activity: FragmentActivity,
    private val isClickLabel: Boolean,
    private val isMine: Boolean
) : BaseBindingAdapter3<PlatformDetailModel, PlatformApplyItemBinding>(R.layout.platform_apply_item) {

    /**
     * A stale position yields null from getItemOrNull, so the click is ignored; row clicks and
     * content taps both end in openDetail.
     */
    init {
        setOnItemClickListener { _, _, position -> getItemOrNull(position)?.let { openDetail(it) } }
    }

    /**
     * The callback ignores its position argument and opens the item captured here.
     */
    override fun convert(binding: PlatformApplyItemBinding, position: Int, item: PlatformDetailModel) {
        binding.bindView(activity, isClickLabel, isMine, item, position) { openDetail(item) }
    }

    /**
     * Returns without any feedback when the status does not allow viewing in this list mode;
     * otherwise passes the item id and isMine to the detail screen.
     */
    private fun openDetail(item: PlatformDetailModel) {
        if (!canSeeDetailOrOperate(item.showStatus, isMine)) return
        startPlatformApplyDetail {
            withString("jumpId", item.id)
            withBoolean("isMine", isMine)
        }
    }
}

/**
 * isMyApply is used in every permission check below; action receives position when the content
 * text is tapped on a viewable item.
 */
fun PlatformApplyItemBinding.bindView(
    activity: FragmentActivity,
    isClickLabel: Boolean,
    isMyApply: Boolean,
    item: PlatformDetailModel,
    position: Int,
    action: (position: Int) -> Unit) {
    ivHead.loadImage(
        imgUrl = item.userHeaderImage,
        placeholderId = R.mipmap.pic_login_avatar_def,
        errorId = R.mipmap.pic_login_avatar_def
    )
    tvName.text = item.userName
    tvName.setTypeface(tvName.typeface, Typeface.BOLD)
    tvTime.text = item.createTime.formatTime()

    //去掉paddingHorizontal
    if (MMKVTenantOwner.uiStyle == 2){
        // This block runs only for tenant uiStyle 2, and params is the root's own layout params
        // object, changed in place.
        val params = root.layoutParams as ViewGroup.MarginLayoutParams
        val firstItem = item.firstItem
        val lastItem = item.lastItem
        params.leftMargin = 8f.dp2px().toInt()
        params.rightMargin = 8f.dp2px().toInt()
        root.setPadding(-6f.dp2px().toInt(),4f.dp2px().toInt(),-6f.dp2px().toInt(),0)
        componentDivider.layoutParams.height = 0.5f.dp2px().toInt()
        componentDivider.background = toColorDrawable(R.color.lineColor)
        componentDivider.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = 12f.dp2px().toInt()
            leftMargin = 16f.dp2px().toInt()
            rightMargin = 16f.dp2px().toInt()
        }
        when{
            // Cases are tested in order, so a single-row group (first and last) gets the fully
            // rounded card, a hidden divider and an 8dp gap before the first-only or last-only
            // cases are reached.
            firstItem&&lastItem ->{
                componentDivider.visibility =  View.INVISIBLE
                root.background = toDrawableNotNull(com.welmenia.media.style.R.drawable.bg_corner_card_all_selector)
                params.bottomMargin = 8f.dp2px().toInt()
            }
            // A group's top row uses the top-rounded card with a visible divider and no bottom
            // gap, so it joins the row below.
            firstItem->{
                componentDivider.visibility =  View.VISIBLE
                root.background = toDrawableNotNull(com.welmenia.media.style.R.drawable.bg_corner_card_top_selector)
                params.bottomMargin = 0f.dp2px().toInt()
            }
            // A group's bottom row uses the bottom-rounded card, hides the divider and leaves an
            // 8dp gap.
            lastItem->{
                componentDivider.visibility =  View.INVISIBLE
                root.background = toDrawableNotNull(com.welmenia.media.style.R.drawable.bg_corner_card_bottom_selector)
                params.bottomMargin = 8f.dp2px().toInt()
            }
            else->{
                // A middle row uses the square white card with a divider and no gap.
                componentDivider.visibility =  View.VISIBLE
                root.background = toDrawableNotNull(com.welmenia.media.style.R.drawable.bg_corner_card_all_white_selector)
                params.bottomMargin = 0f.dp2px().toInt()
            }
        }
    }

    // SpanUtils applies setClickSpan and setBold to the last appended segment. For example, label
    // "Roads", title "Potholes" and content "Fix" give "#Roads#【Potholes】Fix", with only "#Roads#"
    // clickable and only the title bold.
    val utils = SpanUtils()
    when{
        !item.label.isNullOrEmpty()->{
            utils.append("#${item.label}#")
            utils.setClickSpan(SkinTheme.colorPrimary(), false) {
                // In lists built with isClickLabel false the label is colored but tapping it does
                // nothing.
                if (!isClickLabel) {
                    return@setClickSpan
                }
                // The label page opens only for viewable items, with the label text as title,
                // jumpType 1 and the labelId.
                if (canSeeDetailOrOperate(item.showStatus, isMyApply)){
                    startPlatformLabel {
                        withString("jumpTitle",item.label)
                        withInt("jumpType",1)
                        withString("labelId",item.labelId)
                    }
                }
            }
        }
    }
    when{
        !item.title.isNullOrEmpty()->{
            utils.append("【${item.title}】")
            utils.setBold()
        }
    }
    // Null content appends an empty string, so label and title still render.
    utils.append(item.content?:"")
    val spanned = utils.create()
    tvContent.bind(item)
    tvContent.setContent(spanned)
    tvContent.spannableViewColor()
    tvContent.spannableViewClicked()
    tvContent.setExpandString(R.string.all_content.toText())
    tvContent.setExpandOrContractClickListener({
        // Expand or contract taps open the detail only when the item may be seen.
        if (canSeeDetailOrOperate(item.showStatus, isMyApply)){
            action.invoke(position)
        }
    },false)

    thumbs(activity, item, isMyApply)

    // An empty location falls back to "IP " plus attr, e.g. attr "Beijing" shows "IP Beijing".
    tvLocation.text = if(item.location.isNullOrEmpty()) "IP ${item.attr}" else item.location
    // Visibility follows handleStatus, while the color comes from showStatus and groupName.
    tvStatus.isVisible = !item.handleStatus.isNullOrEmpty()
    tvStatus.handleStatusColor(true, item.showStatus, item.groupName, true)
    // The whole row is disabled for items the user may not view.
    liAll.isEnabled = canSeeDetailOrOperate(item.showStatus, isMyApply)
    // The like area is hidden only in the own-appeals list when myApplyCanThumbUp rejects the
    // status, and is shown in all other lists.
    llFollow.isGone =  isMyApply&&!myApplyCanThumbUp(item.showStatus)
}

fun PlatformApplyItemBinding.thumbs(activity: FragmentActivity, item: PlatformDetailModel, isMyApply: Boolean) {

    activity.let {
        // The helper takes the initial like state and count from the item, and canOperate uses the
        // same check as the row. Each like result is posted on "like_done" for any observer.
        ApplyLikeHelper(
            activity = it,
            contentId = item.id,
            sourceName = item.content,
            contentType = 4,
            isLike = item.isLike,
            likeCount = item.likeCount,
            likeClickRootView = llFollow,
            animImageView = ivFollow,
            numTextView = tvFollowNum,
            canOperate = canSeeDetailOrOperate(item.showStatus, isMyApply),
            canLike = item.isCanLike
        ).build {l->
            LiveEventBus.get("like_done", EventLikeModel::class.java).post(l)
        }
    }

}
