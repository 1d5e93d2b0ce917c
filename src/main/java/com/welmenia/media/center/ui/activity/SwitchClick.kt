/*
 * Stateless click-listener singleton that ignores the clicked view and calls startSwitch.
 */
package com.welmenia.media.center.ui.activity

import android.view.View
import com.welmenia.media.provider.center.startSwitch

/** "切换"点击事件 */
object SwitchClick : (View) -> Unit {
    override fun invoke(p1: View) {
        startSwitch()
    }
}
