package com.welmenia.media.extensions

import android.content.Intent
import com.therouter.TheRouter
import com.therouter.router.Navigator

/**
 * 按路由路径跳转
 * @param path 路由路径
 * @param builder 配置 Navigator
 */
fun startActivity(path: String, builder: Navigator.() -> Unit) {
    // The builder configures the Navigator before navigation() runs.
    TheRouter.build(path).apply {
        builder()
    }.navigation()
}

fun startIntent(path: String, builder: Navigator.() -> Unit): Intent {
    TheRouter.build(path).apply {
        builder()
    }.let {
        // Only builds the Intent from the route; nothing is started, so the caller decides how to
        // launch it.
        return it.createIntent(null)
    }
}
