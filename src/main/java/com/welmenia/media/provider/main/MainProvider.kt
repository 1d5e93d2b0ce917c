/*
 * Defines routes for the main screen and tenant switching, with launchers that pass each route and
 * any extras to startActivity.
 */
package com.welmenia.media.provider.main

import com.welmenia.media.extensions.startActivity
import com.therouter.router.Navigator

/**
 * 主模块
 */
const val ROUTER_MAIN = "/app/main"

/**
 * 切换租户
 */
const val ROUTER_SWITCH_TENANT = "/app/switchTenant"

/**
 * 打开主界面
 */
fun startMain(block: (Navigator.() -> Unit) = {}) {
    startActivity(ROUTER_MAIN,block)
}


/**
 * 打开主界面
 */
fun startMainIndex(jumpId: String?, jumpContentType: String?,bool:Boolean) {
    startActivity(ROUTER_MAIN) {
        // Always true here, while startMain leaves any such flag to the caller's block.
        withBoolean("main_index_enable", true)
        withString("jumpId", jumpId)
        // jumpId and jumpContentType are nullable and go to withString as given.
        withString("jumpContentType", jumpContentType)
        withBoolean("key_event_net_error",bool)
    }
}

fun startSwitchTenant(block: (Navigator.() -> Unit) = {}) {
    startActivity(ROUTER_SWITCH_TENANT,block)
}
