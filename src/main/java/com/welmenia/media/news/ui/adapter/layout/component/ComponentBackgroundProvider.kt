/*
 * Binds a full-width topic header: a 5:6 image banner over an optional strip of entry tiles. The
 * banner's indicator margin depends on whether the entry strip is shown, so that the indicator
 * stays above it. The entries use a wrapping flexbox grid, and a debounced tap on one opens that
 * entry. The lifecycle owner passed in lets the banner follow the host's lifecycle.
 */
package com.welmenia.media.news.ui.adapter.layout.component

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.welmenia.media.adapter.BaseComponentItemProvider
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.getDimensionPixelSize
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsComponenBackgroundItemBinding
import com.welmenia.media.news.ui.intro
import com.welmenia.media.news.ui.adapter.layout.BackgroundEntryAdapter
import com.welmenia.media.news.ui.adapter.layout.BackgroundImageAdapter
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.widget.transformer.DefaultTransformer
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.RectangleIndicator

// 专题背景
class ComponentBackgroundProvider(private val owner: LifecycleOwner?) :
    BaseComponentItemProvider<ComponentStyleModel, NewsComponenBackgroundItemBinding>() {
    /**
     * Spans all columns when the list uses a grid or staggered layout.
     */
    override fun isFullSpanItem(): Boolean {
        return true
    }


    override fun convert(
        binding: NewsComponenBackgroundItemBinding,
        position: Int,
        item: ComponentStyleModel
    ) {
        binding.banner.setRatio(5f, 6f)
        // Pages rotate every 10 seconds, with the indicator placed at the right.
        binding.banner.setAdapter(BackgroundImageAdapter(item.propValue.backgroundList))
            .setIndicator(RectangleIndicator(binding.banner.context))
            .addPageTransformer(DefaultTransformer())
            .addBannerLifecycleObserver(owner)
            .setIndicatorGravity(IndicatorConfig.Direction.RIGHT)
            .setLoopTime(10 * 1000L)
        // The 8dp bottom margin is applied only in uiStyle 2.
        if (MMKVTenantOwner.uiStyle == 2) {
            val layoutParams = binding.root.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.bottomMargin = 8.dp2px.toInt()
        }
        // A null showEntry counts as false, which hides the entry strip.
        val showEntry = item.propValue.showEntry ?: false
        // With entries shown, the indicator's bottom margin is the entry strip height plus 16dp,
        // so it sits above the strip. Without entries it is a fixed 40dp.
        if (showEntry) {
            binding.banner.setIndicatorMargins(
                IndicatorConfig.Margins(
                    0,
                    0,
                    binding.banner.context.getDimensionPixelSize(R.dimen.dp16),
                    binding.banner.context.getDimensionPixelSize(R.dimen.component_background_banner_entry_height) +
                            binding.banner.context.getDimensionPixelSize(R.dimen.dp16)
                )
            )
        } else {
            binding.banner.setIndicatorMargins(
                IndicatorConfig.Margins(
                    0,
                    0,
                    binding.banner.context.getDimensionPixelSize(R.dimen.dp16),
                    binding.banner.context.getDimensionPixelSize(R.dimen.dp40)
                )
            )

        }

        binding.recyclerView.isVisible = showEntry

        val showEntryName = item.propValue.showEntryName ?: false

        // Rows wrap, and space-between pushes the first and last tile of each row to the edges.
        val flexboxLayoutManager = FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP).apply {
            justifyContent = JustifyContent.SPACE_BETWEEN
            alignItems = AlignItems.FLEX_START
        }
        binding.recyclerView.layoutManager = flexboxLayoutManager


        // Whether entry names are shown is decided per component, with null meaning hidden.
        val adapter = BackgroundEntryAdapter(item.propValue.dataList, showEntryName)
        binding.recyclerView.adapter = adapter
        // getItem may return null, and the let skips that case.
        adapter.setOnDebouncedItemClick { _, view, position ->
            val model = adapter.getItem(position)
            model?.let {
                it.intro(view.context)
            }
        }

    }
}
