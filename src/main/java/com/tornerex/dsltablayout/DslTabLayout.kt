/*
 * Lays out its child views as tabs in one row or column and tracks which one is selected.
 * setCurrentItem is the path for a selection change: it updates currentItemIndex, moves the
 * indicator, restyles every tab through tabLayoutConfig, scrolls the tab toward the middle and
 * reports the change. Clicks, ViewPager page selection and the first layout all go through
 * setCurrentItem, while child removal updates the index directly. Content longer than the view can
 * be dragged or flung, and every scroll is bounded by contentLength from the last measure.
 */
package com.tornerex.dsltablayout

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.OverScroller
import androidx.viewpager.widget.ViewPager
import com.welmenia.media.basiclib.R
import kotlin.math.abs
import kotlin.math.max

/**
 * 选项卡布局：子 View 即选项卡，横向（或纵向）依次排列，超出时可滑动；点击选项卡或 ViewPager
 * 翻页时切换选中，选中的选项卡滚动到中间并由指示器标出
 */
open class DslTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ViewGroup(context, attrs) {

    /** LinearLayout.HORIZONTAL 或 LinearLayout.VERTICAL */
    var orientation = LinearLayout.HORIZONTAL

    /** 选项卡是否平分宽度（纵向时平分高度） */
    var itemIsEquWidth = false

    /**
     * Built before the init block, which then overwrites their defaults with XML attributes.
     */
    val tabIndicator = DslTabIndicator(this)
    val tabLayoutConfig = DslTabLayoutConfig(this)
    var _viewPagerDelegate: ViewPagerDelegate? = null

    /** 当前选中的位置，没有选中时为 -1 */
    var currentItemIndex = -1
        private set

    /**
     * The distance a finger must travel before a press becomes a drag, checked in
     * onInterceptTouchEvent.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private val maxFlingVelocity = ViewConfiguration.get(context).scaledMaximumFlingVelocity
    /**
     * Drives both the move that centres a tab and flings; computeScroll applies its position each
     * frame.
     */
    private val scroller = OverScroller(context)
    private var velocityTracker: VelocityTracker? = null
    /**
     * Coordinates along the main axis only: x for a row, y for a column.
     */
    private var downPos = 0f
    private var lastPos = 0f
    private var dragging = false
    /**
     * Set when scrollToCurrent runs before the view has a size, so that onLayout can repeat it
     * once the view is sized.
     */
    private var pendingScrollToCurrent = false
    /**
     * The total main-axis length of the visible tabs, with their margins and the padding, from the
     * last onMeasure.
     */
    private var contentLength = 0

    init {
        setWillNotDraw(false)
        // Each read passes the current value as its default, so attributes left out of the XML
        // keep the indicator's and the config's own values.
        val a = context.obtainStyledAttributes(attrs, R.styleable.DslTabLayout)
        orientation = a.getInt(R.styleable.DslTabLayout_tab_orientation, LinearLayout.HORIZONTAL)
        itemIsEquWidth = a.getBoolean(R.styleable.DslTabLayout_tab_item_is_equ_width, false)
        tabLayoutConfig.tabSelectColor = a.getColor(R.styleable.DslTabLayout_tab_select_color, tabLayoutConfig.tabSelectColor)
        tabLayoutConfig.tabDeselectColor = a.getColor(R.styleable.DslTabLayout_tab_deselect_color, tabLayoutConfig.tabDeselectColor)
        tabIndicator.indicatorStyle = a.getInt(R.styleable.DslTabLayout_tab_indicator_style, tabIndicator.indicatorStyle)
        // getLayoutDimension also accepts match_parent and wrap_content, which DslTabIndicator
        // treats as the tab's size and the text's size.
        tabIndicator.indicatorWidth = a.getLayoutDimension(R.styleable.DslTabLayout_tab_indicator_width, tabIndicator.indicatorWidth)
        tabIndicator.indicatorHeight =
            a.getDimensionPixelOffset(R.styleable.DslTabLayout_tab_indicator_height, tabIndicator.indicatorHeight)
        tabIndicator.indicatorYOffset =
            a.getDimensionPixelOffset(R.styleable.DslTabLayout_tab_indicator_y_offset, tabIndicator.indicatorYOffset)
        // Only a set drawable replaces null, and null makes the indicator build its own colored
        // shape.
        a.getDrawable(R.styleable.DslTabLayout_tab_indicator_drawable)?.let { tabIndicator.indicatorDrawable = it }
        a.recycle()
    }

    private val isHorizontal get() = orientation == LinearLayout.HORIZONTAL

    /**
     * Applies the changes, then restyles every tab, so new colors also reach views that already
     * exist.
     */
    fun configTabLayoutConfig(config: DslTabLayoutConfig.() -> Unit) {
        tabLayoutConfig.config()
        updateTabStyle()
        invalidate()
    }

    fun setupViewPager(viewPagerDelegate: ViewPagerDelegate) {
        _viewPagerDelegate = viewPagerDelegate
    }

    /**
     * 选中 index；notify 时回调 onSelectIndexChange（再次选中同一项时 reselect 为 true）
     */
    fun setCurrentItem(index: Int, notify: Boolean = true, fromUser: Boolean = false) {
        // An out-of-range index, including -1, is ignored without any callback.
        if (index !in 0 until childCount) return
        val fromIndex = currentItemIndex
        // Reselecting leaves everything as it is but still reports. Example: with 2 current,
        // setCurrentItem(2) only calls onSelectIndexChange(2, [2], true, ...).
        val reselect = fromIndex == index
        if (!reselect) {
            currentItemIndex = index
            // The first selection moves from -1, so the indicator appears without animation.
            tabIndicator.moveTo(fromIndex, index)
            updateTabStyle()
            // Postponed until layout if the view has no size yet.
            scrollToCurrent()
        }
        // With notify false the change happens silently.
        if (notify) tabLayoutConfig.onSelectIndexChange(fromIndex, listOf(index), reselect, fromUser)
    }

    /**
     * isSelected also serves as the record that onViewRemoved reads to find the selection after
     * indices shift.
     */
    private fun updateTabStyle() {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.isSelected = i == currentItemIndex
            tabLayoutConfig.onStyleItemView(child, i, i == currentItemIndex)
        }
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        // The index is looked up at click time, so it stays correct when earlier tabs are added or
        // removed. Any click listener set on the child before adding is replaced.
        child.setOnClickListener { setCurrentItem(indexOfChild(it), notify = true, fromUser = true) }
        // New tabs start styled as unselected until the next selection change restyles them all.
        tabLayoutConfig.onStyleItemView(child, indexOfChild(child), false)
    }

    override fun onViewRemoved(child: View) {
        super.onViewRemoved(child)
        // Later tabs shift down, so the selection is found again by its flag. Example: with tabs
        // 0–3 and 2 selected, removing tab 0 leaves the selected view at index 1, so the callback
        // gets (2, [1]). Removing the selected tab gives -1 and no callback, and the next layout
        // then selects tab 0.
        val newIndex = if (child.isSelected) -1 else (0 until childCount).firstOrNull { getChildAt(it).isSelected } ?: -1
        if (newIndex != currentItemIndex) {
            val fromIndex = currentItemIndex
            currentItemIndex = newIndex
            // Places the indicator without animation; at -1, draw shows nothing.
            tabIndicator.moveTo(newIndex, newIndex)
            updateTabStyle()
            if (newIndex >= 0) tabLayoutConfig.onSelectIndexChange(fromIndex, listOf(newIndex), false, false)
        }
    }

    // ---------- ViewPager ----------

    fun onPageScrollStateChanged(state: Int) {
        // When paging settles, the indicator snaps onto the current tab and drops any partial
        // offset left from the scroll.
        if (state == ViewPager.SCROLL_STATE_IDLE) tabIndicator.moveTo(currentItemIndex, currentItemIndex)
    }

    fun onPageScrolled(position: Int, positionOffset: Float) {
        // The indicator ignores this while a selection animation is running.
        tabIndicator.scrollTo(position, positionOffset)
    }

    fun onPageSelected(position: Int) {
        // Counts as not from the user, but it still animates and centres the tab like a click
        // does.
        setCurrentItem(position, notify = true, fromUser = false)
    }

    // ---------- measure & layout ----------

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The main axis is the one the tabs run along and the cross axis is the other, so a single
        // code path serves both orientations.
        val mainSpec = if (isHorizontal) widthMeasureSpec else heightMeasureSpec
        val crossSpec = if (isHorizontal) heightMeasureSpec else widthMeasureSpec
        val mainPadding = if (isHorizontal) paddingLeft + paddingRight else paddingTop + paddingBottom
        val crossPadding = if (isHorizontal) paddingTop + paddingBottom else paddingLeft + paddingRight
        // GONE tabs take no space and are not measured.
        val visible = (0 until childCount).map { getChildAt(it) }.filter { it.visibility != GONE }
        // Equal sizes need a bounded main size. Example: 400 px wide with 20 px of padding and 3
        // tabs gives 126 px each, and the 2 px remainder goes unused. An UNSPECIFIED parent turns
        // equal sizes off.
        val equalSize = if (itemIsEquWidth && visible.isNotEmpty() && MeasureSpec.getMode(mainSpec) != MeasureSpec.UNSPECIFIED) {
            (MeasureSpec.getSize(mainSpec) - mainPadding) / visible.size
        } else -1
        var length = 0
        var thickness = 0
        visible.forEach { child ->
            val lp = child.layoutParams as MarginLayoutParams
            val mainMargin = if (isHorizontal) lp.leftMargin + lp.rightMargin else lp.topMargin + lp.bottomMargin
            val crossMargin = if (isHorizontal) lp.topMargin + lp.bottomMargin else lp.leftMargin + lp.rightMargin
            val mainLp = if (isHorizontal) lp.width else lp.height
            val crossLp = if (isHorizontal) lp.height else lp.width
            val childMainSpec = when {
                // The tab's margins come out of its share; a margin larger than the share clamps
                // the size to 0.
                equalSize >= 0 -> MeasureSpec.makeMeasureSpec(max(0, equalSize - mainMargin), MeasureSpec.EXACTLY)
                // Otherwise an explicit size is kept, while match_parent and wrap_content both let
                // the tab measure unbounded at its natural size.
                mainLp >= 0 -> MeasureSpec.makeMeasureSpec(mainLp, MeasureSpec.EXACTLY)
                else -> MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            }
            // The cross axis follows normal ViewGroup rules, so match_parent fills the height of a
            // row.
            val childCrossSpec = getChildMeasureSpec(crossSpec, crossPadding + crossMargin, crossLp)
            // For a column, the specs are swapped back into width-then-height order.
            if (isHorizontal) child.measure(childMainSpec, childCrossSpec) else child.measure(childCrossSpec, childMainSpec)
            length += (if (isHorizontal) child.measuredWidth else child.measuredHeight) + mainMargin
            thickness = max(thickness, (if (isHorizontal) child.measuredHeight else child.measuredWidth) + crossMargin)
        }
        // contentLength keeps the full length even when resolveSize caps the measured size; the
        // difference between them is the scrollable range.
        contentLength = length + mainPadding
        val measuredMain = resolveSize(contentLength, mainSpec)
        val measuredCross = resolveSize(thickness + crossPadding, crossSpec)
        if (isHorizontal) setMeasuredDimension(measuredMain, measuredCross) else setMeasuredDimension(measuredCross, measuredMain)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Tabs are placed end to end from the leading padding and may run past the view's end,
        // where scrolling reaches them.
        var offset = if (isHorizontal) paddingLeft else paddingTop
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            val lp = child.layoutParams as MarginLayoutParams
            if (isHorizontal) {
                // Centres each tab across the layout. A tab thicker than the available space gets
                // a negative space value and sticks out equally on both sides.
                val space = height - paddingTop - paddingBottom - child.measuredHeight - lp.topMargin - lp.bottomMargin
                val top = paddingTop + lp.topMargin + space / 2
                offset += lp.leftMargin
                child.layout(offset, top, offset + child.measuredWidth, top + child.measuredHeight)
                offset += child.measuredWidth + lp.rightMargin
            } else {
                val space = width - paddingLeft - paddingRight - child.measuredWidth - lp.leftMargin - lp.rightMargin
                val left = paddingLeft + lp.leftMargin + space / 2
                offset += lp.topMargin
                child.layout(left, offset, left + child.measuredWidth, offset + child.measuredHeight)
                offset += child.measuredHeight + lp.bottomMargin
            }
        }
        // After a size change, this either finishes a postponed centring or pulls the scroll back
        // inside the new range, for example after tabs were removed.
        if (pendingScrollToCurrent) scrollToCurrent()
        else scrollTo(scrollX.coerceIn(0, maxScrollX()), scrollY.coerceIn(0, maxScrollY()))
        // 还没有选中时默认选中第一项
        if (currentItemIndex < 0 && childCount > 0) setCurrentItem(0)
    }

    /**
     * Example: 900 px of content in a 400 px row can scroll 500 px, and content shorter than the
     * view gives 0.
     */
    private fun maxScrollX() = if (isHorizontal) max(0, contentLength - width) else 0

    private fun maxScrollY() = if (isHorizontal) 0 else max(0, contentLength - height)

    /** Scrolls so that the current tab sits in the middle, as far as the content allows. */
    private fun scrollToCurrent() {
        // getChildAt returns null for -1 or an index past the end, so there is nothing to centre.
        val child = getChildAt(currentItemIndex) ?: return
        // Before the first layout the size is 0, and the centre cannot be computed yet.
        if (width == 0 || height == 0) {
            pendingScrollToCurrent = true
            return
        }
        pendingScrollToCurrent = false
        scroller.abortAnimation()
        if (isHorizontal) {
            // Example: a tab at 600 px that is 100 px wide, in a 400 px view, wants 450; with a
            // maximum of 500 it stays at 450, while the first tab clamps to 0.
            val target = (child.left + child.width / 2 - width / 2).coerceIn(0, maxScrollX())
            // startScroll takes a start and a delta, not a target, and the move runs over 240 ms.
            scroller.startScroll(scrollX, 0, target - scrollX, 0, 240)
        } else {
            val target = (child.top + child.height / 2 - height / 2).coerceIn(0, maxScrollY())
            scroller.startScroll(0, scrollY, 0, target - scrollY, 240)
        }
        postInvalidateOnAnimation()
    }

    /**
     * Called each frame while the scroller runs. Clamping again covers a range that shrank during
     * the animation, and a new frame is requested until the scroller is done.
     */
    override fun computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.currX.coerceIn(0, maxScrollX()), scroller.currY.coerceIn(0, maxScrollY()))
            postInvalidateOnAnimation()
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        // The indicator is drawn after the tabs, so it lies on top of them, in the same scrolled
        // coordinates.
        tabIndicator.draw(canvas)
    }

    // ---------- touch ----------

    private fun MotionEvent.pos() = if (isHorizontal) x else y

    /**
     * Dragging is possible only when the content is longer than the view.
     */
    private fun canScroll() = maxScrollX() > 0 || maxScrollY() > 0

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            // A new press stops any fling or centring, so the content stays under the finger.
            MotionEvent.ACTION_DOWN -> {
                downPos = ev.pos()
                lastPos = downPos
                dragging = false
                scroller.abortAnimation()
            }
            // Intercepts only once the finger moves past touch slop along the main axis; shorter
            // motions stay with the tab and end as a click. Once dragging starts, the parent is
            // asked to leave the gesture alone.
            MotionEvent.ACTION_MOVE -> if (!dragging && canScroll() && abs(ev.pos() - downPos) > touchSlop) {
                dragging = true
                lastPos = ev.pos()
                parent?.requestDisallowInterceptTouchEvent(true)
            }
        }
        // Returning true sends the rest of the gesture to onTouchEvent.
        return dragging
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // Without scrollable content, events get ViewGroup's default handling.
        if (!canScroll()) return super.onTouchEvent(ev)
        // The tracker is obtained on first use and released on up or cancel.
        val tracker = velocityTracker ?: VelocityTracker.obtain().also { velocityTracker = it }
        tracker.addMovement(ev)
        when (ev.actionMasked) {
            // A down event arrives here only when no tab consumed it, for example a press between
            // tabs.
            MotionEvent.ACTION_DOWN -> lastPos = ev.pos()
            MotionEvent.ACTION_MOVE -> {
                // A finger moving toward the start scrolls forward: from lastPos 200 to 180 gives
                // a delta of 20, and scrollX grows by 20. toInt drops the fraction while lastPos
                // keeps the exact value, so sub-pixel motion is lost.
                val delta = (lastPos - ev.pos()).toInt()
                lastPos = ev.pos()
                if (isHorizontal) scrollTo((scrollX + delta).coerceIn(0, maxScrollX()), 0)
                else scrollTo(0, (scrollY + delta).coerceIn(0, maxScrollY()))
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                tracker.computeCurrentVelocity(1000, maxFlingVelocity.toFloat())
                // Velocity is in px per second, capped at the platform maximum, and negated
                // because content scrolls opposite to the finger.
                val velocity = -(if (isHorizontal) tracker.xVelocity else tracker.yVelocity).toInt()
                // The fling stays between 0 and the maximum scroll. A cancel also flings, using
                // whatever velocity was tracked.
                scroller.fling(scrollX, scrollY, if (isHorizontal) velocity else 0, if (isHorizontal) 0 else velocity,
                    0, maxScrollX(), 0, maxScrollY())
                postInvalidateOnAnimation()
                velocityTracker?.recycle()
                velocityTracker = null
                dragging = false
            }
        }
        // Consumes every event while the content is scrollable, so the whole gesture stays here.
        return true
    }

    // ---------- layout params ----------

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams = MarginLayoutParams(context, attrs)

    /**
     * Tabs added without params wrap their content on both axes.
     */
    override fun generateDefaultLayoutParams(): LayoutParams =
        MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

    override fun generateLayoutParams(p: LayoutParams?): LayoutParams = MarginLayoutParams(p)

    /**
     * onMeasure and onLayout cast to MarginLayoutParams. Returning false for any other type makes
     * ViewGroup convert it through generateLayoutParams(p), so the cast always holds.
     */
    override fun checkLayoutParams(p: LayoutParams?): Boolean = p is MarginLayoutParams
}
