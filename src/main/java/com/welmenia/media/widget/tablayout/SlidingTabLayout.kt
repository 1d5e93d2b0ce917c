package com.welmenia.media.widget.tablayout

import android.content.Context
import android.util.AttributeSet
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

/**
 * 与 ViewPager 联动的 Tab 栏
 */
class SlidingTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseTabLayout(context, attrs, defStyleAttr) {

    private var viewPager: ViewPager? = null
    private var titles: List<CharSequence> = emptyList()

    private val pageListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) =
            onPageScrolled(position, positionOffset)

        override fun onPageSelected(position: Int) = this@SlidingTabLayout.onPageSelected(position)
    }

    /** 标题为空时使用 adapter 的 pageTitle */
    fun setViewPager(viewPager: ViewPager, titles: Array<String>? = null) {
        this.viewPager?.removeOnPageChangeListener(pageListener)
        this.viewPager = viewPager
        this.titles = titles?.toList() ?: List(viewPager.adapter?.count ?: 0) { viewPager.adapter?.getPageTitle(it) ?: "" }
        viewPager.addOnPageChangeListener(pageListener)
        notifyDataSetChanged()
    }

    /** 由 fragments 创建 ViewPager 的 adapter */
    fun setViewPager(viewPager: ViewPager, titles: Array<String>?, activity: FragmentActivity, fragments: List<Fragment>) =
        setViewPager(viewPager, titles, activity.supportFragmentManager, fragments)

    /** 嵌在 Fragment 中时由其 childFragmentManager 管理 fragments */
    fun setViewPager(viewPager: ViewPager, titles: Array<String>?, fragment: Fragment, fragments: List<Fragment>?) =
        setViewPager(viewPager, titles, fragment.childFragmentManager, fragments.orEmpty())

    private fun setViewPager(viewPager: ViewPager, titles: Array<String>?, fm: FragmentManager, fragments: List<Fragment>) {
        viewPager.adapter = object : FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = fragments.size

            override fun getItem(position: Int) = fragments[position]

            override fun getPageTitle(position: Int) = titles?.getOrNull(position)
        }
        setViewPager(viewPager, titles)
    }

    /** 按标题重建 Tab，并选中 ViewPager 当前页或[currentTab] */
    fun notifyDataSetChanged() {
        val selected = currentTab
        setTabs(titles)
        val pager = viewPager ?: return
        if (selected in titles.indices && pager.currentItem != selected) {
            pager.currentItem = selected
        } else {
            currentTab = pager.currentItem
        }
    }

    override fun onCurrentTabChanged(position: Int, smoothScroll: Boolean) {
        viewPager?.setCurrentItem(position, smoothScroll)
    }
}
