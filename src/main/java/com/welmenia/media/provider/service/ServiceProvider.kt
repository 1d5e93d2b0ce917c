/*
 * Declares the service route paths and their launchers. Contact and more open as activities
 * through startActivity. startServerMain builds a navigator for the main route, applies the
 * caller's block and returns the created Fragment, and its !! throws if creation yields null.
 */
package com.welmenia.media.provider.service

import androidx.fragment.app.Fragment
import com.welmenia.media.extensions.startActivity
import com.therouter.TheRouter
import com.therouter.router.Navigator

/**
 * 服务Path
 * */
const val ROUTER_SERVER_MAIN = "/server/main"
const val ROUTER_SERVER_CONTACT = "/server/contact"
const val ROUTER_SERVER_MORE = "/server/more"

fun startServerContact(block: Navigator.() -> Unit){
    startActivity("/server/contact", block)
}

fun startAllService(block: Navigator.() -> Unit = {}){
    startActivity("/server/more", block)
}

fun startServerMain(block: Navigator.() -> Unit): Fragment{
    try {
        val navigator = TheRouter.build(ROUTER_SERVER_MAIN)
        navigator.block()
        return navigator.createFragment<Fragment>()!!
    } catch (e: Throwable) {
        throw e
    }
}
