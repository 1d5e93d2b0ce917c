/*
 * Router callback that puts jumpUrl, after PathUtils.withTokenUrl rewrites it, into the navigator
 * as the jumpUrl string extra.
 */
package com.welmenia.media.style.common

import com.welmenia.media.utils.PathUtils
import com.therouter.router.Navigator

internal class BrowserJumpNavigator(private val jumpUrl: String) : Function1<Navigator, Unit> {
    override fun invoke(p1: Navigator) {
        p1.withString("jumpUrl", PathUtils.withTokenUrl(jumpUrl))
    }
}
