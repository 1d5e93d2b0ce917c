/*
 * Binds a full-width list row that plays a video inline, shows interaction buttons and, under UI
 * style 2, draws the row as one segment of a rounded card group. convert lays out the interaction
 * bar and the card shape first. It then hides the player and stops if there is no single model or
 * no activity. Otherwise it loads the cover, builds the player options, hands them to an
 * ItemFullVideoHelper bound to the owner's lifecycle and wires the share button. payloadInteract
 * rebinds only the share, comment, like and collect controls from the same single model.
 */
package com.welmenia.media.news.ui.adapter.layout.provider

import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.LifecycleOwner
import com.welmenia.media.adapter.BaseComponentItemProvider
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.getActivity
import com.welmenia.media.extensions.setPaddingEndCompat
import com.welmenia.media.extensions.setPaddingStartCompat
import com.welmenia.media.extensions.setRadius
import com.welmenia.media.extensions.toDrawableNotNull
import com.welmenia.media.news.R
import com.welmenia.media.news.ui.collect
import com.welmenia.media.news.ui.comment
import com.welmenia.media.news.ui.intro
import com.welmenia.media.news.ui.like
import com.welmenia.media.news.ui.share
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.share.shareTiktok
import com.welmenia.media.style.databinding.ListVideoItemNormalBinding
import com.welmenia.media.style.widget.gsyvideo.GSYVideo
import com.welmenia.media.style.widget.gsyvideo.helper.ItemFullVideoHelper
import com.welmenia.media.utils.PathUtils

class ItemVideoHorizontalProvider(
    private val owner: LifecycleOwner,
    private val columnId: String?,
    private val columnName: String?
) : BaseComponentItemProvider<ComponentStyleModel, ListVideoItemNormalBinding>() {

    /**
     * Picks the card background from the row's position in its group. For a three-row group, row
     * one takes the top-corner branch, row two the white middle branch and row three the
     * bottom-corner branch. A lone row gets the all-corner background.
     */
    override fun convert(holder: ListVideoItemNormalBinding, position: Int, item: ComponentStyleModel) {
        with(holder) {
            mediaInteractRoot.visibility = View.VISIBLE
            mediaInteract.llCollect.visibility = View.VISIBLE
            mediaInteract.llShare.setPaddingStartCompat(16f.dp2px().toInt())
            mediaInteract.llLike.setPaddingEndCompat(16f.dp2px().toInt())
            // UI style 2 lays the item out as a card
            if (MMKVTenantOwner.uiStyle == 2) {
                // The player gets 4dp corners, 16dp side margins and a fixed 183dp height inside
                // the card.
                videoPlayer.setRadius(4f.dp2px())
                videoPlayer.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    leftMargin = 16f.dp2px().toInt()
                    rightMargin = 16f.dp2px().toInt()
                    height = 183f.dp2px().toInt()
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                }
                val rootParams = root.layoutParams as ViewGroup.MarginLayoutParams
                rootParams.leftMargin = 8f.dp2px().toInt()
                rootParams.rightMargin = 8f.dp2px().toInt()
                rootParams.topMargin = 0f.dp2px().toInt()
                val singleStyle = item.singleModel
                // A row counts as first or last when either the single model or the wrapping item
                // carries the flag, so both sources have to be clear for the middle branch to
                // apply.
                val isFirst = (singleStyle?.firstItem ?: false) || item.firstItem
                val isLast = (singleStyle?.lastItem ?: false) || item.lastItem
                if (isFirst && isLast) {
                    // The divider is hidden on the only row of a group, since no row in the same
                    // card follows it.
                    holder.componentDivider.visibility = View.INVISIBLE
                    root.background = R.drawable.bg_corner_card_all_selector.toDrawableNotNull()
                    root.setPadding(
                        -6f.dp2px().toInt(),
                        12f.dp2px().toInt(),
                        -6f.dp2px().toInt(),
                        4f.dp2px().toInt()
                    )
                    // Only rows that end a group get 4dp bottom padding and an 8dp bottom margin,
                    // which leaves a gap before the next component.
                    rootParams.bottomMargin = 8f.dp2px().toInt()
                } else if (isFirst) {
                    // The divider shows only when another row of the same card follows, with 12dp
                    // above it.
                    holder.componentDivider.visibility = View.VISIBLE
                    root.background = R.drawable.bg_corner_card_top_selector.toDrawableNotNull()
                    root.setPadding(
                        -6f.dp2px().toInt(),
                        12f.dp2px().toInt(),
                        -6f.dp2px().toInt(),
                        0
                    )
                    rootParams.bottomMargin = 0f.dp2px().toInt()
                    (componentDivider.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                        12f.dp2px().toInt()
                } else if (isLast) {
                    holder.componentDivider.visibility = View.INVISIBLE
                    root.background = R.drawable.bg_corner_card_bottom_selector.toDrawableNotNull()
                    root.setPadding(
                        -6f.dp2px().toInt(),
                        12f.dp2px().toInt(),
                        -6f.dp2px().toInt(),
                        4f.dp2px().toInt()
                    )
                    rootParams.bottomMargin = 8f.dp2px().toInt()
                } else {
                    holder.componentDivider.visibility = View.VISIBLE
                    root.background = R.drawable.bg_corner_card_all_white_selector.toDrawableNotNull()
                    root.setPadding(
                        -6f.dp2px().toInt(),
                        12f.dp2px().toInt(),
                        -6f.dp2px().toInt(),
                        0
                    )
                    rootParams.bottomMargin = 0f.dp2px().toInt()
                    (componentDivider.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                        12f.dp2px().toInt()
                }
            } else {
                // Outside card style the divider is always hidden and the root keeps its existing
                // margins and background.
                holder.componentDivider.visibility = View.INVISIBLE
            }
            val style = item.singleModel
            val activity = context?.getActivity()
            // The card layout above has already been applied at this point, so a row without a
            // model or activity still keeps its card shape with the player gone.
            if (style == null || activity == null) {
                videoPlayer.visibility = View.GONE
                return
            }
            videoPlayer.visibility = View.VISIBLE
            videoPlayer.loadCoverImage(style.minImageUrl, R.mipmap.pic_placeholder_16_9)
            // The play tag and play position come from the row's jumpId and adapter position, and
            // the media path is made absolute first.
            val videoOption = GSYVideo.initCommonsVideoPlayerWithBuilder {
                setUrl(PathUtils.absolutePath(style.mediaUrl))
                setVideoTitle(style.title)
                setPlayTag(style.jumpId)
                setPlayPosition(position)
            }
            // A new helper is created on every bind, tied to the owner's lifecycle and then
            // switched into builder mode with the options above.
            val itemVideoHelper = ItemFullVideoHelper(
                activity = activity,
                jumpId = style.jumpId,
                jumpTitle = style.title,
                standardGSYVideoPlayer = holder.videoPlayer,
                videoOption = videoOption
            )
            itemVideoHelper.bindLifecycle(owner)
            itemVideoHelper.initVideoBuilderMode()
            // Sharing from the player uses content type 2 and falls back to an empty content id
            // when jumpId is null.
            videoPlayer.setShareCallback {
                shareTiktok(
                    context!!,
                    contentId = style.jumpId ?: "",
                    contentType = 2,
                    shareData = ShareModel(
                        shareUrl = style.shareUrl,
                        shareTitle = style.shareTitle,
                        shareImageUrl = style.shareImageUrl,
                        shareDescription = style.shareDescription
                    )
                )
            }
        }
    }


    /**
     * Does nothing when the single model is null. A comment tap opens the intro screen with this
     * provider's column id and name.
     */
    override fun payloadInteract(holder: ListVideoItemNormalBinding, position: Int, item: ComponentStyleModel) {
        item.singleModel?.let { style ->
            holder.mediaInteract.share(context!!, style, 2)
            holder.mediaInteract.comment(style) {
                style.intro(context!!, columnId, columnName)
            }
            holder.mediaInteract.like(context!!, style, 2)
            holder.mediaInteract.collect(style, 2)
        }
    }

    /**
     * Makes the row span every column of the layout.
     */
    override fun isFullSpanItem(): Boolean {
        return true
    }

}
