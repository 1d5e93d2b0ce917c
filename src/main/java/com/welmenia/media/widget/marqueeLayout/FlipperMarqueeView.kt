/*
 * Rotates short text lines through three inflated children, which the code treats as
 * MarqueeTextView. setData copies the items, fills the children and loads in/out animations for
 * the chosen orientation; start then calls scrollChild to schedule the first flip. Each out
 * animation refills the following child when it starts and calls scrollChild again when it ends,
 * so the flips keep going through showNext. setOrientation must come before setData, which reads
 * it for animations and line breaking.
 */
package com.welmenia.media.widget.marqueeLayout

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ViewFlipper
import com.welmenia.media.basiclib.R
import com.welmenia.media.extensions.layoutInflater

/**
 * 新闻轮播
 */
class FlipperMarqueeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewFlipper(context, attrs) {

    /**
     * NONE makes setData skip animations and makes start do nothing; HORIZONTAL enables scrolling
     * of wide text; any other value uses the top/bottom animations.
     */
    companion object {
        const val NONE = 0
        const val HORIZONTAL = 1
        const val VERTICAL = 2
    }

    /**
     * Holds the list last passed to setData; click handlers and setNextViewContent read from it.
     */
    private val items: MutableList<MarqueeItem> = mutableListOf()

    /**
     * in，out动画所在的位置，
     */
    private var orientation = HORIZONTAL

    //当前viewFlipperChild，在items中的下标值
    private var mCurrentPosInData = 1

    init {
        addView(context.layoutInflater(R.layout.view_marquee))
        addView(context.layoutInflater(R.layout.view_marquee))
        addView(context.layoutInflater(R.layout.view_marquee))
    }

    fun setOrientation(orientation: Int) {
        this.orientation = orientation
    }

    fun setData(data: List<MarqueeItem>, listener: (MarqueeItem) -> Unit) {
        items.clear()
        items.addAll(data)
        // With more items than children, child i shows item i modulo size, so two items fill the
        // three children as 0, 1, 0.
        when (items.size) {
            0 -> {
                //没有数据
                for (i in 0 until this.childCount) {
                    getChildAt(i).apply {
                        (this as MarqueeTextView).setText("")
                        tag = null
                    }
                }
            }
            1 -> {
                //只有一组数据
                for (i in 0 until this.childCount) {
                    val itemView = getChildAt(i) as MarqueeTextView
                    setContent(itemView, items[0], listener)
                }

            }
            else -> {
                for (i in 0 until this.childCount) {
                    val item = items[i % items.size]
                    setContent(getChildAt(i) as MarqueeTextView, item, listener)
                }
            }
        }
        //隐藏、显示动画
        when (orientation) {
            // Returns before this call sets any animation or listener.
            NONE -> {
                return
            }
            HORIZONTAL -> {
                inAnimation = AnimationUtils.loadAnimation(context, R.anim.news_anim_come_in)
                outAnimation = AnimationUtils.loadAnimation(context, R.anim.news_anim_come_out)
            }
            else -> {
                inAnimation = AnimationUtils.loadAnimation(context, R.anim.news_anim_come_top)
                outAnimation = AnimationUtils.loadAnimation(context, R.anim.news_anim_come_bottom)
            }
        }
        // Refills the upcoming child as the transition begins, then schedules the next flip once
        // it ends.
        outAnimation?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(p0: Animation?) {
            }

            override fun onAnimationEnd(p0: Animation?) {
                scrollChild()
            }

            override fun onAnimationStart(p0: Animation?) {
                setNextViewContent()
            }

        })
    }

    private fun setContent(textView: MarqueeTextView, item: MarqueeItem,
                           listener: (MarqueeItem) -> Unit) {
        textView.also {
            it.setText(item.title)
            it.setTextColor(item.textColor)
            it.setTextSize(16f)
            it.tag = item.id
            // Looks the item up by the view's current tag, so clicks follow content that
            // setNextViewContent rewrote later.
            it.setOnClickListener { _ ->
                val item = items.firstOrNull { i -> i.id == it.tag }
                if (null != item) {
                    listener(item)
                }
            }
            it.needBreakText(orientation != HORIZONTAL)
        }
    }

    private fun setNextViewContent() {
        val childCount = childCount
        // The child after the current one, wrapping over the children.
        val firstView = getChildAt((indexOfChild(currentView) + 1) % childCount)
        // The index wraps with the number of items. With no items it stays at 0 and the next
        // view is cleared.
        mCurrentPosInData = if (items.isEmpty()) 0 else (1 + mCurrentPosInData) % items.size
        val textView = firstView as MarqueeTextView
        textView.reset()
        val item = items.getOrNull(mCurrentPosInData)

        (firstView).also {
            it.setText(item?.title ?: "")
            it.tag = item?.id
        }
    }

    /**
     * 文字滚动效果
     */
    private fun scrollChild() {
        val childCount = childCount
        // Resets the child before the current one; adding childCount keeps the index non-negative
        // when the current index is 0.
        val lastView = getChildAt((childCount + indexOfChild(currentView) - 1) % childCount)
        val textView = lastView as MarqueeTextView
        textView.reset()
        val targetView = currentView as MarqueeTextView
        post {
            val dx = targetView.textWidth() - targetView.width
            if (dx > 0 && targetView.width > 0 && orientation == HORIZONTAL) {
                // Text 900 px wide in a 300 px view gives 3 × 3000 = 9000 ms of scrolling, which
                // starts after 500 ms, with showNext at 9500 ms; text that fits, or a
                // non-horizontal orientation, flips after 3000 ms.
                val duration = (targetView.textWidth() / targetView.width).toLong() * 3000
                postDelayed({ targetView.start(dx, duration) }, 500)
                postDelayed({ this.showNext() }, duration + 500)
            } else {
                postDelayed({ this.showNext() }, 3000)
            }
        }
    }

    /**
     * Needs setData first with at least one item.
     */
    fun start() {
        if (orientation != NONE && items.isNotEmpty()) {
            scrollChild()
        }

    }

    /**
     * Clicks match items by id, so with duplicate ids the first matching item in the list is
     * passed to the listener.
     */
    data class MarqueeItem constructor(val title: String, val id: String, val textColor: Int)
}
