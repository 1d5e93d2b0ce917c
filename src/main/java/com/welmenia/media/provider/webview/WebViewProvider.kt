/*
 * Names router paths for web and native container screens and wraps navigation to them: activity
 * routes go through startActivity with a Navigator block, while three helpers build Fragments from
 * TheRouter.build, run the block on the Navigator first, and force a non-null result.
 */
package com.welmenia.media.provider.webview

import androidx.fragment.app.Fragment
import com.welmenia.media.extensions.startActivity
import com.therouter.TheRouter
import com.therouter.router.Navigator

/**
 * 普通容器
 */
const val ROUTER_CONTAINER_ACTIVITY = "/webview/container"
/**
 * 栏目
 */
const val ROUTER_CONTAINER_COLUMN = "/webview/column"
/**
 * 网页容器
 */
const val ROUTER_CONTAINER_FRAGMENT = "/webview/container/fragment"

/**
 * 隐私页面
 */
const val ROUTER_PRIVACY = "/webview/privacy"
/**
 * 文档
 */
const val ROUTER_CONTAINER_DOC_PREVIEW = "/webview/docpreview"
/**
 * 指定浏览器
 */
const val ROUTER_BROWSER = "/webview/browser"

/**
 * 原生容器
 */
const val ROUTER_PRIMITIVE_FRAGMENT = "/webview/primitive/fragment"

/**
 * The block is required here, as in startPrivacy and startDocPreview; among the activity helpers,
 * only startBrowser defaults to no setup.
 */
fun startWebContainer(block: Navigator.() -> Unit) {
    startActivity(ROUTER_CONTAINER_ACTIVITY, block)
}

fun startPrivacy(block: Navigator.() -> Unit) {
    startActivity(ROUTER_PRIVACY, block)
}

fun startDocPreview(block: Navigator.() -> Unit) {
    startActivity(ROUTER_CONTAINER_DOC_PREVIEW, block)
}

fun startBrowser(block: Navigator.() -> Unit = {}) {
    startActivity(ROUTER_BROWSER, block)
}

fun startWebContainerFragment(block: Navigator.() -> Unit): Fragment {
    // The block configures the Navigator before createFragment, so the setup it does applies to
    // the new fragment; !! throws a NullPointerException when createFragment yields null.
    return TheRouter.build(ROUTER_CONTAINER_FRAGMENT).apply(block).createFragment<Fragment>()!!
}

fun startWebColumn(block: Navigator.() -> Unit): Fragment {
    return TheRouter.build(ROUTER_CONTAINER_COLUMN).apply(block).createFragment<Fragment>()!!
}

/**
 * This is the only fragment helper with an empty default block.
 */
fun startWebPrimitiveFragment(block: Navigator.() -> Unit = {}): Fragment {
    return TheRouter.build(ROUTER_PRIMITIVE_FRAGMENT).apply(block).createFragment<Fragment>()!!
}
