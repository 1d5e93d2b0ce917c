/*
 * Navigates by TheRouter path and handles back presses through the activity's
 * OnBackPressedDispatcher, where an interceptor may decline a press so default back handling still
 * runs.
 */
package com.welmenia.media.extensions

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.LifecycleOwner
import com.therouter.TheRouter
import com.therouter.router.Navigator

/**
 * 按路由路径跳转
 * @param path 路由路径
 * @param builder 配置 Navigator
 */
fun startActivity(path: String, builder: Navigator.() -> Unit) {
    TheRouter.build(path).apply {
        builder()
    }.navigation()
}

/**
 * Configures the Navigator the same way as startActivity, but returns an Intent created with a
 * null context instead of navigating.
 */
fun startIntent(path: String, builder: Navigator.() -> Unit): Intent {
    TheRouter.build(path).apply {
        builder()
    }.let {
        return it.createIntent(null)
    }
}

/**
 * 返回，经过 OnBackPressedDispatcher，已注册的返回拦截会先处理
 */
fun ComponentActivity.onBack() {
    onBackPressedDispatcher.onBackPressed()
}

/**
 * 拦截返回键：onBackPressed 返回 true 表示已处理，返回 false 时继续执行默认返回
 */
fun addOnBackPressed(activity: ComponentActivity, owner: LifecycleOwner = activity, onBackPressed: () -> Boolean) {
    activity.onBackPressedDispatcher.addCallback(owner, object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (!onBackPressed()) {
                // Disabling itself before re-dispatching makes the dispatcher skip this callback
                // and reach the default back action instead of calling it again; re-enabling keeps
                // later presses intercepted.
                isEnabled = false
                activity.onBackPressedDispatcher.onBackPressed()
                isEnabled = true
            }
        }
    })
}
