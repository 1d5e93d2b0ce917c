/*
 * Binds one social-style feed card from a ComponentStyleModel whose singleModel holds the post,
 * filling in author, time, title, label-prefixed content, media, location and tags. convert picks
 * a media setup by platformItemType. Each setup hides the two media views it does not use, and any
 * unlisted type hides all three. Card taps, taps on the collapsed content and the comment control
 * all open the same details target, carrying the constructor's columnId and columnName plus the
 * post's batchCode. payloadInteract rebinds only share, comment and like, and video cells tie
 * playback to the Lifecycle passed in.
 */
package com.welmenia.media.news.ui.adapter.layout.provider

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Lifecycle
import com.blankj.utilcode.util.SpanUtils
import com.welmenia.media.adapter.BaseComponentItemProvider
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.getActivity
import com.welmenia.media.extensions.layoutParamsCompat
import com.welmenia.media.extensions.setRadius
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorDrawable
import com.welmenia.media.extensions.toText
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.ui.comment
import com.welmenia.media.news.ui.like
import com.welmenia.media.news.ui.share
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.provider.platform.startPlatformLabel
import com.welmenia.media.style.R
import com.welmenia.media.style.common.LazyInitializer
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.databinding.AppCommonItemSocialBinding
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.extensions.itemDrawCardBg
import com.welmenia.media.style.extensions.previewModel
import com.welmenia.media.style.extensions.previewVideo
import com.welmenia.media.style.extensions.showTags
import com.welmenia.media.style.extensions.spannableViewClicked
import com.welmenia.media.style.extensions.spannableViewColor
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.style.model.DataListModel
import com.welmenia.media.style.ui.adapter.NineGridImageAdapter
import com.welmenia.media.style.widget.gsyvideo.GSYVideo
import com.welmenia.media.style.widget.gsyvideo.helper.ItemVideoLifecycleHelper
import com.welmenia.media.style.widget.viewer.ViewerHelper
import com.welmenia.media.theme.SkinTheme

/**
 * When alwaysViewLocationAndInteract is true, the location and interaction rows are always shown,
 * and the showLocation and showInteraction flags are left out of the label jump. isShowTags is
 * handed straight to showTags.
 */
class ItemSocialProvider(
    private val lifecycle: Lifecycle,
    private val columnId: String?,
    private val columnName: String?,
    private val alwaysViewLocationAndInteract: Boolean = false,
    private val isShowTags: Boolean = true
) : BaseComponentItemProvider<ComponentStyleModel, AppCommonItemSocialBinding>() {

    private fun getItemType(data: DataListModel): Int {
        return data.platformItemType
    }

    /**
     * Fills every child view of the row from item.singleModel and item.propValue, then delegates
     * the media area to one of the setup methods below.
     */
    override fun convert(binding: AppCommonItemSocialBinding, position: Int, item: ComponentStyleModel) {
        binding.socialInteractRoot.isVisible = true
        // With no singleModel nothing further is bound, so only the interaction row's visibility
        // is touched.
        val data = item.singleModel ?: return
        with(binding) {
            tvName.text = data.userName
            tvName.setTypeface(tvName.typeface, Typeface.BOLD)
            ivHead.loadImage(data.userHeaderImage, R.mipmap.pic_login_avatar_def, R.mipmap.pic_login_avatar_def)
            // Style 2 lets itemDrawCardBg draw the card background and divider. Any other style
            // resets the divider to a 4dp, full-width strip in spaceColor, so no card margins
            // remain.
            if (MMKVTenantOwner.uiStyle == 2) {
                root.itemDrawCardBg(item, componentDivider)
            } else {
                componentDivider.layoutParams.height = dp2px(4F).toInt()
                componentDivider.background = R.color.spaceColor.toColorDrawable()
                componentDivider.updateLayoutParams<ViewGroup.MarginLayoutParams> { leftMargin = 0; rightMargin = 0 }
            }
            tvTime.text = data.createTime?.formatTime()
            tvTime.setTypeface(tvTime.typeface, Typeface.BOLD)
            tvTitle.setTypeface(tvTitle.typeface, Typeface.BOLD)
            tvTitle.text = data.title
            // Hidden for both a null and an empty title, so no blank line is left above the
            // content.
            tvTitle.isVisible = data.title.isNullOrEmpty().not()
            tvContent.apply {
                // A non-empty label is prefixed as a clickable "#label#" in the theme's primary
                // colour, followed by the body. For example, label "Run" with content "hi" yields
                // "#Run#hi". A null content appends an empty string.
                val content = SpanUtils().apply {
                    if (data.label.isNullOrEmpty().not()) {
                        append("#${data.label}#")
                        setClickSpan(SkinTheme.colorPrimary(), false) {
                            // Opens the label page with jumpType 3 and the label's id, carrying
                            // the component's show flags only when the row is not forced visible.
                            startPlatformLabel {
                                withString("jumpTitle", data.label)
                                withInt("jumpType", 3)
                                withString("labelId", data.labelId)
                                if (!alwaysViewLocationAndInteract) {
                                    withBoolean("showLocation", item.propValue.showLocation)
                                    withBoolean("showInteraction", item.propValue.showInteraction)
                                }
                            }
                        }
                    }
                    append(data.content ?: "")
                }.create()
                // The view hides only when both label and content are empty, since the built text
                // is then empty.
                isVisible = content.isNotEmpty()
                bind(item)
                setContent(content)
                spannableViewColor()
                spannableViewClicked()
                expandString = R.string.all_content.toText()
                // Tapping the expand or contract control navigates to the same details screen as a
                // card tap, using this row's jumpId, title and batchCode.
                setExpandOrContractClickListener({
                    startDetails(
                        context,
                        "2",
                        "29",
                        data.jumpId,
                        jumpTitle = data.title,
                        columnId = columnId,
                        columnName = columnName,
                        batchCode = data.batchCode
                    )
                }, false)
            }
            // 1: video, 2: horizontal image, 3: vertical image, 5: image grid
            when (getItemType(data)) {
                1 -> setupVideo(this, data)
                2 -> setupHorizontalImage(this, data)
                3 -> setupVerticalImage(this, data)
                5 -> setupMultiImage(this, data)
                else -> {
                    videoPlayer.isVisible = false
                    nineGridView.isVisible = false
                    ivOnePic.isVisible = false
                }
            }
            // Runs after the media setup and overrides the early visibility set on the interaction
            // row at the top of this method.
            if (alwaysViewLocationAndInteract) {
                clLocation.isVisible = true
                socialInteractRoot.isVisible = true
            } else {
                clLocation.isVisible = item.propValue.showLocation
                socialInteractRoot.isVisible = item.propValue.showInteraction
            }
            // A null or empty location falls back to "IP " plus attr, so attr "X" shows "IP X".
            tvLocation.text = if (data.location.isNullOrEmpty()) {
                "IP ${data.attr}"
            } else {
                data.location
            }
            // A copy of the tags is passed as a mutable list. Null tags stay null.
            tvTags.showTags(data.tags?.toMutableList(), isShowTags)
        }
    }

    /**
     * Does nothing when the item has no singleModel. Otherwise it opens details with the same
     * fixed type codes used by convert.
     */
    override fun onItemClick(itemView: View, position: Int, item: ComponentStyleModel) {
        item.singleModel?.let {
            startDetails(
                itemView.context,
                jumpType = "2",
                jumpContentType = "29",
                jumpId = it.jumpId,
                jumpTitle = it.title,
                columnId = columnId,
                columnName = columnName,
                batchCode = it.batchCode
            )
        }
    }

    /**
     * Rebinds only the interaction controls, so a payload update can refresh share, comment and
     * like state without running convert. Share and like both get the code 31.
     */
    override fun payloadInteract(binding: AppCommonItemSocialBinding, position: Int, item: ComponentStyleModel) {
        item.singleModel?.let {
            binding.socialInteract.share(context!!, it, 31)
            binding.socialInteract.comment(it) {
                startDetails(
                    context!!,
                    jumpType = "2",
                    jumpContentType = "29",
                    jumpId = it.jumpId,
                    jumpTitle = it.title,
                    columnId = columnId,
                    columnName = columnName,
                    batchCode = it.batchCode
                )
            }
            binding.socialInteract.like(context!!, it, 31)
        }
    }

    /**
     * When videoUrl is null or empty, the player is only hidden and no player is built. Display
     * mode 2 sizes the player horizontally, and every other mode uses the vertical size.
     */
    private fun setupVideo(view: AppCommonItemSocialBinding, data: DataListModel) {
        view.videoPlayer.isVisible = !data.videoUrl.isNullOrEmpty()
        view.nineGridView.isVisible = false
        view.ivOnePic.isVisible = false
        if (!data.videoUrl.isNullOrEmpty()) {
            if (data.platformThumbDisplayMode == 2) {
                view.videoPlayer.layoutParamsCompat(LazyInitializer.viewSizeHorizontal)
            } else {
                view.videoPlayer.layoutParamsCompat(LazyInitializer.viewSizeVertical)
            }
            view.videoPlayer.setRadius(dp2px(4F))
            // Keying the lifecycle helper and the play tag by the same jumpId ties playback
            // control to this post.
            val helper = ItemVideoLifecycleHelper(data.jumpId, view.videoPlayer)
            helper.bindLifecycle(lifecycle)
            view.videoPlayer.setPlayTag(data.jumpId)
            // Builds the player with shotImageUrl as the cover and the post's video URL as its
            // source.
            GSYVideo.initEmptyVideoPlayerWithBuilder(
                context!!, data.shotImageUrl, data.platformThumbDisplayMode
            ) {
                setUrl(data.videoUrl)
            }.build(view.videoPlayer)
            // The preview is attached only when the context resolves to an activity.
            context?.getActivity()?.let { activity ->
                view.videoPlayer.previewVideo(activity, data.shotImageUrl, data.videoUrl)
            }
        }
    }

    /**
     * The grid is filled from accessoryUrls, while the full-screen preview reads accessoryList.
     */
    private fun setupMultiImage(view: AppCommonItemSocialBinding, data: DataListModel) {
        view.nineGridView.isVisible = true
        view.videoPlayer.isVisible = false
        view.ivOnePic.isVisible = false
        view.nineGridView.setAdapter(NineGridImageAdapter(context!!, data.accessoryUrls))
        view.nineGridView.previewModel(context?.getActivity(), data.accessoryList)
    }

    /**
     * Uses the horizontal size and a 4:3 placeholder for both loading and error.
     */
    private fun setupHorizontalImage(view: AppCommonItemSocialBinding, data: DataListModel) {
        view.ivOnePic.isVisible = true
        view.nineGridView.isVisible = false
        view.videoPlayer.isVisible = false
        view.ivOnePic.layoutParamsCompat(LazyInitializer.viewSizeHorizontal)
        view.ivOnePic.loadImage(
            data.singleImageUrl,
            R.mipmap.pic_placeholder_4_3,
            R.mipmap.pic_placeholder_4_3
        )
        // The throttled tap opens the image viewer over accessoryList, or over an empty list when
        // that is null, anchored on the single picture view.
        view.ivOnePic.throttleClick {
            context.getActivity()?.let {
                ViewerHelper.Builder()
                    .imageUrls(data.accessoryList ?: emptyList())
                    .build()
                    .show(it, view.ivOnePic)
            }
        }

    }

    /**
     * Same flow as the horizontal case, but with the vertical size and a 3:4 placeholder.
     */
    private fun setupVerticalImage(view: AppCommonItemSocialBinding, data: DataListModel) {
        view.ivOnePic.isVisible = true
        view.nineGridView.isVisible = false
        view.videoPlayer.isVisible = false
        view.ivOnePic.layoutParamsCompat(LazyInitializer.viewSizeVertical)
        view.ivOnePic.loadImage(
            data.singleImageUrl,
            R.mipmap.pic_placeholder_3_4,
            R.mipmap.pic_placeholder_3_4
        )
        view.ivOnePic.throttleClick {
            context.getActivity()?.let {
                ViewerHelper.Builder()
                    .imageUrls(data.accessoryList ?: emptyList())
                    .build()
                    .show(it, view.ivOnePic)
            }
        }

    }

    /**
     * Makes this card span every column when the list uses a multi-column layout.
     */
    override fun isFullSpanItem() = true

}
