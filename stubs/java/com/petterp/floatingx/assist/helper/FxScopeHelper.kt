// Stand-in for FloatingX 2.x com.petterp.floatingx.assist.helper.FxScopeHelper (not served by the registry).
package com.petterp.floatingx.assist.helper

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.petterp.floatingx.assist.FxDisplayMode
import com.petterp.floatingx.assist.FxGravity
import com.petterp.floatingx.listener.IFxTouchListener
import com.petterp.floatingx.listener.control.IFxScopeControl
import com.petterp.floatingx.view.FxViewHolder
import kotlin.math.abs

/**
 * The settings of a float shown inside one page.
 */
class FxScopeHelper private constructor(builder: Builder) {
    internal val layoutId = builder.layoutId
    internal val displayMode = builder.displayMode
    internal val enableScrollOutsideScreen = builder.enableScrollOutsideScreen
    internal val logTag = if (builder.enableLog) builder.logTag else null
    internal val borderTop = builder.borderTop
    internal val borderLeft = builder.borderLeft
    internal val borderBottom = builder.borderBottom
    internal val borderRight = builder.borderRight
    internal val gravity = builder.gravity
    internal val edgeOffset = builder.edgeOffset
    internal val touchListener = builder.touchListener

    /**
     * The float lives in the fragment's root view when that is a FrameLayout, else over the
     * activity content.
     */
    fun toControl(fragment: Fragment): IFxScopeControl = FxScopeControl(this, fragment)

    /**
     * This builder takes only these settings; FloatingX's builder has more, such as edge
     * adsorption and animations.
     */
    class Builder {
        internal var layoutId = 0
        internal var displayMode = FxDisplayMode.Normal
        internal var enableScrollOutsideScreen = true
        internal var enableLog = false
        internal var logTag = ""
        internal var borderTop = 0f
        internal var borderLeft = 0f
        internal var borderBottom = 0f
        internal var borderRight = 0f
        internal var gravity = FxGravity.DEFAULT
        internal var edgeOffset = 0f
        internal var touchListener: IFxTouchListener? = null

        fun setLayout(@LayoutRes layoutId: Int) = apply { this.layoutId = layoutId }

        fun setDisplayMode(displayMode: FxDisplayMode) = apply { this.displayMode = displayMode }

        fun setEnableScrollOutsideScreen(enable: Boolean) = apply { enableScrollOutsideScreen = enable }

        fun setEnableLog(enable: Boolean, tag: String) = apply {
            enableLog = enable
            logTag = tag
        }

        /**
         * The float keeps this distance (px) from the sides of its parent.
         */
        fun setBorderMargin(t: Float, l: Float, b: Float, r: Float) = apply {
            borderTop = t
            borderLeft = l
            borderBottom = b
            borderRight = r
        }

        fun setGravity(gravity: FxGravity) = apply { this.gravity = gravity }

        /**
         * The extra distance (px) kept from the side the float settles on.
         */
        fun setEdgeOffset(edgeOffset: Float) = apply { this.edgeOffset = edgeOffset }

        fun setTouchListener(listener: IFxTouchListener) = apply { touchListener = listener }

        fun build() = FxScopeHelper(this)
    }
}

private class FxScopeControl(private val helper: FxScopeHelper, private val fragment: Fragment) : IFxScopeControl {
    private var floatView: FxFloatLayout? = null

    override fun show() {
        val view = floatView ?: create() ?: return
        view.visibility = FrameLayout.VISIBLE
        helper.logTag?.let { Log.d(it, "show") }
    }

    override fun updateViewContent(provider: (FxViewHolder) -> Unit) {
        floatView?.let { provider(FxViewHolder(it)) }
    }

    private fun create(): FxFloatLayout? {
        val parent = fragment.view as? FrameLayout
            ?: fragment.activity?.findViewById<FrameLayout>(android.R.id.content)
            ?: return null
        val layout = FxFloatLayout(parent.context, helper)
        LayoutInflater.from(parent.context).inflate(helper.layoutId, layout, true)
        parent.addView(layout, FrameLayout.LayoutParams(WRAP, WRAP, helper.gravity.value).apply {
            setMargins(
                (helper.borderLeft + helper.edgeOffset).toInt(), helper.borderTop.toInt(),
                (helper.borderRight + helper.edgeOffset).toInt(), helper.borderBottom.toInt()
            )
        })
        floatView = layout
        fragment.viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) floatView = null
        })
        return layout
    }

    private companion object {
        const val WRAP = ViewGroup.LayoutParams.WRAP_CONTENT
    }
}

/**
 * The float's view: dragged by the finger within its parent's border margins, and settling on the
 * nearer side when released.
 */
@SuppressLint("ViewConstructor")
private class FxFloatLayout(context: Context, private val helper: FxScopeHelper) : FrameLayout(context) {
    private val slop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var startX = 0f
    private var startY = 0f
    private var dragging = false

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> press(ev)
            MotionEvent.ACTION_MOVE -> if (helper.displayMode == FxDisplayMode.Normal && !dragging &&
                (abs(ev.rawX - downX) > slop || abs(ev.rawY - downY) > slop)
            ) dragging = true
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (!dragging) helper.touchListener?.onUp()
        }
        return dragging
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> press(ev)
            MotionEvent.ACTION_MOVE -> if (helper.displayMode == FxDisplayMode.Normal) {
                moveTo(startX + ev.rawX - downX, startY + ev.rawY - downY)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                helper.touchListener?.onUp()
                settle()
            }
        }
        return true
    }

    private fun press(ev: MotionEvent) {
        downX = ev.rawX
        downY = ev.rawY
        startX = x
        startY = y
        dragging = false
        helper.touchListener?.onDown()
    }

    private fun moveTo(newX: Float, newY: Float) {
        val parent = parent as? ViewGroup ?: return
        if (helper.enableScrollOutsideScreen) {
            x = newX
            y = newY
            return
        }
        x = newX.coerceIn(helper.borderLeft, maxOf(helper.borderLeft, parent.width - width - helper.borderRight))
        y = newY.coerceIn(helper.borderTop, maxOf(helper.borderTop, parent.height - height - helper.borderBottom))
    }

    private fun settle() {
        val parent = parent as? ViewGroup ?: return
        val left = helper.borderLeft + helper.edgeOffset
        val right = parent.width - width - helper.borderRight - helper.edgeOffset
        val targetY = y.coerceIn(helper.borderTop, maxOf(helper.borderTop, parent.height - height - helper.borderBottom))
        animate().x(if (x + width / 2f < parent.width / 2f) left else right).y(targetY).setDuration(200).start()
    }
}
