/*
 * Stacks its visible children in one column and scrolls them as a whole, splitting each scroll
 * distance between its own scrollY and the content of consecutive scroll children. Drags and
 * flings both go through dispatchScroll, which looks at the child at the top edge. An aligned
 * scroll child with content left takes the distance first; otherwise the layout moves, stopping at
 * the next scroll child that still has content. The reported position adds every scroll child's
 * content offset to the layout's own scrollY. Listeners hear it only when it changes, and they
 * also hear idle, dragging and settling state changes.
 */
package com.tornerex.widget.consecutivescrollerlayout

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.AbsListView
import android.widget.OverScroller
import android.widget.ScrollView
import androidx.core.view.ScrollingView
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * 连续滚动布局：子 View 从上到下依次排列，作为一个整体滚动。
 *
 * isConsecutive 的可滚动子 View（RecyclerView、WebView 等）高度不超过本布局，滚到顶端对齐时先滚动
 * 它自己的内容，内容到头后再继续滚动整个布局；其他子 View 按内容高度排列，随布局一起滚动。
 */
class ConsecutiveScrollerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ViewGroup(context, attrs, defStyleAttr) {

    interface OnScrollChangeListener {
        /**
         * @param scrollY 整体滚动距离：布局自身的滚动加上可滚动子 View 的内容滚动
         */
        fun onScrollChange(v: View, scrollY: Int, oldScrollY: Int, scrollState: Int)
    }

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private val minFlingVelocity = ViewConfiguration.get(context).scaledMinimumFlingVelocity
    private val maxFlingVelocity = ViewConfiguration.get(context).scaledMaximumFlingVelocity
    /**
     * Flings run from 0 with no bounds; computeScroll passes each frame's change to
     * dispatchScroll, so the scroller's value is never the layout's scroll position.
     */
    private val scroller = OverScroller(context)
    private var velocityTracker: VelocityTracker? = null
    private var onVerticalScrollChangeListener: OnScrollChangeListener? = null
    private var lastTouchY = 0f
    private var downX = 0f
    private var downY = 0f
    /**
     * Set once a vertical move passes touchSlop, or when a down lands during a fling; while set,
     * onInterceptTouchEvent takes the gesture and onTouchEvent scrolls.
     */
    private var dragging = false
    /**
     * Scroller position already dispatched in the current fling, so each frame sends only the
     * difference.
     */
    private var lastFlingY = 0
    /**
     * Last combined offset sent to the listener; reportScroll compares against it to skip repeats.
     */
    private var lastReportedScrollY = 0
    private var scrollState = SCROLL_STATE_IDLE

    fun setOnVerticalScrollChangeListener(listener: OnScrollChangeListener?) {
        onVerticalScrollChangeListener = listener
    }

    /**
     * 子 View 的内容或高度变化后调用，重新排列并保持滚动位置有效
     */
    fun checkLayoutChange() {
        requestLayout()
        post {
            // Clamps into 0..maxOwnScroll; e.g. content that shrank to 1500 in a 1000 high layout
            // pulls a scrollY of 900 back to 500.
            scrollTo(0, scrollY.coerceIn(0, maxOwnScroll()))
            reportScroll()
        }
    }

    /**
     * 滚动到 view（子 View 或其下级）的顶端：它上方的可滚动子 View 内容滚到底，它所在及下方的滚回开头
     */
    fun scrollToChild(view: View) {
        var child = view
        // Climbs to the direct child of this layout that contains view; if view is not inside this
        // layout the climb meets a non-View or null parent and the method returns without
        // scrolling.
        while (child.parent !== this) {
            child = child.parent as? View ?: return
        }
        // Stops a running fling so it cannot move the content after the jump.
        scroller.abortAnimation()
        val index = indexOfChild(child)
        for (i in 0 until childCount) {
            val c = getChildAt(i)
            if (c.visibility == GONE || !isScrollChild(c)) continue
            val target = scrollTarget(c)
            // Scroll children above the target child go to their end (1), and the target's own
            // child and those below go back to their start (-1), so the column reads continuously
            // at the target.
            val direction = if (i < index) 1 else -1
            // Each step scrolls one view height, at least 1 pixel, and at most 1000 steps are
            // taken, which bounds the loop if a view keeps reporting it can scroll.
            var guard = 1000
            while (target.canScrollVertically(direction) && guard-- > 0) {
                target.scrollBy(0, direction * max(target.height, 1))
            }
        }
        // Adds each level's top minus its parent's scroll until reaching the direct child; e.g. a
        // view at top 300 in a parent scrolled by 100 lies 200 below the child's top.
        var offset = 0
        var v = view
        while (v !== child) {
            val parent = v.parent as View
            offset += v.top - parent.scrollY
            v = parent
        }
        // Clamped so a view near the end scrolls only as far as the content allows.
        scrollTo(0, (child.top + offset).coerceIn(0, maxOwnScroll()))
        reportScroll()
    }

    // ---------- measure & layout ----------

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height a child may fill, used for match_parent and as the ceiling for scroll children.
        val layoutHeight = MeasureSpec.getSize(heightMeasureSpec) - paddingTop - paddingBottom
        var contentWidth = 0
        forEachVisibleChild { child ->
            val lp = child.layoutParams as LayoutParams
            val widthSpec = getChildMeasureSpec(widthMeasureSpec, paddingLeft + paddingRight + lp.leftMargin + lp.rightMargin, lp.width)
            val available = max(0, layoutHeight - lp.topMargin - lp.bottomMargin)
            // Fixed heights stay exact and match_parent fills the layout; scroll children wrap
            // their content but never exceed the layout, so a long list scrolls inside itself.
            // Other children get unlimited height and keep their full content size.
            val heightSpec = when {
                lp.height >= 0 -> MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                lp.height == ViewGroup.LayoutParams.MATCH_PARENT -> MeasureSpec.makeMeasureSpec(available, MeasureSpec.EXACTLY)
                isScrollChild(child) -> MeasureSpec.makeMeasureSpec(available, MeasureSpec.AT_MOST)
                else -> MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            }
            child.measure(widthSpec, heightSpec)
            contentWidth = max(contentWidth, child.measuredWidth + lp.leftMargin + lp.rightMargin)
        }
        // Asks for the full stacked height, which resolveSize caps or replaces according to the
        // parent's spec; any overflow becomes the layout's own scroll range.
        setMeasuredDimension(
            resolveSize(contentWidth + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(contentHeight() + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Children sit at their full content positions in child order; scrolling never moves them,
        // only scrollY changes, which is why their tops can be compared with scrollY.
        var top = paddingTop
        val innerWidth = width - paddingLeft - paddingRight
        forEachVisibleChild { child ->
            val lp = child.layoutParams as LayoutParams
            val space = innerWidth - lp.leftMargin - lp.rightMargin - child.measuredWidth
            // E.g. inner width 400 and a 300 wide child with no margins: RIGHT places it 100 past
            // paddingLeft, CENTER 50.
            val left = paddingLeft + lp.leftMargin + when (lp.align) {
                LayoutParams.Align.LEFT -> 0
                LayoutParams.Align.RIGHT -> space
                LayoutParams.Align.CENTER -> space / 2
            }
            top += lp.topMargin
            child.layout(left, top, left + child.measuredWidth, top + child.measuredHeight)
            top += child.measuredHeight + lp.bottomMargin
        }
        // Re-clamps after heights change so scrollY never exceeds the new maximum.
        scrollTo(0, scrollY.coerceIn(0, maxOwnScroll()))
    }

    private fun contentHeight(): Int {
        var height = 0
        forEachVisibleChild {
            val lp = it.layoutParams as LayoutParams
            height += it.measuredHeight + lp.topMargin + lp.bottomMargin
        }
        return height
    }

    /**
     * The layout's own scroll range: stacked content plus padding minus the view height, never
     * negative; e.g. 2500 of content in a 1000 high view with no padding gives 1500.
     */
    private fun maxOwnScroll(): Int = max(0, contentHeight() + paddingTop + paddingBottom - height)

    private inline fun forEachVisibleChild(action: (View) -> Unit) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility != GONE) action(child)
        }
    }

    // ---------- scrolling ----------

    private fun scrollTarget(child: View): View {
        // Uses the descendant named by scrollChild if it exists, else the child itself, so a
        // wrapper around a list scrolls the list.
        val id = (child.layoutParams as LayoutParams).scrollChild
        return if (id != NO_ID) child.findViewById(id) ?: child else child
    }

    private fun isScrollChild(child: View): Boolean {
        if (!(child.layoutParams as LayoutParams).isConsecutive) return false
        val target = scrollTarget(child)
        // Only isConsecutive children whose target is one of these scrolling types scroll their
        // content; all others just move with the layout.
        return target is ScrollingView || target is WebView || target is AbsListView || target is ScrollView
    }

    /**
     * RecyclerView is read through computeVerticalScrollOffset because it scrolls its items
     * without changing its own scrollY.
     */
    private fun contentOffsetOf(view: View): Int =
        if (view is RecyclerView) view.computeVerticalScrollOffset() else view.scrollY

    /** The child whose area holds the top edge of the visible part. */
    private fun childAtTopEdge(): View? {
        var found: View? = null
        // The first visible child whose bottom is below scrollY, which is the one cut by the top
        // edge; null when there is none.
        forEachVisibleChild { if (found == null && it.bottom > scrollY) found = it }
        return found
    }

    /**
     * Spends dy (positive moves the content up) on the layout and on the scroll child aligned at
     * its top, in the order the content lies; returns what could not be spent.
     */
    private fun dispatchScroll(delta: Int): Int {
        var dy = delta
        // Each pass either feeds the aligned scroll child or moves the layout by one bounded step,
        // then looks up the top-edge child again, since a layout step can bring a new one there.
        while (dy != 0) {
            val child = childAtTopEdge() ?: break
            // Only a scroll child whose top sits exactly at the visible top scrolls its content; a
            // partly shown one moves with the layout.
            val aligned = isScrollChild(child) && child.top == scrollY
            val target = scrollTarget(child)
            if (aligned && target.canScrollVertically(if (dy > 0) 1 else -1)) {
                // scrollListBy returns no amount, so the whole remainder counts as spent.
                if (target is AbsListView) {
                    target.scrollListBy(dy)
                    dy = 0
                    continue
                }
                val before = contentOffsetOf(target)
                target.scrollBy(0, dy)
                val consumed = contentOffsetOf(target) - before
                // A target that claims it can scroll but moves nothing would keep this loop
                // running; stopping returns the rest.
                if (consumed == 0) break
                dy -= consumed
                continue
            }
            val limit = if (dy > 0) ownScrollLimitDown() else ownScrollLimitUp()
            // The layout moves only to the next stop; e.g. scrollY 0, dy 500 and a scroll child
            // with content left at top 300 give a step of 300, and the next pass hands the other
            // 200 to that child.
            val step = if (dy > 0) min(dy, limit - scrollY) else max(dy, limit - scrollY)
            // Nothing can move in this direction; the remainder is returned, which also ends a
            // fling.
            if (step == 0) break
            scrollTo(0, scrollY + step)
            dy -= step
        }
        // One report per dispatch, after every part has moved.
        reportScroll()
        return dy
    }

    /** Moving down, the layout stops where a scroll child with content left below reaches the top. */
    private fun ownScrollLimitDown(): Int {
        // Only children below the current top count, so a child already aligned at scrollY, which
        // dispatchScroll handles first, does not stop the layout.
        var limit = maxOwnScroll()
        forEachVisibleChild {
            if (it.top > scrollY && it.top < limit && isScrollChild(it) && scrollTarget(it).canScrollVertically(1)) {
                limit = it.top
            }
        }
        return limit
    }

    /** Moving up, the layout stops at the top of a scroll child whose content is not at its start. */
    private fun ownScrollLimitUp(): Int {
        var limit = 0
        forEachVisibleChild {
            if (it.top < scrollY && it.top > limit && isScrollChild(it) && scrollTarget(it).canScrollVertically(-1)) {
                limit = it.top
            }
        }
        return limit
    }

    /**
     * Adds each scroll child's content offset to scrollY, so the value keeps changing while a list
     * scrolls inside itself; e.g. scrollY 300 plus a list at offset 200 reports 500.
     */
    private fun totalScrollOffset(): Int {
        var offset = scrollY
        forEachVisibleChild { if (isScrollChild(it)) offset += contentOffsetOf(scrollTarget(it)) }
        return offset
    }

    private fun reportScroll() {
        val offset = totalScrollOffset()
        // Unchanged offsets are not reported, so this can be called after any move.
        if (offset == lastReportedScrollY) return
        val old = lastReportedScrollY
        lastReportedScrollY = offset
        onVerticalScrollChangeListener?.onScrollChange(this, offset, old, scrollState)
    }

    private fun setScrollState(state: Int) {
        if (scrollState == state) return
        scrollState = state
        // A state change is sent with equal new and old offsets, which tells listeners it is not a
        // move.
        onVerticalScrollChangeListener?.onScrollChange(this, lastReportedScrollY, lastReportedScrollY, state)
    }

    override fun canScrollVertically(direction: Int): Boolean {
        // True if the layout has room itself or any scroll child can scroll, wherever it lies, so
        // ancestors see the whole column as scrollable.
        val ownCanScroll = if (direction > 0) scrollY < maxOwnScroll() else scrollY > 0
        if (ownCanScroll) return true
        var childCanScroll = false
        forEachVisibleChild { if (isScrollChild(it) && scrollTarget(it).canScrollVertically(direction)) childCanScroll = true }
        return childCanScroll
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                lastTouchY = ev.y
                // A down during a running fling takes the gesture at once, so the touch catches
                // the moving content.
                dragging = !scroller.isFinished
                scroller.abortAnimation()
            }
            MotionEvent.ACTION_MOVE -> {
                val dy = abs(ev.y - downY)
                // Takes over only moves past touchSlop from the down point that are more vertical
                // than horizontal; horizontal swipes stay with the children.
                if (!dragging && dy > touchSlop && dy > abs(ev.x - downX)) {
                    dragging = true
                    // Starting from here keeps the slop distance from being applied as a jump.
                    lastTouchY = ev.y
                    // Keeps ancestors from taking the gesture away.
                    parent?.requestDisallowInterceptTouchEvent(true)
                    setScrollState(SCROLL_STATE_DRAGGING)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> dragging = false
        }
        return dragging
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // Created on first use and released on up or cancel.
        val tracker = velocityTracker ?: VelocityTracker.obtain().also { velocityTracker = it }
        tracker.addMovement(ev)
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchY = ev.y
                scroller.abortAnimation()
            }
            MotionEvent.ACTION_MOVE -> {
                // Reached when no child took the down, so the framework sends later events here
                // without calling onInterceptTouchEvent and the slop check has to be repeated.
                if (!dragging && abs(ev.y - lastTouchY) > touchSlop) {
                    dragging = true
                    parent?.requestDisallowInterceptTouchEvent(true)
                    setScrollState(SCROLL_STATE_DRAGGING)
                }
                if (dragging) {
                    // Movement since the last event; positive when the finger moves up, which
                    // moves content up.
                    dispatchScroll((lastTouchY - ev.y).toInt())
                    lastTouchY = ev.y
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                tracker.computeCurrentVelocity(1000, maxFlingVelocity.toFloat())
                // Negated so an upward swipe is positive, the same sign dispatchScroll uses for
                // moving content up.
                val velocity = -tracker.yVelocity.toInt()
                dragging = false
                velocityTracker?.recycle()
                velocityTracker = null
                // A cancel or a slow release ends in idle; only a fast enough up starts a fling.
                if (ev.actionMasked == MotionEvent.ACTION_UP && abs(velocity) > minFlingVelocity) {
                    fling(velocity)
                } else {
                    setScrollState(SCROLL_STATE_IDLE)
                }
            }
        }
        return true
    }

    private fun fling(velocity: Int) {
        lastFlingY = 0
        // The real limits come from dispatchScroll, which aborts the fling once part of a step
        // cannot be spent.
        scroller.fling(0, 0, 0, velocity, 0, 0, Int.MIN_VALUE, Int.MAX_VALUE)
        setScrollState(SCROLL_STATE_SETTLING)
        postInvalidateOnAnimation()
    }

    override fun computeScroll() {
        if (!scroller.computeScrollOffset()) {
            // Idle is set only on the first frame after a fling ends.
            if (scrollState == SCROLL_STATE_SETTLING) setScrollState(SCROLL_STATE_IDLE)
            return
        }
        val y = scroller.currY
        // A nonzero remainder means the content hit its end in that direction, so the fling stops.
        val left = dispatchScroll(y - lastFlingY)
        lastFlingY = y
        if (left != 0) scroller.abortAnimation()
        postInvalidateOnAnimation()
    }

    // ---------- layout params ----------

    override fun generateLayoutParams(attrs: AttributeSet?): ViewGroup.LayoutParams = LayoutParams(context, attrs)

    /**
     * Children added without params fill the width and wrap their height.
     */
    override fun generateDefaultLayoutParams(): ViewGroup.LayoutParams =
        LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    /**
     * The custom fields are copied only from this layout's own params; margins come from
     * MarginLayoutParams, and any other type gets the defaults: consecutive, no scroll child, left
     * aligned.
     */
    override fun generateLayoutParams(p: ViewGroup.LayoutParams): ViewGroup.LayoutParams = when (p) {
        is LayoutParams -> LayoutParams(p)
        is MarginLayoutParams -> LayoutParams(p)
        else -> LayoutParams(p)
    }

    /**
     * Rejecting other types makes the framework convert them through generateLayoutParams, which
     * keeps the casts to LayoutParams elsewhere valid.
     */
    override fun checkLayoutParams(p: ViewGroup.LayoutParams?): Boolean = p is LayoutParams

    class LayoutParams : MarginLayoutParams {
        /**
         * The int values are what the layout_align attribute is matched against.
         */
        enum class Align(val value: Int) { LEFT(1), RIGHT(2), CENTER(3) }

        /** 是否参与连续滚动：可滚动的子 View 在布局中先滚动自己的内容 */
        var isConsecutive = true

        /** 实际滚动的下级 View 的 id，子 View 是包着滚动 View 的容器时使用 */
        var scrollChild = NO_ID

        /** 子 View 比布局窄时的水平对齐方式 */
        var align = Align.LEFT

        constructor(width: Int, height: Int) : super(width, height)

        constructor(source: ViewGroup.LayoutParams) : super(source)

        constructor(source: MarginLayoutParams) : super(source)

        constructor(source: LayoutParams) : super(source) {
            isConsecutive = source.isConsecutive
            scrollChild = source.scrollChild
            align = source.align
        }

        constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.ConsecutiveScrollerLayout_Layout)
            isConsecutive = a.getBoolean(R.styleable.ConsecutiveScrollerLayout_Layout_layout_isConsecutive, true)
            scrollChild = a.getResourceId(R.styleable.ConsecutiveScrollerLayout_Layout_layout_scrollChild, NO_ID)
            val alignValue = a.getInt(R.styleable.ConsecutiveScrollerLayout_Layout_layout_align, Align.LEFT.value)
            // An unmatched align value falls back to LEFT.
            align = Align.values().firstOrNull { it.value == alignValue } ?: Align.LEFT
            a.recycle()
        }
    }

    companion object {
        /**
         * These values are also what the listener receives as scrollState.
         */
        const val SCROLL_STATE_IDLE = 0
        const val SCROLL_STATE_DRAGGING = 1
        const val SCROLL_STATE_SETTLING = 2
    }
}
