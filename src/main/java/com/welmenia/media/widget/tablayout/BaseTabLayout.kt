/*
 * Base for a scrollable tab strip: setTabs builds, inside a LinearLayout, one FrameLayout per
 * title holding a TextView and a hidden dot. The currentTab setter is the single path for
 * selection. It restyles titles, scrolls toward the tab, redraws, and notifies the subclass via
 * onCurrentTabChanged unless silent. Subclasses feed pager movement through onPageScrolled, which
 * sets the scrollPosition and scrollOffset that onDraw uses to slide the indicator. onPageSelected
 * syncs selection without echoing back to the pager.
 */
package com.welmenia.media.widget.tablayout

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import com.welmenia.media.basiclib.R
import com.welmenia.media.widget.tablayout.listener.OnTabSelectListener

/**
 * Tab 栏基类：横向可滚动的标题、选中指示器与小红点
 */
abstract class BaseTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    private val container = LinearLayout(context)
    private val indicatorPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val indicatorRect = RectF()
    private var indicatorHeight = 0f
    private var indicatorWidth = 0f
    private var indicatorRadius = 0f
    private var textSelectColor = 0
    private var textUnselectColor = 0
    private var textSize = 0f
    /**
     * textBold 2 bolds every title, 1 only the selected one, and other values none.
     */
    private var textBold = 1
    private var tabPadding = 0f
    private var tabSpaceEqual = false
    /**
     * scrollPosition and scrollOffset place the indicator between one tab and the next while a
     * page is dragged; e.g. position 1 with offset 0.5 puts it halfway from tab 1 to tab 2.
     */
    private var scrollPosition = 0
    private var scrollOffset = 0f
    private var listener: OnTabSelectListener? = null

    /**
     * silent suppresses onCurrentTabChanged for one assignment; smooth is the scroll mode passed
     * with it and is reset to true afterwards.
     */
    private var silent = false
    private var smooth = true

    /** 当前选中的位置 */
    var currentTab = 0
        set(value) {
            // Out-of-range values are ignored, so setting a tab before setTabs has no effect.
            if (value < 0 || value >= tabCount) return
            field = value
            scrollPosition = value
            scrollOffset = 0f
            if (!silent) onCurrentTabChanged(value, smooth)
            updateTabStyles()
            scrollToTab()
            invalidate()
        }

    val tabCount: Int get() = container.childCount

    init {
        isFillViewport = true
        isHorizontalScrollBarEnabled = false
        // Needed so that onDraw runs and the indicator is drawn.
        setWillNotDraw(false)
        addView(container, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        val dm = resources.displayMetrics
        context.obtainStyledAttributes(attrs, R.styleable.BaseTabLayout).apply {
            indicatorPaint.color = getColor(R.styleable.BaseTabLayout_tl_indicator_color, Color.parseColor("#2483D9"))
            indicatorHeight = getDimension(R.styleable.BaseTabLayout_tl_indicator_height, 2.5f * dm.density)
            indicatorWidth = getDimension(R.styleable.BaseTabLayout_tl_indicator_width, 16f * dm.density)
            indicatorRadius = getDimension(R.styleable.BaseTabLayout_tl_indicator_corner_radius, 1.5f * dm.density)
            textSelectColor = getColor(R.styleable.BaseTabLayout_tl_textSelectColor, Color.BLACK)
            textUnselectColor = getColor(R.styleable.BaseTabLayout_tl_textUnselectColor, Color.parseColor("#99000000"))
            textSize = getDimension(R.styleable.BaseTabLayout_tl_textsize, 15f * dm.scaledDensity)
            textBold = getInt(R.styleable.BaseTabLayout_tl_textBold, 1)
            tabPadding = getDimension(R.styleable.BaseTabLayout_tl_tab_padding, 12f * dm.density)
            tabSpaceEqual = getBoolean(R.styleable.BaseTabLayout_tl_tab_space_equal, false)
            recycle()
        }
    }

    fun setIndicatorColor(@ColorInt color: Int) {
        indicatorPaint.color = color
        invalidate()
    }

    fun setTextSelectColor(@ColorInt color: Int) {
        textSelectColor = color
        updateTabStyles()
    }

    fun setTextUnselectColor(@ColorInt color: Int) {
        textUnselectColor = color
        updateTabStyles()
    }

    fun setOnTabSelectListener(listener: OnTabSelectListener?) {
        this.listener = listener
    }

    /**
     * Expects a valid position; each tab's first child is its title.
     */
    fun getTitleView(position: Int): TextView = (container.getChildAt(position) as FrameLayout).getChildAt(0) as TextView

    /** 显示小红点 */
    fun showDot(position: Int) {
        dotView(position)?.visibility = VISIBLE
    }

    fun hideMsg(position: Int) {
        dotView(position)?.visibility = GONE
    }

    /**
     * 小红点位置
     * @param leftPadding 距 Tab 水平中心的距离(dp)
     * @param bottomPadding 高出标题顶部的距离(dp)
     */
    fun setMsgMargin(position: Int, leftPadding: Float, bottomPadding: Float) {
        val tab = container.getChildAt(position) ?: return
        val dot = dotView(position) ?: return
        // Posted so that the tab and title are measured before their sizes are read.
        tab.post {
            val title = getTitleView(position)
            val density = resources.displayMetrics.density
            // The dot starts at the tab's top-left, so half the tab width moves it to the center,
            // then leftPadding dp further right.
            dot.translationX = tab.width / 2f + leftPadding * density
            dot.translationY = ((tab.height - title.height) / 2f - bottomPadding * density).coerceAtLeast(0f)
        }
    }

    /**
     * Index 1 is the dot added in setTabs; the result is null for a missing or non-FrameLayout
     * child.
     */
    private fun dotView(position: Int) = (container.getChildAt(position) as? FrameLayout)?.getChildAt(1)

    /** 重新生成 Tab */
    protected fun setTabs(titles: List<CharSequence>, icons: ((TextView, Boolean) -> Unit)? = null) {
        container.removeAllViews()
        titles.forEachIndexed { index, title ->
            val tab = FrameLayout(context)
            val text = TextView(context).apply {
                this.text = title
                gravity = Gravity.CENTER
                setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
                setPadding(tabPadding.toInt(), 0, tabPadding.toInt(), 0)
            }
            tab.addView(text, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER))
            val dotSize = (6 * resources.displayMetrics.density).toInt()
            tab.addView(View(context).apply {
                visibility = GONE
                background = GradientDrawable().apply {
                    shape = GradientDrawable.OVAL
                    setColor(Color.RED)
                }
            }, FrameLayout.LayoutParams(dotSize, dotSize))
            // The icon callback is stored as the tab's tag and applied in updateTabStyles with the
            // title and its selected flag.
            tab.tag = icons
            tab.setOnClickListener { onTabClick(index) }
            // With equal spacing each tab gets weight 1 and zero width; otherwise tabs wrap their
            // titles.
            val lp = if (tabSpaceEqual) LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f)
            else LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT)
            container.addView(tab, lp)
        }
        // Keeps the old selection when it still fits; otherwise it resets to 0, which notifies the
        // subclass.
        if (currentTab >= titles.size) currentTab = 0
        scrollPosition = currentTab
        scrollOffset = 0f
        updateTabStyles()
        invalidate()
    }

    private fun onTabClick(position: Int) {
        // Clicking the selected tab only reports a reselect; another tab first changes currentTab,
        // which notifies the subclass, and then the listener.
        if (position == currentTab) {
            listener?.onTabReselect(position)
        } else {
            currentTab = position
            listener?.onTabSelect(position)
        }
    }

    /** 选中位置变化，子类联动页面 */
    protected abstract fun onCurrentTabChanged(position: Int, smoothScroll: Boolean)

    /** 页面滑动中，指示器跟随 */
    protected fun onPageScrolled(position: Int, offset: Float) {
        scrollPosition = position
        scrollOffset = offset
        scrollToTab()
        invalidate()
    }

    /** 页面切换后同步选中(不再联动页面) */
    protected fun onPageSelected(position: Int) {
        if (position == currentTab) return
        // silent stops the setter from echoing the change back to the pager, but the listener is
        // still told.
        silent = true
        currentTab = position
        silent = false
        listener?.onTabSelect(position)
    }

    fun setCurrentTab(position: Int, smoothScroll: Boolean) {
        // smooth lasts only for this assignment and is restored to true afterwards.
        smooth = smoothScroll
        currentTab = position
        smooth = true
    }

    @Suppress("UNCHECKED_CAST")
    private fun updateTabStyles() {
        for (i in 0 until tabCount) {
            val selected = i == currentTab
            val title = getTitleView(i)
            title.setTextColor(if (selected) textSelectColor else textUnselectColor)
            title.paint.isFakeBoldText = textBold == 2 || (textBold == 1 && selected)
            (container.getChildAt(i).tag as? (TextView, Boolean) -> Unit)?.invoke(title, selected)
            title.invalidate()
        }
    }

    private fun scrollToTab() {
        val tab = container.getChildAt(scrollPosition) ?: return
        val next = container.getChildAt(scrollPosition + 1)
        // Interpolates the tab's left edge toward the next tab's; with no next tab it stays put.
        val left = tab.left + ((next?.left ?: tab.left) - tab.left) * scrollOffset
        // Scrolls so the tab is centered; e.g. view width 400 and a 100-wide tab at left 500
        // scroll to 350.
        smoothScrollTo((left - (width - tab.width) / 2f).toInt(), 0)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val tab = container.getChildAt(scrollPosition) ?: return
        // The indicator center moves from this tab's center toward the next tab's by scrollOffset
        // and sits at the bottom, above the bottom padding.
        var center = (tab.left + tab.right) / 2f
        container.getChildAt(scrollPosition + 1)?.let { next ->
            center += ((next.left + next.right) / 2f - center) * scrollOffset
        }
        indicatorRect.set(center - indicatorWidth / 2, height - paddingBottom - indicatorHeight, center + indicatorWidth / 2, (height - paddingBottom).toFloat())
        canvas.drawRoundRect(indicatorRect, indicatorRadius, indicatorRadius, indicatorPaint)
    }
}
