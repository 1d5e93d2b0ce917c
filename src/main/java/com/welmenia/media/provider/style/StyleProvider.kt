/*
 * Holds router paths for style screens and the helpers that open them: three hand their path and a
 * Navigator setup block to the shared startActivity helper, and one builds a Fragment instead.
 */
package com.welmenia.media.provider.style

import androidx.fragment.app.Fragment
import com.welmenia.media.extensions.startActivity
import com.therouter.TheRouter
import com.therouter.router.Navigator

const val ROUTER_SCAN_RESULT = "/style/scan/result"
const val ROUTER_STYLE_COMMENT_DETAIL = "/style/commentdetail"
const val ROUTER_STYLE_UNDEFINED = "/style/undefined"
const val ROUTER_STYLE_OPTIMIZE = "/style/optimize"

fun startCommentDetail(block: Navigator.() -> Unit) {
    startActivity(ROUTER_STYLE_COMMENT_DETAIL, block)
}

fun startOptimize(block: Navigator.() -> Unit = {}) {
    startActivity(ROUTER_STYLE_OPTIMIZE, block)
}

fun startScanResult(block: Navigator.() -> Unit = {}) {
    startActivity(ROUTER_SCAN_RESULT, block)
}

fun startUndefined(): Fragment {
    // No setup block is applied before createFragment, and !! throws a NullPointerException if
    // createFragment returns null.
    return TheRouter.build(ROUTER_STYLE_UNDEFINED).createFragment<Fragment>()!!
}
