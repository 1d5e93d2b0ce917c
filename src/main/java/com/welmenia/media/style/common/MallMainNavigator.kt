/*
 * Router callback that sets contentType to ContentType.CONTEXT_TYPE_MALL on the navigator.
 */
package com.welmenia.media.style.common

import com.therouter.router.Navigator

internal object MallMainNavigator : (Navigator) -> Unit {
    override fun invoke(p1: Navigator) {
        p1.withInt("contentType", ContentType.CONTEXT_TYPE_MALL)
    }
}
