/*
 * Navigation helpers for an Activity that act only when the receiver is a LoginActivity, going
 * through the controller its withNav() returns. On any other Activity the navigation and finish
 * calls do nothing, though navigate still hides the soft keyboard first.
 */
package com.welmenia.media.center.extensions

import android.app.Activity
import android.os.Bundle
import androidx.annotation.IdRes
import androidx.core.os.bundleOf
import androidx.navigation.NavOptions
import com.blankj.utilcode.util.KeyboardUtils
import com.welmenia.media.center.R
import com.welmenia.media.center.ui.activity.LoginActivity

fun Activity.navigate(
    @IdRes resId: Int,
    bundle: Bundle = bundleOf(),
    withAnmi: Boolean = true,
    singleTop: Boolean = false,
    isFinish: Boolean = false
) {
    KeyboardUtils.hideSoftInput(this)
    val activity = this as? LoginActivity
    // singleTop reaches navigation only through these options, so when withAnmi is false the
    // launch is never single-top.
    val navOptionsBuilder = NavOptions.Builder().setEnterAnim(R.anim.nav_enter_anim)
        .setExitAnim(R.anim.nav_exit_anim)
        .setPopEnterAnim(R.anim.nav_pop_enter_anim)
        .setPopExitAnim(R.anim.nav_pop_exit_anim).setLaunchSingleTop(singleTop)
        .build()
    if (withAnmi) {
        activity?.withNav()?.navigate(resId, bundle, navOptionsBuilder)
    } else {
        activity?.withNav()?.navigate(resId, bundle)
    }
    // Finishing runs after the navigate call, so the new destination is requested before the
    // activity closes.
    if (isFinish) activity?.finish()
}

/**
 * Pops only the current top entry and then navigates to resId; it does not pop back up to resId.
 */
fun Activity.popBackTo(@IdRes resId: Int) {
    val activity = this as? LoginActivity
    activity?.withNav()?.popBackStack()
    activity?.withNav()?.navigate(resId)
}

fun Activity.popBack() {
    val activity = this as? LoginActivity
    activity?.withNav()?.popBackStack()
}
