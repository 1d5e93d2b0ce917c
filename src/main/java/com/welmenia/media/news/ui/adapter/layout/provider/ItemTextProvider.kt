/*
 * Binds a text-only news row and opens the item's intro page when the row is tapped. convert stops
 * early when the item has no singleModel. The title is built inside the callback given to viewHot.
 * If the hot/live label reports a positive width, the title's first line is indented by that
 * width. Otherwise the width comes from viewVideoLeading. The card background and the title line
 * limit are also applied inside that callback, so they take effect only when viewHot invokes it.
 * The shared fields are bound separately through bind.
 */
package com.welmenia.media.news.ui.adapter.layout.provider

import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.SpanUtils
import com.welmenia.media.adapter.BaseComponentItemProvider
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.news.ui.intro
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.databinding.AppCommonItem1Other2Binding
import com.welmenia.media.style.extensions.bind
import com.welmenia.media.style.extensions.itemDrawCardBg
import com.welmenia.media.style.extensions.viewHot
import com.welmenia.media.style.extensions.viewVideoLeading
import com.welmenia.media.style.model.ComponentStyleModel

/**
 * 纯文本布局
 */
class ItemTextProvider(
    private val columnId: String?,
    private val columnName: String?,
) : BaseComponentItemProvider<ComponentStyleModel, AppCommonItem1Other2Binding>() {

    override fun convert(binding: AppCommonItem1Other2Binding, position: Int, item: ComponentStyleModel) {
        val singleModel = item.singleModel ?: return
        binding.hotRoot.viewHot(
            liveStatus = singleModel.liveStatus,
            pageViewsCount = singleModel.pageViewsCount,
            showPageViews = false,
        ) { spaceWidth ->
            // 标题首行缩进，给前置标签让出宽度
            if (spaceWidth > 0) {
                // setLeadingMargin(first, rest) indents only the first line, leaving wrapped lines
                // flush. For example, a label width of 40px plus 8dp at density 2 (16px) gives a
                // 56px indent.
                binding.tvNewsTitle.text = SpanUtils()
                    .append(singleModel.title ?: "")
                    .setLeadingMargin(spaceWidth + 8f.dp2px().toInt(), 0)
                    .create()
            } else {
                // A zero or negative hot-label width falls back to the width of the video-duration
                // label, if one is shown.
                binding.videoLeadingRoot.viewVideoLeading(
                    videoDuration = singleModel.videoDuration,
                    action = { leadingMarginSpaceWidth ->
                        binding.tvNewsTitle.text = SpanUtils()
                            .append(singleModel.title ?: "")
                            .apply {
                                // With no positive leading width, the title is set without any
                                // margin.
                                if (leadingMarginSpaceWidth > 0) {
                                    setLeadingMargin(leadingMarginSpaceWidth + 8f.dp2px().toInt(), 0)
                                }
                            }
                            .create()
                    })
            }
            // Only uiStyle 2 draws the card background here; other styles leave the root
            // background unchanged.
            if (MMKVTenantOwner.uiStyle == 2) {
                binding.root.itemDrawCardBg(item, binding.componentDivider)
            }

            // The title is cut off with an ellipsis after the row count configured in propValue.
            binding.tvNewsTitle.apply {
                ellipsize = TextUtils.TruncateAt.END
                maxLines = item.propValue.titleRowCount
            }
        }
        // This runs outside the viewHot callback, so it happens even if the callback is not
        // invoked.
        binding.itemInclude.bind(singleModel, item.propValue)
    }

    override fun onItemClick(itemView: View, position: Int, item: ComponentStyleModel) {
        val singleModel = item.singleModel ?: return
        singleModel.intro(itemView.context, columnId, columnName)
    }

    /**
     * Returns true for every item of this type, marking it as full-span.
     */
    override fun isFullSpanItem(): Boolean {
        return true
    }
}
