/*
 * Fills a text-only feed card, with no image, from one MediaInfoPageModel.Record using
 * AppCommonItem1Other2Binding. The flow matches the single-image card. A non-empty payload list
 * rebinds only the header and interaction bar through MediaDetailListInteractTools. Otherwise the
 * full convert also sets the background style, hot marker, title, time, read count and top tag.
 * The hot marker here takes a callback that also drives the read-count view. Nothing is cached
 * between calls; showMediaHeaderRoot and needItemTop are fixed at construction.
 */
package com.welmenia.media.news.ui.adapter.media

import android.view.View
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.extensions.position
import com.welmenia.media.news.model.MediaInfoPageModel
import com.welmenia.media.news.ui.MediaDetailListInteractTools
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.databinding.AppCommonItem1Other2Binding
import com.welmenia.media.style.extensions.baseItemDrawCardBg
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.extensions.mediaPersonalListItem
import com.welmenia.media.style.extensions.setReadIcon
import com.welmenia.media.style.extensions.viewHot
import com.welmenia.media.theme.SkinTheme

/**
 * 备注：只有文章
 */
class MediaTextProvider(
    override val itemViewType: Int, override val layoutId: Int,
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

        // A partial update leaves title, hot marker, time and read views as the last full bind set
        // them.
        if (payloads.isNotEmpty()) {
            val itemMediaListSingleImageBinding =
                AppCommonItem1Other2Binding.bind(helper.itemView)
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
        // Every full bind starts with the same header and interaction binding that the payload
        // path uses.
        val itemMediaListSingleImageOther2Vb = AppCommonItem1Other2Binding.bind(helper.itemView)
        val toolBusinessHelper = MediaDetailListInteractTools(
            context,
            item,
            getAdapter(),
            position(helper)
        )
        toolBusinessHelper.bindMedia(
            itemMediaListSingleImageOther2Vb.mediaHeaderRoot,
            itemMediaListSingleImageOther2Vb.mediaHeader,
            itemMediaListSingleImageOther2Vb.mediaInteractRoot,
            itemMediaListSingleImageOther2Vb.mediaInteract,
            item.contentType,
            position = position(helper),
            canLike = item.isCanLike,
            showMediaHeaderRoot = showMediaHeaderRoot
        )
        // With the header hidden, the personal-list style is applied. With the header shown and
        // uiStyle 2, the card background is drawn from firstItem and lastItem; any other uiStyle
        // gets neither style.
        if (!showMediaHeaderRoot) {
            itemMediaListSingleImageOther2Vb.root.mediaPersonalListItem(
                componentDivider = itemMediaListSingleImageOther2Vb.componentDivider
            )
        } else if (MMKVTenantOwner.uiStyle == 2) {
            itemMediaListSingleImageOther2Vb.root.baseItemDrawCardBg(
                item.firstItem,
                item.lastItem,
                itemMediaListSingleImageOther2Vb.componentDivider
            )
        }

        //热度
        itemMediaListSingleImageOther2Vb.hotRoot. viewHot(
            item.status_2,
            item.viewCount,
            false
        ) { isHot ->
            // 显示热度时隐藏阅读数
            itemMediaListSingleImageOther2Vb.itemInclude.tvRead.visibility =
                if (isHot > 0) View.GONE else View.VISIBLE
            // Inside viewHot's callback, an isHot above zero hides tvRead and zero or less shows
            // it, then the read icon is set from viewCount. For example, isHot 1 hides the read
            // count and isHot 0 keeps it visible.
            itemMediaListSingleImageOther2Vb.itemInclude.tvRead.setReadIcon(item.viewCount)
        }

        itemMediaListSingleImageOther2Vb.tvNewsTitle.text = item.title
        // Time and read views are set visible on each full bind, and the read icon is set again
        // below with viewCount.
        itemMediaListSingleImageOther2Vb.itemInclude.tvTime.visibility = View.VISIBLE
        itemMediaListSingleImageOther2Vb.itemInclude.tvRead.visibility = View.VISIBLE
        //置顶
        itemMediaListSingleImageOther2Vb.itemInclude.tvTop.visibility =
            if (item.isTop_2 && needItemTop) View.VISIBLE else View.GONE
        // The top tag shows only when isTop_2 holds and needItemTop was passed as true; its
        // default is false.
        itemMediaListSingleImageOther2Vb.itemInclude.tvTop.setTextColor(SkinTheme.colorPrimary())
        itemMediaListSingleImageOther2Vb.itemInclude.tvTime.text = item.publishTime.formatTime()
        itemMediaListSingleImageOther2Vb.itemInclude.tvRead.setReadIcon(item.viewCount)
    }

}
