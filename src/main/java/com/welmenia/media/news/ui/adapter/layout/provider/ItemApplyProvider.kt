/*
 * Binds one appeal row from the item's singleModel: avatar, bold name, formatted time, styled
 * content, location and handling status, then a video player, an image grid or neither. A video
 * takes priority over attachments. The video player's lifecycle helper is tied to the lifecycle
 * passed in, and tapping the row opens the model through intro with this provider's column.
 */
package com.welmenia.media.news.ui.adapter.layout.provider

import android.graphics.Typeface
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import com.welmenia.media.adapter.BaseComponentItemProvider
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.getActivity
import com.welmenia.media.extensions.layoutParamsCompat
import com.welmenia.media.extensions.setRadius
import com.welmenia.media.extensions.singleImageSizeCompat
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.ui.intro
import com.welmenia.media.news.ui.setApplySpan
import com.welmenia.media.style.R
import com.welmenia.media.style.common.LazyInitializer
import com.welmenia.media.style.databinding.ItemHeadlinesSearchBinding
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.extensions.handleStatusColor
import com.welmenia.media.style.extensions.previewModel
import com.welmenia.media.style.extensions.previewVideo
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.style.ui.adapter.NineGridImageAdapter
import com.welmenia.media.style.widget.gsyvideo.GSYVideo
import com.welmenia.media.style.widget.gsyvideo.helper.ItemVideoLifecycleHelper
import com.welmenia.media.utils.PathUtils

/**
 * 诉求（报料）列表条目：头像、昵称、内容、位置、办理状态与图片或视频
 */
class ItemApplyProvider(
    private val lifecycle: Lifecycle,
    private val columnId: String?,
    private val columnName: String?
) : BaseComponentItemProvider<ComponentStyleModel, ItemHeadlinesSearchBinding>() {

    override fun convert(binding: ItemHeadlinesSearchBinding, position: Int, item: ComponentStyleModel) {
        // Returns without binding when singleModel is null.
        val data = item.singleModel ?: return
        binding.ivHead.loadImage(data.userHeaderImage, R.mipmap.pic_login_avatar_def, R.mipmap.pic_login_avatar_def)
        binding.tvName.text = data.userName
        // Keeps the current typeface and makes it bold.
        binding.tvName.setTypeface(binding.tvName.typeface, Typeface.BOLD)
        binding.tvTime.text = data.createTime?.formatTime()
        binding.tvContent.setApplySpan(item)
        // The location and status block hides only when location is empty and handleStatus is
        // null. For example, a null location with a non-null handleStatus keeps the block visible
        // and hides only the location line.
        binding.rootApply.isVisible = !(data.location.isNullOrEmpty() && data.handleStatus == null)
        binding.rootLocation.isVisible = !data.location.isNullOrEmpty()
        binding.tvLocation.text = data.location
        binding.tvStatus.handleStatusColor(true, data.showStatus, data.groupName, true)
        val context = binding.root.context
        val activity = context.getActivity()
        // Branches in order: a non-empty videoUrl shows the player and hides the grid; otherwise
        // non-empty accessoryList shows the grid; otherwise both are hidden.
        if (!data.videoUrl.isNullOrEmpty()) {
            binding.videoPlayer.isVisible = true
            binding.nineGridView.isGone = true
            // platformThumbDisplayMode 2 picks the horizontal size; any other value, null
            // included, picks the vertical size. The grid branch uses the same rule.
            binding.videoPlayer.layoutParamsCompat(
                if (data.platformThumbDisplayMode == 2) LazyInitializer.viewSizeHorizontal else LazyInitializer.viewSizeVertical
            )
            binding.videoPlayer.setRadius(4F.dp2px())
            // Ties this player, keyed by jumpId, to the lifecycle given to the provider.
            ItemVideoLifecycleHelper(data.jumpId, binding.videoPlayer).bindLifecycle(lifecycle)
            GSYVideo.initEmptyVideoPlayerWithBuilder(
                context, data.shotImageUrl, data.horizontalOrVertical?.toIntOrNull() ?: 0
            ) {
                setPlayTag(data.jumpId)
                setUrl(PathUtils.absolutePath(data.videoUrl))
                setVideoTitle(data.title)
                setPlayPosition(position)
            }.build(binding.videoPlayer)
            // Sets up previewing of the video with its shot image, using the activity found from
            // the row's context.
            binding.videoPlayer.previewVideo(activity, data.shotImageUrl, data.videoUrl)
        } else if (!data.accessoryList.isNullOrEmpty()) {
            binding.nineGridView.isVisible = true
            binding.videoPlayer.isGone = true
            // Each bind makes a new grid adapter over accessoryUrls. The preview setup below uses
            // accessoryList instead.
            binding.nineGridView.adapter = NineGridImageAdapter(context, data.accessoryUrls)
            binding.nineGridView.singleImageSizeCompat(
                if (data.platformThumbDisplayMode == 2) LazyInitializer.viewSizeHorizontal else LazyInitializer.viewSizeVertical
            )
            binding.nineGridView.previewModel(activity, data.accessoryList)
        } else {
            binding.nineGridView.isGone = true
            binding.videoPlayer.isGone = true
        }
    }

    /**
     * Passes singleModel as is, even when null.
     */
    override fun onItemClick(itemView: View, position: Int, item: ComponentStyleModel) {
        item.singleModel.intro(itemView.context, columnId, columnName)
    }

    /**
     * Reports the row as full span.
     */
    override fun isFullSpanItem() = true
}
