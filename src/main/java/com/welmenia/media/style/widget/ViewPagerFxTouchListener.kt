/*
 * While a floating view is pressed, its ancestors are asked not to intercept touches; releasing
 * hands interception back.
 */
package com.welmenia.media.style.widget

import android.view.View
import com.petterp.floatingx.listener.IFxTouchListener

/**
 * 拖动浮层时不让外层 ViewPager 抢走滑动，松手后恢复
 */
class ViewPagerFxTouchListener(private val view: View) : IFxTouchListener {

    override fun onDown() {
        view.parent?.requestDisallowInterceptTouchEvent(true)
    }

    override fun onUp() {
        view.parent?.requestDisallowInterceptTouchEvent(false)
    }
}
