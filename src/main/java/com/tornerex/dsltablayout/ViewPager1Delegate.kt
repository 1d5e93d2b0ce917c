/*
 * Links a ViewPager and an optional DslTabLayout in both directions: page callbacks are forwarded
 * to the tab layout, and tab clicks come back through onSetCurrentItem to change the page. Both
 * registrations happen in the constructor, so building an instance (directly or through install)
 * is all that is needed. With a null tab layout only the page listener is added.
 */
package com.tornerex.dsltablayout

import androidx.viewpager.widget.ViewPager
import kotlin.math.abs

/**
 * ViewPager 与 DslTabLayout 双向联动：翻页时选中对应选项卡、移动指示器，点击选项卡时翻页
 */
class ViewPager1Delegate(private val viewPager: ViewPager, private val dslTabLayout: DslTabLayout?) :
    ViewPager.OnPageChangeListener, ViewPagerDelegate {

    init {
        viewPager.addOnPageChangeListener(this)
        dslTabLayout?.setupViewPager(this)
    }

    override fun onGetCurrentItem(): Int = viewPager.currentItem

    /**
     * Only user clicks move the pager; selections from other sources are not sent back to it.
     */
    override fun onSetCurrentItem(fromIndex: Int, toIndex: Int, reselect: Boolean, fromUser: Boolean) {
        // Adjacent pages slide; a jump over several pages switches at once.
        if (fromUser) viewPager.setCurrentItem(toIndex, abs(toIndex - fromIndex) <= 1)
    }

    override fun onPageScrollStateChanged(state: Int) {
        dslTabLayout?.onPageScrollStateChanged(state)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        dslTabLayout?.onPageScrolled(position, positionOffset)
    }

    override fun onPageSelected(position: Int) {
        dslTabLayout?.onPageSelected(position)
    }

    companion object {
        fun install(viewPager: ViewPager, dslTabLayout: DslTabLayout?): ViewPager1Delegate =
            ViewPager1Delegate(viewPager, dslTabLayout)
    }
}
