/*
 * Renders a header-news block: a cover image plus two marquee strips built from one component's
 * data list. Items flagged isTop go to the first strip and the rest to the second. Both strips are
 * rebuilt the same way: clear the container, inflate a flipper layout, and give it rows from
 * getData and a direction from getOrientation. A click on a row is routed back to the matching
 * data item's intro.
 */
package com.welmenia.media.news.ui.adapter.layout.component

import androidx.lifecycle.LifecycleOwner
import com.welmenia.media.adapter.BaseComponentItemProvider
import com.welmenia.media.extensions.layoutInflater
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.ui.intro
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.AppCommonItem24NewBinding
import com.welmenia.media.style.databinding.NewsLayoutFlliperBinding
import com.welmenia.media.style.extensions.componentDrawCardBg
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.style.model.DataListModel
import com.welmenia.media.widget.marqueeLayout.FlipperMarqueeView

class ComponentHeaderNewsProvider(private val owner: LifecycleOwner, val columnId: String?, val columnName: String?) :
    BaseComponentItemProvider<ComponentStyleModel, AppCommonItem24NewBinding>() {

    override fun convert(binding: AppCommonItem24NewBinding, position: Int, item: ComponentStyleModel) {
        binding.apply {
            // Only uiStyle 2 draws the card background; other styles leave the root as inflated.
            if (MMKVTenantOwner.uiStyle == 2) {
                root.componentDrawCardBg(componentDivider)
            }
            ivIcon.loadImage(
                item.propValue.coverConfig?.url,
                R.mipmap.pic_placeholder_1_1,
                R.mipmap.pic_placeholder_1_1
            )
            ivIcon.throttleClick() {
                // A click on the cover opens the coverConfig target through intro with this
                // column's id and name.
                item.propValue.coverConfig.intro(context, columnId, columnName)
            }
            // Clearing first stops a recycled view from stacking a second flipper on top of the
            // one from an earlier bind.
            marquee1.removeAllViews()
            // If dataList is null, nothing is added and the strip stays empty. An empty filter
            // result still inflates a flipper with no rows.
            item.propValue.dataList?.filter { it.isTop }?.let { data ->
                val view = marquee1.context?.layoutInflater(R.layout.news_layout_flliper)
                if (view != null) {
                    val binding = NewsLayoutFlliperBinding.bind(view)
                    binding.flipperMarqueeView.setOrientation(getOrientation(item, 0))
                    binding.flipperMarqueeView.setData(getData(data, item)) {
                        // The clicked item is mapped back to data by jumpId; if several items
                        // share a jumpId, the first one wins.
                        data.firstOrNull { message -> message.jumpId == it?.id }?.apply {
                            this.intro(marquee1.context, columnId, columnName)
                        }
                    }
                    binding.flipperMarqueeView.start()
                }
                marquee1.addView(view)
            }
            marquee2.removeAllViews()
            // Same build as the first strip, but for non-top items and with orientation slot 1.
            item.propValue.dataList?.filter { !it.isTop }?.let { data ->
                val view = marquee2.context?.layoutInflater(R.layout.news_layout_flliper)
                if (view != null) {
                    val binding = NewsLayoutFlliperBinding.bind(view)
                    binding.flipperMarqueeView.setOrientation(getOrientation(item, 1))
                    binding.flipperMarqueeView.setData(getData(data, item)) {
                        data.firstOrNull { message -> message.jumpId == it?.id }?.apply {
                            this.intro(marquee2.context, columnId, columnName)
                        }
                    }
                    binding.flipperMarqueeView.start()
                }
                marquee2.addView(view)
            }
        }
    }
    /**
     * Builds one marquee row per item: the title with two trailing spaces, the jumpId or an empty
     * string, and the component's topMessageFontColor. That colour is applied to both strips. A
     * null list yields an empty list.
     */
    private fun getData(
        data: List<DataListModel>?,
        item: ComponentStyleModel
    ): MutableList<FlipperMarqueeView.MarqueeItem> {
        val list = mutableListOf<FlipperMarqueeView.MarqueeItem>()
        data?.let { msg ->
            list.addAll(msg.map {
                FlipperMarqueeView.MarqueeItem(
                    it.title.plus("  "),
                    it.jumpId ?: "",
                    item.propValue.topMessageFontColor
                )
            })
        }
        return list
    }

    /**
     * Slot 0 returns 0 when scrollConfig is 2, and slot 1 returns 0 when it is 1. Otherwise either
     * slot returns 2 when scrollAnimation is 0, or else 1. For example, scrollConfig 2 with
     * scrollAnimation 0 gives 0 for the first strip and 2 for the second.
     */
    private fun getOrientation(item: ComponentStyleModel, position: Int): Int {
        if (position == 0) {
            item.propValue.scrollConfig?.let {
                if (it == 2) {
                    return 0
                }
            }
            item.propValue.scrollAnimation?.let {
                if (it == 0) {
                    return 2
                }
            }
        } else {
            item.propValue.scrollConfig?.let {
                if (it == 1) {
                    return 0
                }
            }
            item.propValue.scrollAnimation?.let {
                if (it == 0) {
                    return 2
                }
            }
        }
        return 1
    }

    /**
     * Returning true makes this row span every column of the host list.
     */
    override fun isFullSpanItem(): Boolean {
        return true
    }
}
