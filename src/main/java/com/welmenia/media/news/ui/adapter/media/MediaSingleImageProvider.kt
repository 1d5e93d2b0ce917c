/*
 * Fills a single-image feed card from one MediaInfoPageModel.Record. When the adapter hands over a
 * non-empty payload list, only the author header and interaction bar are rebound through
 * MediaDetailListInteractTools. An empty list falls through to the full convert, which binds the
 * same header and bar and then the title, first image, background style, video-length badge, hot
 * marker, time, read count and top tag. Each call binds a fresh AppCommonItem1Binding to the
 * reused itemView and builds a new tools object, so no per-row state is kept here. Only
 * showMediaHeaderRoot and needItemTop, fixed at construction, change the output.
 */
package com.welmenia.media.news.ui.adapter.media

import android.view.View
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.extensions.position
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.model.MediaInfoPageModel
import com.welmenia.media.news.ui.MediaDetailListInteractTools
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.AppCommonItem1Binding
import com.welmenia.media.style.extensions.baseItemDrawCardBg
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.extensions.formatVideoTime
import com.welmenia.media.style.extensions.isViewVideoTime
import com.welmenia.media.style.extensions.mediaPersonalListItem
import com.welmenia.media.style.extensions.setReadIcon
import com.welmenia.media.style.extensions.viewHot
import com.welmenia.media.theme.SkinTheme

/**
 * 单图展示
 */
class MediaSingleImageProvider(
    override val itemViewType: Int,
    override val layoutId: Int,
    private val showMediaHeaderRoot: Boolean,
    private val needItemTop: Boolean = false,
) :
    BaseItemProvider<MediaInfoPageModel.Record>() {

    override fun convert(
        helper: BaseViewHolder,
        item: MediaInfoPageModel.Record,
        payloads: List<Any>
    ) {
        super.convert(helper, item, payloads)

        // A non-empty payload list marks a partial update: title, image, badges and time keep
        // whatever the last full bind set, and only the header and interaction views are redone.
        if (payloads.isNotEmpty()) {
            val itemMediaListSingleImageBinding =
                AppCommonItem1Binding.bind(helper.itemView)
            // The tools object is given the adapter and the position read at this bind, not one
            // stored earlier.
            val toolBusinessHelper = MediaDetailListInteractTools(
                context,
                item,
                getAdapter(),
                position(helper)
            )
            toolBusinessHelper.bindMedia(
                itemMediaListSingleImageBinding.mediaHeaderRoot,
                itemMediaListSingleImageBinding.mediaHeader,
                itemMediaListSingleImageBinding.mediaInteractRoot,
                itemMediaListSingleImageBinding.mediaInteract,
                item.contentType,
                position = position(helper),
                canLike = item.isCanLike,
                showMediaHeaderRoot = showMediaHeaderRoot
            )
        } else {
            convert(helper, item)
        }
    }

    override fun convert(helper: BaseViewHolder, item: MediaInfoPageModel.Record) {
        // The full bind repeats the header and interaction binding, so both entry points leave
        // those views in the same state.
        val itemMediaListSingleImageBinding = AppCommonItem1Binding.bind(helper.itemView)
        val toolBusinessHelper = MediaDetailListInteractTools(
            context,
            item,
            getAdapter(),
            position(helper)
        )
        toolBusinessHelper.bindMedia(
            itemMediaListSingleImageBinding.mediaHeaderRoot,
            itemMediaListSingleImageBinding.mediaHeader,
            itemMediaListSingleImageBinding.mediaInteractRoot,
            itemMediaListSingleImageBinding.mediaInteract,
            item.contentType,
            position = position(helper),
            canLike = item.isCanLike,
            showMediaHeaderRoot = showMediaHeaderRoot
        )

        itemMediaListSingleImageBinding.tvNewsTitle.text = item.title
        // Only the first URL is used, and a null or empty list starts no load; a failed load shows
        // the same placeholder resource that is shown while loading.
        item.imageUrlList?.getOrNull(0)?.let {
            itemMediaListSingleImageBinding.ivNews.loadImage(
                imgUrl = it,
                placeholderId = R.mipmap.pic_placeholder_16_9,
                errorId = R.mipmap.pic_placeholder_16_9
            )
        }
        // There are three background cases. With the header hidden, the personal-list style is
        // applied. With the header shown and uiStyle equal to 2, the card background is drawn from
        // firstItem and lastItem. With the header shown and uiStyle 1, for example, neither style
        // is applied.
        if (!showMediaHeaderRoot) {
            itemMediaListSingleImageBinding.root.mediaPersonalListItem(
                componentDivider = itemMediaListSingleImageBinding.componentDivider
            )
        } else if (MMKVTenantOwner.uiStyle == 2) {
            itemMediaListSingleImageBinding.root.baseItemDrawCardBg(
                item.firstItem,
                item.lastItem,
                itemMediaListSingleImageBinding.componentDivider
            )
        }
        //类型
        itemMediaListSingleImageBinding.reType.visibility =
            if (item.videoLength.isViewVideoTime()) View.VISIBLE else View.GONE
        // A null videoLength gives null text through the safe call, while reType visibility is
        // decided on its own by isViewVideoTime.
        itemMediaListSingleImageBinding.ivVideo.text = item.videoLength?.formatVideoTime()

        //热度
        itemMediaListSingleImageBinding.hotRoot.viewHot(
            item.status_2,
            item.viewCount,
            false
        )

        // Time and read views are made visible on every full bind, so a reused holder shows them
        // whatever its earlier state.
        itemMediaListSingleImageBinding.itemInclude.tvTime.visibility = View.VISIBLE
        itemMediaListSingleImageBinding.itemInclude.tvRead.visibility = View.VISIBLE
        //置顶
        itemMediaListSingleImageBinding.itemInclude.tvTop.visibility =
            if (item.isTop_2 && needItemTop) View.VISIBLE else View.GONE
        // The top tag appears only when the record is top and the provider was built with
        // needItemTop, which defaults to false; its text takes the skin theme's primary color on
        // every bind.
        itemMediaListSingleImageBinding.itemInclude.tvTop.setTextColor(SkinTheme.colorPrimary())
        itemMediaListSingleImageBinding.itemInclude.tvTime.text = item.publishTime.formatTime()
        itemMediaListSingleImageBinding.itemInclude.tvRead.setReadIcon(item.viewCount)
    }
}
