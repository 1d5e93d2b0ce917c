/*
 * Binds a full-width news item from item.singleModel: title, the shared include bound with
 * propValue, and a big image with a 3:2 placeholder. It draws a card background only under uiStyle
 * 2. A play button appears for video or live content, and a hot row shows status and page views. A
 * click passes singleModel to intro along with this provider's column id and name.
 */
package com.welmenia.media.news.ui.adapter.layout.provider

import android.view.View
import androidx.core.view.isVisible
import com.welmenia.media.adapter.BaseComponentItemProvider
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.ui.intro
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.AppCommonItem22Binding
import com.welmenia.media.style.extensions.bind
import com.welmenia.media.style.extensions.isLive
import com.welmenia.media.style.extensions.isViewVideoTime
import com.welmenia.media.style.extensions.itemDrawCardBg
import com.welmenia.media.style.extensions.viewHot
import com.welmenia.media.style.model.ComponentStyleModel

class ItemTextInsideImageProvider(private val columnId: String?, private val columnName: String?) : BaseComponentItemProvider<ComponentStyleModel, AppCommonItem22Binding>() {

    override fun convert(binding: AppCommonItem22Binding, position: Int, item: ComponentStyleModel) {

        // Rows without singleModel are left unbound.
        val singleModel = item.singleModel ?: return

        binding.tvNewsTitle.text = singleModel.title
        binding.itemInclude.bind(singleModel, item.propValue)

        binding.ivNews.loadImage(singleModel.bigImageUrl, R.mipmap.pic_placeholder_3_2, R.mipmap.pic_placeholder_3_2)

        // Only uiStyle 2 draws a card background here; other styles leave the root and divider
        // unchanged.
        if (MMKVTenantOwner.uiStyle == 2) {
            binding.root.itemDrawCardBg(item, binding.componentDivider)
        }

        // The play button shows when videoDuration passes isViewVideoTime or liveStatus passes
        // isLive.
        val isLiveOrVideo = singleModel.videoDuration.isViewVideoTime() || singleModel.liveStatus.isLive()
        binding.btnPlayer.isVisible = isLiveOrVideo

        // Page views are always requested for this row.
        binding.hotRoot.viewHot(singleModel.liveStatus, singleModel.pageViewsCount, showPageViews = true)

    }

    override fun onItemClick(itemView: View, position: Int, item: ComponentStyleModel) {

        val singleModel = item.singleModel ?: return

        // Navigation is delegated to the intro extension together with this provider's column
        // context.
        singleModel.intro(itemView.context, columnId, columnName)

    }

    /**
     * The row spans every column of the host list.
     */
    override fun isFullSpanItem(): Boolean {
        return true
    }

}
