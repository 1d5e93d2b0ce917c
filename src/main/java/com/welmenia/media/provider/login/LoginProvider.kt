/*
 * Names the login route and opens it with a Navigator the caller configures.
 */
package com.welmenia.media.provider.login

import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import com.welmenia.media.extensions.startActivity
import com.therouter.router.Navigator

/**
 * 登录模块
 */
const val ROUTER_LOGIN = "/login/LoginActivity"

/**
 * 登录
 */
fun startLogin(block: (Navigator.() -> Unit) = {}) {
    startActivity(ROUTER_LOGIN) {
        block()
        // Applied after the caller's block, so each login launch gets the new-task flag.
        withFlags(FLAG_ACTIVITY_NEW_TASK)
    }
}
