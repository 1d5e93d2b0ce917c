package com.welmenia.media.news.ui.adapter.layout.component

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner

import com.welmenia.media.adapter.BaseComponentItemProvider
import com.welmenia.media.background.drawable.DrawableCreator
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.layoutInflater
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.R
import com.welmenia.media.news.ui.intro
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.databinding.AppComponentItemTopMessageBinding
import com.welmenia.media.style.databinding.AppLayoutItemTopMessageBinding
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.style.model.DataListModel
import com.welmenia.media.widget.marqueeLayout.FlipperMarqueeView

/**
 * Binds the top-message component: one marquee row is built for each group in the data list, and
 * columnId and columnName are passed on when a marquee entry is tapped.
 */
class ComponentTopMessageProvider(
        private val owner: LifecycleOwner,
        private val columnId: String?,
        private val columnName: String?
) : BaseComponentItemProvider<ComponentStyleModel, AppComponentItemTopMessageBinding>() {

    override fun isFullSpanItem(): Boolean {
        return true
    }

    /**
     * Rows are rebuilt from scratch on every bind. Clearing llContainer first stops a recycled
     * view from keeping rows that belonged to an earlier item.
     */
    override fun convert(binding: AppComponentItemTopMessageBinding, position: Int, item: ComponentStyleModel) {
        // The count is taken over all groups. When no group has content, the title and divider are
        // hidden, earlier rows are removed and the background is cleared.
        val totalSize = item.propValue.dataList?.sumOf { it.contentList?.size ?: 0 } ?: 0
        if (totalSize == 0) {
            binding.tvTitle.visibility = View.GONE
            binding.componentDivider.visibility = View.GONE
            binding.llContainer.removeAllViews()
            binding.llRoot.background = null
            return
        } else {
            // The title shows only when showListTitle is exactly true, so a null value hides it.
            binding.tvTitle.visibility = if (item.propValue.showListTitle == true) View.VISIBLE else View.GONE
            binding.tvTitle.setTextColor(item.propValue.topMessageFontColor)
            binding.tvTitle.text = item.propValue.listTitle
            // Passing the current typeface keeps its family and only forces the bold style.
            binding.tvTitle.setTypeface(binding.tvTitle.typeface, Typeface.BOLD)
            // The title and the container get the same side margins, which viewPadding picks from
            // uiStyle.
            binding.tvTitle.viewPadding()
            binding.llContainer.viewPadding()
            binding.llContainer.removeAllViews()
            // One row is added for every group, even a group whose contentList is null or empty,
            // once the total over all groups is above zero. For example, groups of sizes 0 and 3
            // give totalSize 3, so two rows are added and the first has an empty marquee.
            item.propValue.dataList?.forEach { dataModel ->
                context?.layoutInflater(R.layout.app_layout_item_top_message)?.let { view ->
                    val itemBinding = AppLayoutItemTopMessageBinding.bind(view)
                    // The picture frame is shown only when styleType() returns 1.
                    itemBinding.flPic.visibility = if (item.propValue.styleType() == 1) View.VISIBLE else View.GONE
                    // When a group has no icon, a dot filled with the font color takes its place.
                    // The large corner radius rounds the dot.
                    if (dataModel.topMessageIcon.isNullOrEmpty()) {
                        itemBinding.ivPic.visibility = View.GONE
                        itemBinding.viewDot.visibility = View.VISIBLE
                        itemBinding.viewDot.background = DrawableCreator.Builder()
                                .setCornersRadius(90f)
                                .setSolidColor(item.propValue.topMessageFontColor)
                                .build()
                    } else {
                        itemBinding.ivPic.visibility = View.VISIBLE
                        itemBinding.viewDot.visibility = View.GONE
                        itemBinding.ivPic.loadImage(dataModel.topMessageIcon)
                    }
                    val marquee = itemBinding.marquee
                    // scrollAnimation 0 -> orientation 0, 1 -> orientation 2, anything else -> orientation 1
                    marquee.setOrientation(when (dataModel.scrollAnimation) {
                        0 -> 0
                        1 -> 2
                        else -> 1
                    })
                    // On a tap, the handler picks the first content entry whose jumpId equals the
                    // tapped item's id. getData turns a null jumpId into an empty id, and that
                    // empty id never equals null here, so such an entry opens nothing. When
                    // several entries share a jumpId, the first one wins.
                    marquee.setData(getData(dataModel.contentList, item)) { marqueeItem ->
                        dataModel.contentList?.firstOrNull {
                            it.jumpId == marqueeItem.id
                        }?.intro(marquee.context, columnId, columnName)
                    }
                    marquee.start()
                    binding.llContainer.addView(view)
                }
            }
            // With uiStyle 2 the divider is hidden and the root becomes a rounded card. It gets
            // 8dp side and bottom margins and no top margin. The cast needs the root's
            // layoutParams to be MarginLayoutParams.
            if (MMKVTenantOwner.uiStyle == 2) {
                binding.componentDivider.visibility = View.GONE
                binding.llRoot.background = DrawableCreator.Builder()
                        .setCornersRadius(6f)
                        .setSolidColor(item.propValue.topMessageBgColor)
                        .setPadding((-6f).dp2px(), 4f.dp2px(), (-6f).dp2px(), 4f.dp2px())
                        .build()
                (binding.root.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    leftMargin = 8f.dp2px().toInt()
                    rightMargin = 8f.dp2px().toInt()
                    topMargin = 0f.dp2px().toInt()
                    bottomMargin = 8f.dp2px().toInt()
                }
            } else {
                binding.llRoot.background = DrawableCreator.Builder()
                        .setSolidColor(item.propValue.topMessageBgColor)
                        .build()
                // The divider shows only while no background color is set, which keeps the two
                // styles apart.
                binding.componentDivider.visibility = if (item.propValue.isBgColorSet()) View.GONE else View.VISIBLE
            }
        }
    }

    /**
     * Sets the horizontal margins to 10dp for uiStyle 2 and to 16dp for any other style. The cast
     * throws if the view's layoutParams are not MarginLayoutParams.
     */
    private fun View.viewPadding() {
        if (MMKVTenantOwner.uiStyle == 2) {
            (this.layoutParams as ViewGroup.MarginLayoutParams).apply {
                leftMargin = 10f.dp2px().toInt()
                rightMargin = 10f.dp2px().toInt()
            }
        } else {
            (this.layoutParams as ViewGroup.MarginLayoutParams).apply {
                leftMargin = 16f.dp2px().toInt()
                rightMargin = 16f.dp2px().toInt()
            }
        }
    }

    /**
     * Maps each content entry to a marquee item. The title gets two trailing spaces, the id is the
     * jumpId (null becomes empty), and every item uses the component's font color. A null list
     * gives an empty result.
     */
    private fun getData(data: MutableList<DataListModel>?, item: ComponentStyleModel): List<FlipperMarqueeView.MarqueeItem> {
        val result = mutableListOf<FlipperMarqueeView.MarqueeItem>()
        data?.let {
            val mapData = data.mapTo(mutableListOf()) {
                FlipperMarqueeView.MarqueeItem(
                        it.title + "  ",
                        it.jumpId.orEmpty(),
                        item.propValue.topMessageFontColor
                )
            }
            result.addAll(mapData)
        }
        return result
    }
}
