/*
 * Renders a report-type search result into a headline row and opens its details screen on tap.
 * convert fills the author header, time, location, status and tags, then builds one spannable
 * body: an optional clickable "#label#" prefix followed by the content with the constructor's
 * keyword coloured. It then shows at most one media area: a video player, an image grid, or
 * neither. The lifecycle passed in is handed to ItemVideoLifecycleHelper so the player follows the
 * host's lifecycle. Tapping the row and tapping the body's expand control both open the same
 * details screen with the same arguments.
 */
package com.welmenia.media.news.ui.adapter.search

import android.graphics.Typeface
import android.view.View
import androidx.lifecycle.Lifecycle
import com.blankj.utilcode.util.SpanUtils
import com.welmenia.media.adapter.BaseComponentItemProvider
import com.welmenia.media.extensions.getActivity
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.layoutParamsCompat
import com.welmenia.media.extensions.setRadius
import com.welmenia.media.extensions.singleImageSizeCompat
import com.welmenia.media.extensions.toText
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.model.SearchItemModel
import com.welmenia.media.provider.platform.startPlatformLabel
import com.welmenia.media.style.R
import com.welmenia.media.style.common.LazyInitializer
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.databinding.ItemHeadlinesSearchBinding
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.extensions.handleStatusColor
import com.welmenia.media.style.extensions.previewModel
import com.welmenia.media.style.extensions.previewVideo
import com.welmenia.media.style.extensions.showTags
import com.welmenia.media.style.extensions.spannableViewClicked
import com.welmenia.media.style.extensions.spannableViewColor
import com.welmenia.media.style.ui.adapter.NineGridImageAdapter
import com.welmenia.media.style.widget.gsyvideo.GSYVideo
import com.welmenia.media.style.widget.gsyvideo.helper.ItemVideoLifecycleHelper
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.KeywordUtil
import com.welmenia.media.utils.PathUtils

/*
* 上报
* */
class ReportProvider(
    private val keyword: String,
    private val lifecycle: Lifecycle
) : BaseComponentItemProvider<SearchItemModel, ItemHeadlinesSearchBinding>() {

    override fun convert(
        binding: ItemHeadlinesSearchBinding,
        position: Int,
        item: SearchItemModel
    ) {
        //头像
        binding.ivHead.loadImage(
            item.userHeaderImage,
            R.mipmap.pic_login_avatar_def,
            R.mipmap.pic_login_avatar_def
        )
        binding.tvName.text = item.userName
        // Passing the view's current typeface keeps its font family and only forces the bold
        // style; the time line does the same.
        binding.tvName.setTypeface(binding.tvName.typeface, Typeface.BOLD)
        binding.tvTime.text = item.createTime?.formatTime()
        binding.tvTime.setTypeface(binding.tvTime.typeface, Typeface.BOLD)
        // An empty or null location falls back to the IP text, so location "" with attr "X" shows
        // "IP X".
        binding.tvLocation.text =
            if (item.location.isNullOrEmpty()) "IP ${item.attr}" else item.location
        binding.tvStatus.handleStatusColor(
            isVisibleStatus = false,
            showStatus = item.showStatus,
            department = item.groupName
        )
        // Tags are copied into a mutable list, and a null tag list is passed on as null.
        binding.tvTags.showTags(item.tags?.toMutableList())
        // SpanUtils keeps append order, so the label (when present) always comes before the
        // content.
        val utils = SpanUtils()
        if (!item.label.isNullOrEmpty()) {
            utils.append("#${item.label}#")
            // The click span covers only the label text just appended, in the theme's primary
            // colour, with the underline turned off by false.
            utils.setClickSpan(SkinTheme.colorPrimary(), false) {
                startPlatformLabel {
                    withString("jumpTitle", item.label)
                    withInt("jumpType", 2)
                    withString("labelId", item.labelId)
                }
            }
        }
        // The content is appended after the label, with each match of the search keyword coloured.
        utils.append(KeywordUtil.getColorString(item.content, keyword, SkinTheme.colorPrimary()))

        binding.tvContent.bind(item)
        // The text passed here is the spannable built above by utils.create().
        binding.tvContent.setContent(utils.create())
        binding.tvContent.spannableViewColor()
        binding.tvContent.spannableViewClicked()
        binding.tvContent.setExpandString(R.string.all_content.toText())
        // The expand control opens the details screen with the same arguments as onItemClick
        // instead of expanding in place; the !! throws if context is null.
        binding.tvContent.setExpandOrContractClickListener({
            startDetails(
                context!!,
                jumpType = "2",
                jumpContentType = "26",
                jumpId = item.id,
                jumpTitle = item.content,
                batchCode = item.batchCode
            )
        }, false)
        // Video takes precedence, so an item that has both a video URL and attachments shows only
        // the player.
        if (!item.videoUrl.isNullOrEmpty()) {
            //视频
            binding.videoPlayer.visibility = View.VISIBLE
            binding.nineGridView.visibility = View.GONE
            // Mode 2 picks the horizontal size; any other value, including null, falls back to the
            // vertical size.
            if (item.platformThumbDisplayMode == 2) {
                binding.videoPlayer.layoutParamsCompat(LazyInitializer.viewSizeHorizontal)
            } else {
                binding.videoPlayer.layoutParamsCompat(LazyInitializer.viewSizeVertical)
            }
            // The 4dp radius is converted to pixels before it is applied.
            binding.videoPlayer.setRadius(dp2px(4f))
            //生命周期绑定
            ItemVideoLifecycleHelper(item.id, binding.videoPlayer).bindLifecycle(lifecycle)
            // The play tag is set on the view here and again inside the builder, both times to
            // item.id.
            binding.videoPlayer.setPlayTag(item.id)
            // The builder is seeded with the cover image and orientation, and build() applies it
            // to this row's player.
            GSYVideo.initEmptyVideoPlayerWithBuilder(
                context!!,
                item.shotImageUrl,
                item.horizontalOrVertical
            ) {
                setPlayTag(item.id)
                setUrl(PathUtils.absolutePath(item.videoUrl))
                setVideoTitle(item.title)
                // The adapter position is stored with the player alongside the id tag.
                setPlayPosition(position)
            }.build(binding.videoPlayer)
            //预览地址
            context?.getActivity()?.let {
                binding.videoPlayer.previewVideo(it, item.shotImageUrl, item.videoUrl)
            }
        } else if (!item.accessoryList.isNullOrEmpty()) {
            binding.nineGridView.visibility = View.VISIBLE
            binding.videoPlayer.visibility = View.GONE
            // The grid adapter is fed accessoryUrls, while the preview below uses accessoryList.
            binding.nineGridView.setAdapter(NineGridImageAdapter(context!!, item.accessoryUrls))
            if (item.platformThumbDisplayMode == 2) {
                binding.nineGridView.singleImageSizeCompat(LazyInitializer.viewSizeHorizontal)
            } else {
                binding.nineGridView.singleImageSizeCompat(LazyInitializer.viewSizeVertical)
            }
            binding.nineGridView.previewModel(context?.getActivity(), item.accessoryList)
        } else {
            // Each branch sets both visibilities explicitly, so a recycled row never keeps media
            // shown for an earlier item.
            binding.nineGridView.visibility = View.GONE
            binding.videoPlayer.visibility = View.GONE
        }
    }


    /**
     * A row tap uses the item view's own context, so unlike the expand listener it needs no null
     * assertion.
     */
    override fun onItemClick(itemView: View, position: Int, item: SearchItemModel) {
        startDetails(
            itemView.context,
            jumpType = "2",
            jumpContentType = "26",
            jumpId = item.id,
            jumpTitle = item.content,
            batchCode = item.batchCode
        )
    }

}
