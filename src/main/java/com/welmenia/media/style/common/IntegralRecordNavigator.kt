/*
 * Router callback that puts the given title into the navigator as the jumpTitle string extra.
 */
package com.welmenia.media.style.common

import com.therouter.router.Navigator

internal class IntegralRecordNavigator(private val jumpTitle: String) : (Navigator) -> Unit {
    override fun invoke(p1: Navigator) {
        p1.withString("jumpTitle", jumpTitle)
    }
}
