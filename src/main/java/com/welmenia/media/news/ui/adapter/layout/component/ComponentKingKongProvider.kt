/*
 * Binds a full-width King Kong component from a ComponentStyleModel into a recycled
 * AppItemKingKongBinding. convert sets the header padding, the optional card background, the title
 * and the "more" link, then clears recContainer and adds one freshly built child chosen by
 * propValue.slideSetting: a horizontal row, a paged banner or a fixed grid. styleType sets both
 * the grid's column count and the size of each banner page, and rowCount caps how many rows the
 * grid and each page show. Taps on items in the row and the grid open the tapped entry through
 * intro and record a statistics event. The "more" link either opens the King Kong more screen or
 * jumps to details.
 */
package com.welmenia.media.news.ui.adapter.layout.component

import android.content.Context
import android.graphics.Rect
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welmenia.media.adapter.BaseComponentItemProvider
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.layoutInflater
import com.welmenia.media.extensions.setPaddingEndCompat
import com.welmenia.media.extensions.setPaddingStartCompat
import com.welmenia.media.extensions.takeCompat
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsBannerSliderHolderBinding
import com.welmenia.media.news.ui.RectangleIndicator
import com.welmenia.media.news.ui.adapter.layout.BannerSlideAdapter
import com.welmenia.media.news.ui.adapter.layout.HorizontalKingKongAdapter
import com.welmenia.media.news.ui.adapter.layout.VerticalKingKongAdapter
import com.welmenia.media.news.ui.intro
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.provider.news.startKingKongMore
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.databinding.AppItemKingKongBinding
import com.welmenia.media.style.extensions.componentDrawCardBg
import com.welmenia.media.style.extensions.dynamicKingKongDivider
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.style.model.DataListModel
import com.welmenia.media.style.statistics.kjsc.KjscStatisticsManager
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.widget.decoration.SpaceItemDecoration
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.listener.OnPageChangeListener

/**
 * lifecycleOwner is attached to each banner built here; columnId and columnName are passed to
 * intro on item taps and to BannerSlideAdapter, and columnId is also sent to the more screen.
 */
class ComponentKingKongProvider(
    private val lifecycleOwner: LifecycleOwner,
    private val columnId: String?,
    private val columnName: String?
) : BaseComponentItemProvider<ComponentStyleModel, AppItemKingKongBinding>() {
    /**
     * Makes the component span the full width when the parent list lays items out in a grid.
     */
    override fun isFullSpanItem(): Boolean = true

    override fun convert(binding: AppItemKingKongBinding, position: Int, item: ComponentStyleModel) {
        // styleType is read once, with 3 passed in, and reused as the column count, the page size
        // factor, the adapters' style argument and the value sent to the more screen.
        val styleType = item.propValue.styleType(3)
        // rowCount defaults to 1 when the value is missing, empty or not a number.
        val rowCount = item.propValue.rowCount?.toIntOrNull() ?: 1
        binding.includeRoot.apply {
            // The title row's top padding is 14dp when uiStyle is 2 and 18dp otherwise; the same
            // uiStyle check also switches on the card background below.
            val padding = if (MMKVTenantOwner.uiStyle == 2) 14F.dp2px() else 18F.dp2px()
            setPadding(0, padding.toInt(), 0, 0)
        }
        if (MMKVTenantOwner.uiStyle == 2){
            binding.root.componentDrawCardBg(binding.componentDivider)
        }
        // When isShowTitleLine is false, the whole title row is hidden, so the title and "more"
        // settings below have no visible effect.
        binding.includeRoot.isVisible = item.isShowTitleLine
        binding.itemInclude.tvMore.run {
            isVisible = item.propValue?.showMore == true
            throttleClick {
                // A missing, blank or "5" jumpType opens the more list with the current styleType.
                // Any other value passes jumpType, the content type, the id and the batch code to
                // startDetails instead.
                if (item.propValue?.jumpType.isNullOrBlank()
                    || item.propValue?.jumpType == "5"
                ) {
                    startKingKong(
                        item,
                        styleType
                    )
                } else {
                    startDetails(
                        context,
                        item.propValue.jumpType,
                        item.propValue.jumpContentType,
                        item.propValue.jumpId,
                        batchCode = item.propValue.batchCode
                    )
                }
            }

        }
        binding.itemInclude.tvTitle.run {
            isVisible = item.propValue?.showListTitle == true
            text = item.propValue?.listTitle
            setTypeface(typeface,Typeface.BOLD)
        }
        // The binding is recycled between binds, so the previous child must be removed before one
        // new child is added; without this, rebinding would stack views.
        binding.recContainer.removeAllViews()
        // slideSetting 1 gives one horizontal row of all items and 2 gives swipeable pages; any
        // other value, null included, gives the grid.
        when (item.propValue.slideSetting) {
            1 -> binding.recContainer.addView(singleSlide(binding.recContainer.context, item, styleType))
            2 -> binding.recContainer.addView(bannerSlide(binding.recContainer.context, item, styleType,rowCount))
            else -> binding.recContainer.addView(noSlide(binding.recContainer.context, item, styleType,rowCount))
        }
    }

    private fun startKingKong(item: ComponentStyleModel, int: Int) {
        startKingKongMore {
            // intent_current carries styleType so the more screen receives the same style value as
            // this component.
            withInt("intent_current", int)
            withString("jumpTitle", item.propValue.listTitle)
            withString("jumpId", item.nodeComponentId)
            withString("nodeId", item.nodeId)
            withString("sortNum", item.sortNum)
            withString("columnId", columnId)
            withString("itemTitlePosition", item.propValue.itemTitlePosition)
        }
    }

    /**
     * Builds one horizontally scrolling row that holds the whole dataList; rowCount does not limit
     * it.
     */
    private fun singleSlide(
        context: Context,
        item: ComponentStyleModel,
        styleType: Int
    ): RecyclerView {
        val rec = RecyclerView(context)
        rec.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val adapter = HorizontalKingKongAdapter(styleType, item.propValue.showItemTitle,item.propValue.itemTitlePosition).apply {
            setList(item.propValue.dataList)
            // The position indexes straight into propValue.dataList, which lines up because the
            // adapter was given that same list.
            setOnItemClickListener { _, view, position ->
                item.propValue.dataList?.get(position)?.let {
                    it.intro(
                        view.context, columnId, columnName
                    )
                    KjscStatisticsManager.getInstance().trackKeyPosition(2, it.jumpId, it.title, it.jumpType, it.jumpContentType)
                }
            }
        }
        if (rec.itemDecorationCount > 0) rec.removeItemDecorationAt(0)
        rec.addItemDecoration(object : RecyclerView.ItemDecoration(){
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State,
            ) {
                // Only the item at layout position 0 gets a 16dp left gap from this decoration.
                if (parent.getChildLayoutPosition(view) == 0){
                    outRect.left = 16F.dp2px().toInt()
                }

                // Under uiStyle 2, the last item's right offset is 16dp minus a per-style amount,
                // with each side converted to pixels separately. styleType 3 gives 8dp and 2 gives
                // 10dp, while 5 gives -6dp and 4 gives -5dp; a negative offset lets the last item
                // run into the padding edge. Other styleTypes leave it at 0. With an empty list,
                // size - 1 is -1 and never matches.
                if (MMKVTenantOwner.uiStyle == 2
                    && parent.getChildLayoutPosition(view) == adapter.data.size -1){
                    when(styleType){
                        5 -> {
                            outRect.right = 16F.dp2px().toInt() - 22F.dp2px().toInt()
                        }

                        4 -> {
                            outRect.right = 16F.dp2px().toInt() - 21F.dp2px().toInt()
                        }

                        3 -> {
                            outRect.right = 16F.dp2px().toInt() - 8F.dp2px().toInt()
                        }

                        2 -> {
                            outRect.right = 16F.dp2px().toInt() - 6F.dp2px().toInt()
                        }
                    }
                }


            }
        })
        rec.adapter = adapter
        return rec
    }

    /**
     * Builds a grid with styleType columns that shows at most rowCount rows of the data.
     */
    private fun noSlide(
        context: Context,
        item: ComponentStyleModel,
        styleType: Int,
        rowCount: Int
    ): RecyclerView {
        return RecyclerView(context).apply {
            layoutManager = GridLayoutManager(context, styleType)
            val adapter = VerticalKingKongAdapter(styleType,item.propValue.showItemTitle,item.propValue.itemTitlePosition).apply {
                // Example: styleType 4 and rowCount 2 keep at most the first 8 items.
                setList(item.propValue.dataList?.takeCompat(rowCount*styleType))
                // Positions index the full dataList; the shown list is a prefix of it, so every
                // visible position maps to the same item.
                setOnItemClickListener { _, view, position ->
                    item.propValue.dataList?.get(position)?.let {
                        it.intro(
                            view.context, columnId, columnName
                        )
                        KjscStatisticsManager.getInstance().trackKeyPosition(2, it.jumpId, it.title, it.jumpType, it.jumpContentType)
                    }
                }
            }
            this.adapter = adapter
            if (itemDecorationCount > 0)
                removeItemDecorationAt(0)
            else {
                // A freshly created RecyclerView has no decorations, so this branch runs and adds
                // 16dp of start and end padding.
                setPaddingStartCompat(16F.dp2px().toInt())
                setPaddingEndCompat(16F.dp2px().toInt())
            }
            // The spacing decoration gets the column count, a divider width taken from styleType
            // through dynamicKingKongDivider, and 16dp.
            addItemDecoration(
                SpaceItemDecoration(
                    styleType,
                    styleType.dynamicKingKongDivider(),
                    16F.dp2px().toInt(),
                    false
                )
            )
        }
    }

    /**
     * Splits dataList into pages that BannerSlideAdapter renders, with an optional bar indicator.
     * The inflated root is returned even when the list is null or empty, in which case the holder
     * stays empty.
     */
    private fun bannerSlide(context: Context, item: ComponentStyleModel,styleType: Int,rowCount: Int): View {
        val root = context.layoutInflater(R.layout.news_banner_slider_holder)
        val binding = NewsBannerSliderHolderBinding.bind(root)
            binding.holder.removeAllViews()
            if (!item.propValue.dataList.isNullOrEmpty()) {
                // Each page holds styleType × rowCount items, and the last page takes the
                // remainder: for example, 10 items with styleType 4 and rowCount 1 give pages of
                // 4, 4 and 2.
                val list = item.propValue.dataList!!.chunked(styleType * rowCount)
                var indicator: RectangleIndicator? = null
                // The indicator is created only when there is more than one page, with one bar per
                // page. The selected bar is 12dp wide in the theme's primary colour; the others
                // are 4dp wide in grey. All bars are 2dp tall and spaced 4dp apart.
                if (list.size > 1) {
                    indicator = RectangleIndicator(context).apply {
                        layoutParams = LinearLayout.LayoutParams(-1,-2).also {
                            it.topMargin = 8F.dp2px().toInt()
                        }
                        indConfig = IndicatorConfig().also {
                            it.setIndicatorSize(list.size)
                            it.setGravity(IndicatorConfig.Direction.CENTER)
                            it.setHeight(2F.dp2px().toInt())
                            it.setIndicatorSpace(4F.dp2px().toInt())
                            it.setNormalColor(R.color.color_D7D7D7.toColorInt())
                            it.setNormalWidth(4F.dp2px().toInt())
                            it.setSelectedColor(SkinTheme.colorPrimary())
                            it.setSelectedWidth(12F.dp2px().toInt())
                        }
                    }
                }
                binding.holder.addView(Banner<List<DataListModel>, BannerSlideAdapter>(context).apply {

                    // Tallest page height seen so far, so the banner never shrinks between pages
                    var height = 0
                    if (height != 0) {
                        updateLayoutParams<ViewGroup.LayoutParams> {
                            this.height = height
                        }
                    }
                    // Passing false as the second argument turns off infinite looping, so swiping
                    // stops at the first and last pages instead of wrapping.
                    setAdapter(
                        BannerSlideAdapter(
                            context,
                            item,
                            list,
                            columnId,
                            columnName,
                            styleType
                        ), false
                    )
                    isAutoLoop(false)
                    // Ties the banner to the owner's lifecycle while attached; auto-loop is off, so
                    // pages change only on swipe.
                    addBannerLifecycleObserverWhileAttached(lifecycleOwner)
                    addOnPageChangeListener(object : OnPageChangeListener {
                        override fun onPageScrolled(
                            position: Int,
                            positionOffset: Float,
                            positionOffsetPixels: Int,
                        ) {

                        }

                        // post delays the height check until the selected page has been laid out,
                        // so the measured height is current.
                        override fun onPageSelected(position: Int) {
                            post {
                                // The stored height only ever grows: after a 200px page and then a
                                // 300px page it becomes 300px, and it stays 300px when a shorter
                                // page is selected again.
                                if (this@apply.height > height) height = this@apply.height
                                updateLayoutParams<ViewGroup.LayoutParams> {
                                    this.height = height
                                }
                            }
                            // The indicator is not attached to the banner, so its current position
                            // is set by hand here and invalidate redraws it.
                            indicator?.apply {
                                this.indConfig?.setCurrentPosition(position)
                                invalidate()
                            }
                        }

                        override fun onPageScrollStateChanged(state: Int) {

                        }
                    })
                })
                // The indicator is added after the banner, so it follows the banner inside the
                // holder.
                if (indicator != null) {
                    binding.holder.addView(indicator)
                }
            }
        return root
    }
}
