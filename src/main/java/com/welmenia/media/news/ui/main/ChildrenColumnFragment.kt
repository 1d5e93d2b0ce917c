/*
 * Shows one content column: if the column has no children, one content fragment fills the
 * container; otherwise one tabbed page is built per child. lazyInit reads the column and two style
 * flags from the arguments that create writes. It then shows either the empty state or the
 * content. The tab strip's colours come from the two flags and from SkinTheme. Back presses reach
 * the child fragments first.
 */
package com.welmenia.media.news.ui.main

import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.blankj.utilcode.util.FragmentUtils
import com.welmenia.media.base.BaseLazyFragment
import com.welmenia.media.extensions.applyAlpha
import com.welmenia.media.extensions.replace
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsFragmentChildrenColumnBinding
import com.welmenia.media.news.databinding.NewsFragmentChildrenColumnViewstubBinding
import com.welmenia.media.news.ui.generateTypeFragment
import com.welmenia.media.style.model.Column
import com.welmenia.media.theme.SkinTheme

class ChildrenColumnFragment :
    BaseLazyFragment(R.layout.news_fragment_children_column) {

    private val binding by viewBinding<NewsFragmentChildrenColumnBinding>()
    /**
     * Holds the view inflated from the stub so the stub is inflated only once, because a ViewStub
     * can't be inflated a second time after it has left its parent.
     */
    private var mChildrenColumnView: View? = null

    override fun lazyInit() {

        @Suppress("DEPRECATION")
        val column = arguments?.getParcelable<Column>(KEY_COLUMN)
        // Flags that are absent from the arguments default to false, which selects the opaque tab
        // styling.
        val isImmersion = arguments?.getBoolean(KEY_IMMERSION) ?: false
        val isTopSearch = arguments?.getBoolean(KEY_TOP_SEARCH) ?: false

        // A missing column argument leaves nothing to show, so the empty state is displayed
        // instead of content.
        if (column != null) {
            binding.stateLayout.showContent()

            // Null and empty child lists are treated the same: the column's own jump data picks a
            // single fragment for the plain container.
            if (column.children.isNullOrEmpty()) {
                val f = generateTypeFragment(column.jumpContentType, column.jumpId, column.jumpUrl, column.title)
                childFragmentManager.replace(f, R.id.container)
            } else {
                // The plain container is hidden so that only the tabbed layout from the stub is
                // visible in this case.
                binding.container.isGone = true
                if (mChildrenColumnView == null) {
                    mChildrenColumnView = binding.viewStub.inflate()
                }
                mChildrenColumnView?.isVisible = true
                setSubTabLayout(column, mChildrenColumnView!!, isImmersion, isTopSearch)
            }

        } else {
            binding.stateLayout.showEmpty()
        }
    }

    /**
     * Returns whether a child fragment consumed the back press, so the caller can decide whether
     * to go on.
     */
    override fun onBackClick() =
        FragmentUtils.dispatchBackPress(childFragmentManager)

    private fun setSubTabLayout(
        column: Column,
        view: View,
        isImmersion: Boolean,
        isTopSearch: Boolean
    ) {
        val viewStubBinding =
            NewsFragmentChildrenColumnViewstubBinding.bind(view)

        val viewPager = viewStubBinding.viewPager
        // With more than one child the limit is size minus one, so every page stays loaded; for
        // example, 4 children give 3. A single child gets -1.
        viewPager.offscreenPageLimit = column.children!!.run {
            if (this.size > 1) {
                this.size - 1
            } else {
                -1
            }
        }

        // Titles and fragments are mapped from the same list in the same order, so tab i matches
        // page i; a null title becomes an empty tab label.
        val columnItemTitle = column.children?.map { j -> j.title ?: "" }?.toTypedArray()
        val columnItemFragList = column.children?.map { j ->
            generateTypeFragment(j.jumpContentType, j.jumpId, j.jumpUrl, j.title)
        }

        viewStubBinding.tabLayout.setViewPager(
            viewStubBinding.viewPager, columnItemTitle,
            this, columnItemFragList
        )

        // The transparent, contrast-adjusted styling is used only when both flags are true;
        // isTopDark then picks the primary colour rather than white-based colours.
        if (isImmersion && isTopSearch) {
            viewStubBinding.tabLayout.setBackgroundResource(R.color.transparent)
            viewStubBinding.tabLayout.setTextSelectColor(if (SkinTheme.isTopDark()) SkinTheme.colorPrimary() else toColorInt(R.color.app_def_main_color))
            viewStubBinding.tabLayout.setTextUnselectColor(
                toColorInt(if (SkinTheme.isTopDark()) R.color.app_main_text_color_60 else R.color.color_white_60))
            viewStubBinding.tabLayout.setIndicatorColor(if (SkinTheme.isTopDark())
                SkinTheme.colorPrimary().applyAlpha(0.08f) else toColorInt(R.color.color_white_8))
        } else {
            viewStubBinding.tabLayout.setBackgroundResource(R.color.app_def_main_color)
            viewStubBinding.tabLayout.setTextSelectColor(SkinTheme.colorPrimary())
            viewStubBinding.tabLayout.setTextUnselectColor(
                toColorInt(R.color.app_main_text_color_60))
            viewStubBinding.tabLayout.setIndicatorColor(SkinTheme.colorPrimary()
                .applyAlpha(0.08f))
        }

    }

    companion object {

        private const val KEY_COLUMN = "column"
        private const val KEY_IMMERSION = "immersion"
        private const val KEY_TOP_SEARCH = "top_search"

        /**
         * Builds the argument bundle that lazyInit reads back under the same three keys.
         */
        fun create(column: Column, isImmersion: Boolean, isTopSearch: Boolean) =
            ChildrenColumnFragment().apply {
                arguments = bundleOf(
                    KEY_COLUMN to column,
                    KEY_IMMERSION to isImmersion,
                    KEY_TOP_SEARCH to isTopSearch
                )
            }

    }

}
