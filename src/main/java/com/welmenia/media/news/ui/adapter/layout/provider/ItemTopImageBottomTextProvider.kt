/*
 * Binds a card with a large image above the title and opens the item's intro page when it is
 * tapped. convert does nothing when the item has no singleModel. Otherwise it sets the title and
 * the shared fields, and loads bigImageUrl with a 3:2 placeholder used for both loading and error.
 * It draws the card background under uiStyle 2 and sets the play button and hot label from the
 * video and live state. Every visibility toggle is written in both directions, so a recycled view
 * never keeps the previous item's state.
 */
package com.welmenia.media.news.ui.adapter.layout.provider

import android.view.View
import androidx.core.view.isVisible
import com.welmenia.media.adapter.BaseComponentItemProvider
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.ui.intro
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.AppCommonItem5Binding
import com.welmenia.media.style.extensions.bind
import com.welmenia.media.style.extensions.isLive
import com.welmenia.media.style.extensions.isViewVideoTime
import com.welmenia.media.style.extensions.itemDrawCardBg
import com.welmenia.media.style.extensions.viewHot
import com.welmenia.media.style.model.ComponentStyleModel

/**
 * 上面是大图，下面是描述描述
 */
class ItemTopImageBottomTextProvider(
    private val columnId: String?,
    private val columnName: String?
) :
    BaseComponentItemProvider<ComponentStyleModel, AppCommonItem5Binding>() {
    override fun convert(
        binding: AppCommonItem5Binding,
        position: Int,
        item: ComponentStyleModel
    ) {
        val singleModel = item.singleModel ?: return
        binding.tvNewsTitle.text = singleModel.title
        binding.itemInclude.bind(singleModel, item.propValue)
        binding.ivNews.loadImage(
            imgUrl = singleModel.bigImageUrl,
            placeholderId = R.mipmap.pic_placeholder_3_2,
            errorId = R.mipmap.pic_placeholder_3_2
        )
        // The card background is applied only when uiStyle equals 2.
        if (MMKVTenantOwner.uiStyle == 2) {
            binding.root.itemDrawCardBg(item, binding.componentDivider)
        }
        // The type tag is hidden on every bind in this layout.
        binding.reType.isVisible = false
        // The play button shows when the duration qualifies for display or the item is live. For
        // example, an item that is live but has no duration still shows it.
        binding.btnPlayer.isVisible = singleModel.videoDuration.isViewVideoTime() || singleModel.liveStatus.isLive()
        // Unlike the text-only row, this card asks viewHot to show the page-view count and passes
        // no width callback.
        binding.hotRoot.viewHot(
            liveStatus = singleModel.liveStatus,
            pageViewsCount = singleModel.pageViewsCount,
            showPageViews = true
        )
    }

    override fun onItemClick(itemView: View, position: Int, item: ComponentStyleModel) {
        val singleModel = item.singleModel ?: return
        singleModel.intro(
            context = itemView.context,
            columnId = columnId,
            columnName = columnName,
        )
    }

    /**
     * Always true, so every item of this type is marked full-span.
     */
    override fun isFullSpanItem(): Boolean {
        return true
    }
}
