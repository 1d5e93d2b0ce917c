/*
 * Binds a topic banner that shows only an image and opens the intro page on tap. convert loads
 * minImageUrl with a 16:9 placeholder for both loading and error, and draws the card background
 * under uiStyle 2. No title, shared fields or hot label are bound for this layout. Items without a
 * singleModel are skipped in both binding and clicking.
 */
package com.welmenia.media.news.ui.adapter.layout.provider

import android.view.View
import com.welmenia.media.adapter.BaseComponentItemProvider
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.ui.intro
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.AppCommonItem11Binding
import com.welmenia.media.style.extensions.itemDrawCardBg
import com.welmenia.media.style.model.ComponentStyleModel

class ItemTopicProvider(
    private val columnId: String?,
    private val columnName: String?
) : BaseComponentItemProvider<ComponentStyleModel, AppCommonItem11Binding>() {
    override fun convert(
        binding: AppCommonItem11Binding,
        position: Int,
        item: ComponentStyleModel
    ) {
        val singleModel = item.singleModel ?: return
        // This layout uses the small image URL, while the other cards here use bigImageUrl.
        binding.ivNews.loadImage(
            imgUrl = singleModel.minImageUrl,
            placeholderId = R.mipmap.pic_placeholder_16_9,
            errorId = R.mipmap.pic_placeholder_16_9
        )

        if (MMKVTenantOwner.uiStyle == 2) {
            binding.root.itemDrawCardBg(item, binding.componentDivider)
        }
    }

    /**
     * Tapping passes this provider's column id and name to intro. A null singleModel makes the tap
     * do nothing.
     */
    override fun onItemClick(itemView: View, position: Int, item: ComponentStyleModel) {
        val singleModel = item.singleModel ?: return
        singleModel.intro(
            context = itemView.context,
            columnId = columnId,
            columnName = columnName,
        )
    }

    override fun isFullSpanItem(): Boolean {
        return true
    }
}
