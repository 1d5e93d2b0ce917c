/*
 * Binds a full-span video row using ListVideoItemBottomTextBinding. convert sets up the
 * interaction bar and fills the title and 3:2 image from the item's singleModel. payloadInteract
 * separately wires share, comment, like and collect to the same entity. A row tap and the comment
 * action both lead to intro with the column id and name held by this provider.
 */
package com.welmenia.media.news.ui.adapter.layout.provider

import android.view.View
import android.view.ViewGroup

import com.welmenia.media.adapter.BaseComponentItemProvider
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.setPaddingEndCompat
import com.welmenia.media.extensions.setPaddingStartCompat
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.ui.collect
import com.welmenia.media.news.ui.comment
import com.welmenia.media.news.ui.intro
import com.welmenia.media.news.ui.like
import com.welmenia.media.news.ui.share
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.ListVideoItemBottomTextBinding
import com.welmenia.media.style.extensions.itemDrawCardBg
import com.welmenia.media.style.model.ComponentStyleModel

class ItemNewsVideoBottomTextProvider(private val columnId: String?, private val columnName: String?) :
    BaseComponentItemProvider<ComponentStyleModel, ListVideoItemBottomTextBinding>() {

    override fun convert(
        binding: ListVideoItemBottomTextBinding,
        position: Int,
        item: ComponentStyleModel,
    ) {
        // The bar's visibility and padding are reset on every bind, so a recycled view comes back
        // to the same state. 16f.dp2px() is truncated to Int before it is used as padding.
        binding.mediaInteractRoot.visibility = ViewGroup.VISIBLE
        binding.mediaInteract.llCollect.visibility = ViewGroup.VISIBLE
        binding.mediaInteract.llShare.setPaddingStartCompat(16f.dp2px().toInt())
        binding.mediaInteract.llLike.setPaddingEndCompat(16f.dp2px().toInt())
        // If singleModel is null, the title and image are not touched, so the recycled view keeps
        // its previous content.
        item.singleModel?.let { entity ->
            binding.tvNewsTitle.text = entity.title
            binding.ivNews.loadImage(
                entity.minImageUrl,
                R.mipmap.pic_placeholder_3_2,
                R.mipmap.pic_placeholder_3_2
            )
        }
        // The card background is drawn only when uiStyle is 2. Here it gets just the item and no
        // componentDivider.
        if (MMKVTenantOwner.uiStyle == 2) {
            binding.root.itemDrawCardBg(item)
        }
    }

    override fun onItemClick(itemView: View, position: Int, item: ComponentStyleModel) {
        // A tap does nothing when singleModel is null.
        item.singleModel?.let { entity ->
            entity.intro(itemView.context,columnId,columnName)
        }
    }


    override fun payloadInteract(
        binding: ListVideoItemBottomTextBinding,
        position: Int,
        item: ComponentStyleModel
    ) {
        // context!! throws if the provider has no context when the payload is bound. The value 2
        // is passed to share, like and collect alike.
        item.singleModel?.let { entity ->
            binding.mediaInteract.share(context!!, entity, 2)
            // The trailing lambda makes the comment button open the same intro target as a row
            // tap.
            binding.mediaInteract.comment(entity)
            { entity.intro( context!!,columnId, columnName) }
            binding.mediaInteract.like(context!!, entity, 2)
            binding.mediaInteract.collect(entity, 2)
        }
    }

    override fun isFullSpanItem(): Boolean {
        return true
    }
}
