package com.welmenia.media.widget.tablayout

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager2.widget.ViewPager2

/**
 * 与 ViewPager2 联动的 Tab 栏
 */
class ViewPager2TabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseTabLayout(context, attrs, defStyleAttr) {

    private var viewPager: ViewPager2? = null
    private var onPageChange: ((position: Int) -> Unit)? = null

    private val pageCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) =
            onPageScrolled(position, positionOffset)

        override fun onPageSelected(position: Int) {
            this@ViewPager2TabLayout.onPageSelected(position)
            onPageChange?.invoke(position)
        }
    }

    fun setViewPager(viewPager: ViewPager2, titles: Array<String>?) {
        this.viewPager?.unregisterOnPageChangeCallback(pageCallback)
        this.viewPager = viewPager
        setTabs(titles?.toList() ?: emptyList())
        viewPager.registerOnPageChangeCallback(pageCallback)
        if (viewPager.currentItem != currentTab) viewPager.setCurrentItem(currentTab, false)
    }

    /** 页面切换监听 */
    fun setOnPageChangeListener(listener: (position: Int) -> Unit) {
        onPageChange = listener
    }

    /** 初始选中，页面直接切换不做动画 */
    fun setInitCurrentTab(position: Int) = setCurrentTab(position, false)

    override fun onCurrentTabChanged(position: Int, smoothScroll: Boolean) {
        viewPager?.setCurrentItem(position, smoothScroll)
    }
}
