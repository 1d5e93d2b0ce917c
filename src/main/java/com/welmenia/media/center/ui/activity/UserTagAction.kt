/*
 * No-argument action that starts UserTagActivity from the given SettingsActivity with an explicit
 * Intent.
 */
package com.welmenia.media.center.ui.activity

import android.content.Intent

class UserTagAction(private val activity: SettingsActivity) : () -> Unit {
    override fun invoke() {
        activity.startActivity(Intent(activity, UserTagActivity::class.java))
    }
}
