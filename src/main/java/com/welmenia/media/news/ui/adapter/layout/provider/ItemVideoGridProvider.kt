/*
 * Binds a video tile and, on tap, starts the short-video screen through startTikTok. convert loads
 * minImageUrl with a 3:4 placeholder and fixes the image ratio type. It styles and toggles the
 * pinned tag and fills in the title, author and formatted page-view count. The click path differs
 * from the other providers here: it passes ids, title and column data as extras instead of calling
 * intro. isFullSpanItem is not overridden in this class.
 */
package com.welmenia.media.news.ui.adapter.layout.provider

import android.view.View
import androidx.core.view.isVisible
import com.welmenia.media.adapter.BaseComponentItemProvider
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.provider.video.startTikTok
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.ItemVideoRectangleBinding
import com.welmenia.media.style.extensions.CornersRadius
import com.welmenia.media.style.extensions.drawableBackground
import com.welmenia.media.style.extensions.formatNumberCompat
import com.welmenia.media.style.model.ComponentStyleModel

class ItemVideoGridProvider(
    val columnId: String?,
    val columnName: String?,
) : BaseComponentItemProvider<ComponentStyleModel, ItemVideoRectangleBinding>() {
    override fun convert(
        binding: ItemVideoRectangleBinding,
        position: Int,
        item: ComponentStyleModel
    ) {
        val singleModel = item.singleModel ?: return
        binding.ivPic.loadImage(
            imgUrl = singleModel.minImageUrl,
            placeholderId = R.mipmap.pic_placeholder_3_4,
            errorId = R.mipmap.pic_placeholder_3_4
        )
        binding.ivPic.setRatioType(2)
        // The pinned tag's background is drawn with a 4f corner radius on each bind.
        binding.tvTop.drawableBackground(cornersRadius = CornersRadius(4f))
        // The pinned tag is shown only when isTop is true and is explicitly hidden otherwise, so
        // recycled tiles reset.
        binding.tvTop.isVisible = singleModel.isTop
        binding.tvContent.text = singleModel.title
        binding.tvName.text = singleModel.author
        // Page views are passed through formatNumberCompat before display rather than shown raw.
        binding.tvDoup.text = singleModel.pageViewsCount.formatNumberCompat()
    }

    override fun onItemClick(itemView: View, position: Int, item: ComponentStyleModel) {
        val singleModel = item.singleModel ?: return
        // Without a singleModel the tap does nothing. Otherwise the builder block attaches the
        // extras below before the screen starts.
        startTikTok {
            withString("jumpId", singleModel.jumpId)
            withString("nodeComponentContentId", singleModel.nodeComponentContentId)
            withString("jumpTitle", singleModel.title)
            withString("columnId", columnId)
            withString("columnName", columnName)
            // The content type is always sent as the constant 2, whatever the item holds.
            withInt("contentType", 2)
        }
    }
}
