/*
 * Binds a full-span video row using ListVideoItemNotPlayBinding. convert shows the interaction
 * bar, optionally draws the card background, then fills the title and 3:2 image from singleModel.
 * payloadInteract hooks share, comment, like and collect to that entity. Taps and the comment
 * callback both call intro with the stored column id and name.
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
import com.welmenia.media.style.databinding.ListVideoItemNotPlayBinding
import com.welmenia.media.style.extensions.itemDrawCardBg
import com.welmenia.media.style.model.ComponentStyleModel

class ItemNewsVideoProvider(private val columnId: String?, private val columnName: String?) :
    BaseComponentItemProvider<ComponentStyleModel, ListVideoItemNotPlayBinding>() {

    override fun convert(
        binding: ListVideoItemNotPlayBinding,
        position: Int,
        item: ComponentStyleModel,
    ) {
        // Visibility and padding are set on every bind so recycled rows do not keep stale state.
        // The 16dp value is converted to pixels and truncated to Int.
        binding.mediaInteractRoot.visibility = ViewGroup.VISIBLE
        binding.mediaInteract.llCollect.visibility = ViewGroup.VISIBLE
        binding.mediaInteract.llShare.setPaddingStartCompat(16f.dp2px().toInt())
        binding.mediaInteract.llLike.setPaddingEndCompat(16f.dp2px().toInt())
        // The card background is drawn before the entity is checked, so it is applied under
        // uiStyle 2 even when singleModel is null. componentDivider is passed in as well.
        if (MMKVTenantOwner.uiStyle == 2) {
            binding.root.itemDrawCardBg(item,binding.componentDivider)
        }

        // When singleModel is null, the title and image keep whatever the recycled view showed
        // last.
        item.singleModel?.let { entity ->
            binding.tvNewsTitle.text = entity.title
            binding.ivNews.loadImage(
                entity.minImageUrl,
                R.mipmap.pic_placeholder_3_2,
                R.mipmap.pic_placeholder_3_2
            )
        }
    }

    override fun onItemClick(itemView: View, position: Int, item: ComponentStyleModel) {
        // A null singleModel makes the tap a no-op.
        item.singleModel?.let { entity ->
            entity.intro(itemView.context,columnId,columnName)
        }
    }


    override fun payloadInteract(
        binding: ListVideoItemNotPlayBinding,
        position: Int,
        item: ComponentStyleModel
    ) {
        // Each context!! throws if the context is null at payload time. The same argument 2 goes
        // to share, like and collect.
        item.singleModel?.let { entity ->
            binding.mediaInteract.share(context!!, entity, 2)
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
