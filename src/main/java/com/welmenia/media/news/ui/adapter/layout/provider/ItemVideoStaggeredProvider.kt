/*
 * Binds a staggered-grid video card from the item's single model and, on tap, opens the
 * short-video screen with that content's identifiers and the column given to the constructor. Both
 * convert and onItemClick do nothing when the single model is null.
 */
package com.welmenia.media.news.ui.adapter.layout.provider

import android.view.View
import androidx.core.view.isVisible
import com.welmenia.media.adapter.BaseComponentItemProvider
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.provider.video.startTikTok
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.ItemVideoStaggerBinding
import com.welmenia.media.style.extensions.CornersRadius
import com.welmenia.media.style.extensions.drawableBackground
import com.welmenia.media.style.extensions.formatNumberCompat
import com.welmenia.media.style.model.ComponentStyleModel

class ItemVideoStaggeredProvider(
    private val columnId: String?,
    private val columnName: String?
) : BaseComponentItemProvider<ComponentStyleModel, ItemVideoStaggerBinding>() {

    override fun convert(holder: ItemVideoStaggerBinding, position: Int, item: ComponentStyleModel) {
        item.singleModel?.let { style ->
            holder.ivPic.loadImage(
                style.minImageUrl,
                R.mipmap.pic_placeholder_16_9,
                R.mipmap.pic_placeholder_16_9
            )
            // Thumbnail display mode 2 selects ratio type 3, and any other value selects ratio
            // type 2.
            if (style.commonThumbDisplayMode == 2) {
                holder.ivPic.setRatioType(3)
            } else {
                holder.ivPic.setRatioType(2)
            }
            // The pin badge gets 4dp rounded corners and is visible only for pinned content.
            holder.tvTop.drawableBackground(cornersRadius = CornersRadius(4f))
            holder.tvTop.isVisible = style.isTop
            holder.tvContent.text = style.title
            holder.tvName.text = style.author
            // The view count is shown through formatNumberCompat, not as a raw number.
            holder.tvDoup.text = style.pageViewsCount.formatNumberCompat()
        }
    }

    override fun onItemClick(
        itemView: View,
        position: Int,
        item: ComponentStyleModel
    ) {
        val style = item.singleModel ?: return
        // The content type is fixed at 2, and the column id and name are passed through even when
        // null.
        startTikTok {
            withString("jumpId", style.jumpId)
            withString("nodeComponentContentId", style.nodeComponentContentId)
            withString("jumpTitle", style.title)
            withString("columnId", columnId)
            withString("columnName", columnName)
            withInt("contentType", 2)
        }
    }
}
