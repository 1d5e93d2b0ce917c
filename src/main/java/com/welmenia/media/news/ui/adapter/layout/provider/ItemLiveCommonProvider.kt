/*
 * Binds one entry from the component's singleModel into a live-item row using the large image, and
 * opens that entry on tap through intro with the constructor's column id and name. Unlike the
 * other providers here, it sets no title line limits and no video-duration badge, and it passes
 * true as the last argument of viewHot. A null singleModel leaves the row unbound and the tap
 * ignored.
 */
package com.welmenia.media.news.ui.adapter.layout.provider

import android.view.View

import com.welmenia.media.adapter.BaseComponentItemProvider
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.ui.intro
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.AppCommonItem6Binding
import com.welmenia.media.style.extensions.itemDrawCardBg
import com.welmenia.media.style.extensions.bind
import com.welmenia.media.style.extensions.viewHot
import com.welmenia.media.style.model.ComponentStyleModel

class ItemLiveCommonProvider(
    private val columnId: String?,
    private val columnName: String?
) : BaseComponentItemProvider<ComponentStyleModel, AppCommonItem6Binding>() {

    override fun isFullSpanItem(): Boolean {
        return true
    }

    override fun convert(
        binding: AppCommonItem6Binding,
        position: Int,
        item: ComponentStyleModel
    ) {
        val dataModel = item.singleModel
        if (dataModel != null) {
            binding.tvNewsTitle.text = dataModel.title
            binding.itemInclude.bind(dataModel, item.propValue)

            // bigImageUrl is used here with the 16:9 placeholder, which also stands in when
            // loading fails.
            binding.ivNews.loadImage(
                dataModel.bigImageUrl,
                placeholderId = R.mipmap.pic_placeholder_16_9,
                errorId = R.mipmap.pic_placeholder_16_9
            )
            // Any uiStyle other than 2 skips itemDrawCardBg entirely.
            if (MMKVTenantOwner.uiStyle == 2){//卡片样式
                binding.root.itemDrawCardBg(item,binding.componentDivider)
            }

            binding.hotRoot.viewHot(
                dataModel.liveStatus,
                dataModel.pageViewsCount,
                true
            )
        }
    }

    override fun onItemClick(
        itemView: View,
        position: Int,
        item: ComponentStyleModel
    ) {
        val dataModel = item.singleModel
        dataModel?.let {
            dataModel.intro(itemView.getContext(), columnId, columnName)
        }
    }
}
