/*
 * Stateless click-listener singleton that ignores the clicked view and calls
 * startChangeBottomMenu.
 */
package com.welmenia.media.center.ui.activity

import android.view.View
import com.welmenia.media.provider.center.startChangeBottomMenu

/** "更换底部菜单栏"点击事件 */
object BottomMenuClick : (View) -> Unit {
    override fun invoke(p1: View) {
        startChangeBottomMenu()
    }
}
