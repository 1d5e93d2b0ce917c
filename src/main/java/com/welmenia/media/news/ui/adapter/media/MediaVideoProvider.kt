/*
 * Fills a video feed card (ListVideoItemNotPlayBinding) that shows a cover image and title; there
 * is no playback code here. A non-empty payload list rebinds only the header and interaction bar
 * through MediaDetailListInteractTools. The full convert adds the title, background style and
 * cover. Both paths pass a fixed content type instead of the record's own, and there is no hot
 * marker, time or top tag here.
 */
package com.welmenia.media.news.ui.adapter.media

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.extensions.position
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.model.MediaInfoPageModel
import com.welmenia.media.news.ui.MediaDetailListInteractTools
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.ListVideoItemNotPlayBinding
import com.welmenia.media.style.extensions.baseItemDrawCardBg
import com.welmenia.media.style.extensions.mediaPersonalListItem

/**
 * Unlike the image and text providers, the constructor takes no needItemTop flag.
 */
class MediaVideoProvider(
    override val itemViewType: Int,
    override val layoutId: Int,
    private val showMediaHeaderRoot: Boolean
) :
    BaseItemProvider<MediaInfoPageModel.Record>() {

    override fun convert(
        helper: BaseViewHolder,
        item: MediaInfoPageModel.Record,
        payloads: List<Any>
    ) {
        super.convert(helper, item, payloads)

        if (payloads.isNotEmpty()) {
            val itemMediaListSingleImageBinding =
                ListVideoItemNotPlayBinding.bind(helper.itemView)
            val toolBusinessHelper = MediaDetailListInteractTools(
                context,
                item,
                getAdapter(),
                position(helper)
            )
            // The content type is the constant 2 rather than item.contentType, so every record in
            // this provider is bound with that type whatever its own value.
            toolBusinessHelper.bindMedia(
                itemMediaListSingleImageBinding.mediaHeaderRoot,
                itemMediaListSingleImageBinding.mediaHeader,
                itemMediaListSingleImageBinding.mediaInteractRoot,
                itemMediaListSingleImageBinding.mediaInteract,
                2,
                true,
                position(helper),
                item.isCanLike,
                showMediaHeaderRoot
            )
        } else {
            convert(helper, item)
        }
    }

    override fun convert(helper: BaseViewHolder, item: MediaInfoPageModel.Record) {
        val listVideoItemNotPlayBinding = ListVideoItemNotPlayBinding.bind(helper.itemView)
        val toolBusinessHelper = MediaDetailListInteractTools(
            context,
            item,
            getAdapter(),
            position(helper)
        )
        // The full bind uses the same positional arguments as the payload path, including the
        // fixed type 2 and the literal true.
        toolBusinessHelper.bindMedia(
            listVideoItemNotPlayBinding.mediaHeaderRoot,
            listVideoItemNotPlayBinding.mediaHeader,
            listVideoItemNotPlayBinding.mediaInteractRoot,
            listVideoItemNotPlayBinding.mediaInteract,
            2,
            true,
            position(helper),
            item.isCanLike,
            showMediaHeaderRoot
        )
        listVideoItemNotPlayBinding.tvNewsTitle.text = item.title
        // With the header hidden, the personal-list style is applied. With the header shown and
        // uiStyle 2, the card background is drawn from firstItem and lastItem; otherwise neither
        // style is applied.
        if (!showMediaHeaderRoot) {
            listVideoItemNotPlayBinding.root.mediaPersonalListItem(
                componentDivider = listVideoItemNotPlayBinding.componentDivider
            )
        } else if (MMKVTenantOwner.uiStyle == 2) {
            listVideoItemNotPlayBinding.root.baseItemDrawCardBg(
                item.firstItem,
                item.lastItem,
                listVideoItemNotPlayBinding.componentDivider
            )
        }
        // A null or empty list loads the placeholder resource directly, so the cover is always
        // given some image in that case. Because isNullOrEmpty guarantees a non-null list when it
        // returns false, the else branch needs no safe call on the list. Only its first element is
        // loaded, with the same placeholder used while loading and on error.
        if (item.imageUrlList.isNullOrEmpty()) {
            listVideoItemNotPlayBinding.ivNews.loadImage(R.mipmap.pic_placeholder_3_2)
        } else {
            item.imageUrlList.getOrNull(0)?.let {
                listVideoItemNotPlayBinding.ivNews.loadImage(
                    imgUrl = it,
                    placeholderId = R.mipmap.pic_placeholder_3_2,
                    errorId = R.mipmap.pic_placeholder_3_2
                )
            }
        }

    }

}
