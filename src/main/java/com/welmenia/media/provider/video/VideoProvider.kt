/*
 * Names router paths for video screens and wraps navigation to them: four helpers hand a path and
 * a Navigator block to startActivity, while one builds a Fragment from TheRouter.build after
 * running the block.
 */
package com.welmenia.media.provider.video

import androidx.fragment.app.Fragment
import com.welmenia.media.extensions.startActivity
import com.therouter.TheRouter
import com.therouter.router.Navigator

/**
 * 视频列表页
 */
const val ROUTER_VIDEO_LIST = "/video/tiktokActivity"
/**
 * 视频详情页
 */
const val ROUTER_VIDEO_DETAIL = "/video/detail"
/**
 * 视频详情页
 */
const val ROUTER_VIDEO_TIKTOK_DETAIL = "/video/tiktokDetail"
const val ROUTER_VIDEO_AD = "/video/ad"
const val ROUTER_VIDEO_TIKTOK_FRAGMENT = "/video/tiktokFragment"

fun startTikTok(block: Navigator.() -> Unit = {}) {
    startActivity(ROUTER_VIDEO_LIST, block)
}

/**
 * Unlike the other activity helpers here, this one has no default, so callers must pass a block.
 */
fun startVideoDetail(block: Navigator.() -> Unit) {
    startActivity(ROUTER_VIDEO_DETAIL, block)
}
fun startVideoSingleTikTok(block: Navigator.() -> Unit = {}) {
    startActivity(ROUTER_VIDEO_TIKTOK_DETAIL, block)
}
fun startVideoAd(block: Navigator.() -> Unit = {}) {
    startActivity(ROUTER_VIDEO_AD, block)
}

fun startTikTokFragment(block: Navigator.() -> Unit): Fragment {
    // apply runs the block on the Navigator before createFragment, so the setup it does applies to
    // the fragment that is built; !! throws if no fragment comes back.
    return TheRouter.build(ROUTER_VIDEO_TIKTOK_FRAGMENT).apply(block).createFragment<Fragment>()!!
}
