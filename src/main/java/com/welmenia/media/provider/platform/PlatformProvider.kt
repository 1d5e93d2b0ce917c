/*
 * Holds route paths for the platform screens, plus thin launchers for them. The activity launchers
 * pass a path and an optional Navigator setup lambda to the shared startActivity helper. The main,
 * apply, report and social launchers instead build a TheRouter navigator, run the lambda on it and
 * return a new Fragment for the caller to host. Each launcher only forwards its route, and the
 * caller's lambda decides what else is set.
 */
package com.welmenia.media.provider.platform

import androidx.fragment.app.Fragment
import com.welmenia.media.extensions.startActivity
import com.therouter.TheRouter
import com.therouter.router.Navigator

//空间相关
const val ROUTER_PLATFORM_MAIN = "/platform/main"

//申请相关
const val ROUTER_PLATFORM_APPLY = "/platform/apply"
const val ROUTER_PLATFORM_APPLY_COMMIT = "/platform/apply/commit"
const val ROUTER_PLATFORM_APPLY_DETAIL = "/platform/apply/detail"
const val ROUTER_PLATFORM_MY_APPLY_REPORT = "/platform/myApplyReport"

//上报相关
const val ROUTER_PLATFORM_LABEL = "/platform/Label"
const val ROUTER_PLATFORM_REPORT = "/platform/report"
const val ROUTER_PLATFORM_REPORT_COMMIT = "/platform/report/commit"
const val ROUTER_PLATFORM_REPORT_DETAIL = "/platform/report/detail"
const val ROUTER_PLATFORM_CENTER_REPORT = "/platform/centerReport"

//社群相关
const val ROUTER_PLATFORM_SOCIAL = "/platform/social"
const val ROUTER_PLATFORM_SOCIAL_COMMIT = "/platform/social/commit"
const val ROUTER_PLATFORM_SOCIAL_DETAIL = "/platform/social/detail"

const val ROUTER_PLATFORM_SEARCH = "/platform/search"

fun startPlatformApplyCommit(block: (Navigator.() -> Unit) = {}) {
    // The literal repeats ROUTER_PLATFORM_APPLY_COMMIT, so changing a route path means editing the
    // constant and every launcher that spells the path out.
    startActivity("/platform/apply/commit",block)
}

fun startPlatformReportCommit(block: (Navigator.() -> Unit) = {}){
    startActivity("/platform/report/commit",block)
}

/**
 * This launcher has no default lambda, unlike the commit launchers, so every call must pass a
 * block.
 */
fun startPlatformApplyDetail(block: Navigator.() -> Unit){
    startActivity("/platform/apply/detail",block)
}

fun startPlatformReportDetail(block: Navigator.() -> Unit){
    startActivity("/platform/report/detail",block)
}

fun startPlatformSearch(block: Navigator.() -> Unit){
    startActivity("/platform/search",block)
}

fun startPlatformLabel(block: Navigator.() -> Unit){
    startActivity("/platform/Label",block)
}

fun startMyApplyReport(block: Navigator.() -> Unit = {}){
    startActivity("/platform/myApplyReport", block)
}

fun startCenterReport() {
    // Passes an empty block, so the center report screen opens with no navigator setup.
    startActivity(ROUTER_PLATFORM_CENTER_REPORT) { }
}

fun startPlatformSocialCommit(block: (Navigator.() -> Unit) = {}){
    startActivity("/platform/social/commit", block)
}

fun startSocialDetail(block: Navigator.() -> Unit){
    startActivity("/platform/social/detail", block)
}

/**
 * Runs the caller's block on the navigator before createFragment, so whatever it sets is in place
 * when the fragment is made. If createFragment yields null, the !! throws NullPointerException,
 * and the catch rethrows any Throwable unchanged.
 */
fun startPlatformMain(block: Navigator.() -> Unit): Fragment {
    try {
        val navigator = TheRouter.build(ROUTER_PLATFORM_MAIN)
        navigator.block()
        return navigator.createFragment<Fragment>()!!
    } catch (e: Throwable) {
        throw e
    }
}

fun startPlatformApply(block: Navigator.() -> Unit): Fragment {
    try {
        val navigator = TheRouter.build(ROUTER_PLATFORM_APPLY)
        navigator.block()
        return navigator.createFragment<Fragment>()!!
    } catch (e: Throwable) {
        throw e
    }
}

fun startPlatformReport(block: Navigator.() -> Unit): Fragment {
    try {
        val navigator = TheRouter.build(ROUTER_PLATFORM_REPORT)
        navigator.block()
        return navigator.createFragment<Fragment>()!!
    } catch (e: Throwable) {
        throw e
    }
}

fun startPlatformSocial(block: Navigator.() -> Unit): Fragment {
    try {
        val navigator = TheRouter.build(ROUTER_PLATFORM_SOCIAL)
        navigator.block()
        return navigator.createFragment<Fragment>()!!
    } catch (e: Throwable) {
        throw e
    }
}
