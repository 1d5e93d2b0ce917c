/*
 * Binds a full-span video row using ListVideoItemTopTextBinding. convert shows the interaction bar
 * and fills the title and 3:2 image from singleModel. payloadInteract connects share, comment,
 * like and collect to that entity. Row taps and the comment callback both call intro with this
 * provider's column id and name.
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
import com.welmenia.media.style.databinding.ListVideoItemTopTextBinding
import com.welmenia.media.style.extensions.itemDrawCardBg
import com.welmenia.media.style.model.ComponentStyleModel

class ItemNewsVideoTopTextProvider(private val columnId: String?, private val columnName: String?) :
    BaseComponentItemProvider<ComponentStyleModel, ListVideoItemTopTextBinding>() {

    override fun convert(
        binding: ListVideoItemTopTextBinding,
        position: Int,
        item: ComponentStyleModel,
    ) {
        // These values are reapplied on every bind so that a recycled view is reset. The 16dp
        // padding is converted to pixels and cut to Int.
        binding.mediaInteractRoot.visibility = ViewGroup.VISIBLE
        binding.mediaInteract.llCollect.visibility = ViewGroup.VISIBLE
        binding.mediaInteract.llShare.setPaddingStartCompat(16f.dp2px().toInt())
        binding.mediaInteract.llLike.setPaddingEndCompat(16f.dp2px().toInt())
        item.singleModel?.let { entity ->
            binding.tvNewsTitle.text = entity.title
            // The same placeholder resource is passed for both drawable arguments of loadImage.
            binding.ivNews.loadImage(
                entity.minImageUrl,
                R.mipmap.pic_placeholder_3_2,
                R.mipmap.pic_placeholder_3_2
            )
            // Because this check sits inside let, the card background and componentDivider are
            // applied only when singleModel exists and uiStyle is 2.
            if (MMKVTenantOwner.uiStyle == 2) {
                binding.root.itemDrawCardBg(item,binding.componentDivider)
            }
        }


    }

    override fun onItemClick(itemView: View, position: Int, item: ComponentStyleModel) {
        // Nothing happens on tap if singleModel is null.
        item.singleModel?.let { entity ->
            entity.intro( itemView.context,columnId, columnName)
        }
    }


    override fun payloadInteract(
        binding: ListVideoItemTopTextBinding,
        position: Int,
        item: ComponentStyleModel
    ) {
        // context!! throws if the context is null. Argument 2 is shared by share, like and
        // collect, and the comment callback reopens intro.
        item.singleModel?.let { entity ->
            binding.mediaInteract.share(context!!, entity, 2)
            binding.mediaInteract.comment(entity)
            { entity.intro(context!!,columnId, columnName) }
            binding.mediaInteract.like(context!!, entity, 2)
            binding.mediaInteract.collect(entity, 2)
        }
    }

    override fun isFullSpanItem(): Boolean {
        return true
    }

}
