/*
 * Stateless click-listener singleton that ignores the view and calls startOptimize.
 */
package com.welmenia.media.center.ui.activity

import android.view.View
import com.welmenia.media.provider.style.startOptimize

/** "优化"点击事件 */
object OptimizeClick : (View) -> Unit {
    override fun invoke(p1: View) {
        startOptimize()
    }
}
