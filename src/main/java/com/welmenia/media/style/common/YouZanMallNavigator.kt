/*
 * Router callback that sets the given jumpUrl, unchanged, and a fixed title on the navigator.
 */
package com.welmenia.media.style.common

import com.therouter.router.Navigator

internal class YouZanMallNavigator(private val jumpUrl: String) : (Navigator) -> Unit {
    override fun invoke(p1: Navigator) {
        p1.withString("jumpUrl", jumpUrl)
        p1.withString("jumpTitle", "有赞商城")
    }
}
