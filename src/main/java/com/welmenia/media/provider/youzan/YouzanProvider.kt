/*
 * Exposes the Youzan module's route paths and two helpers that build a TheRouter navigation, let
 * the caller configure the Navigator through a receiver lambda, then start the activity or create
 * the fragment.
 */
package com.welmenia.media.provider.youzan

import androidx.fragment.app.Fragment
import com.welmenia.media.extensions.startActivity
import com.therouter.TheRouter
import com.therouter.router.Navigator

/**
 * 有赞模块
 */

const val ROUTER_YOUZAN_ACTIVITY = "/youzan/activity"

const val ROUTER_YOUZAN_FRAGMENT = "/youzan/fragment"

/**
 * 启动有赞模块
 */
fun startYouZanActivity(block: Navigator.() -> Unit) {
    startActivity(ROUTER_YOUZAN_ACTIVITY, block)
}


/**
 * 创建有赞Fragment
 */
fun startYouZanFragment(block: Navigator.() -> Unit): Fragment {
    val navigator = TheRouter.build(ROUTER_YOUZAN_FRAGMENT)
    navigator.block()
    // The !! throws a NullPointerException when TheRouter cannot create a fragment for this path,
    // so a registered fragment route is a precondition.
    return navigator.createFragment<Fragment>()!!
}
