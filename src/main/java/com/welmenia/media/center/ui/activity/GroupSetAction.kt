/*
 * No-argument action that starts GroupSetActivity from the given SettingsActivity with an explicit
 * Intent.
 */
package com.welmenia.media.center.ui.activity

import android.content.Intent

class GroupSetAction(private val activity: SettingsActivity) : () -> Unit {
    override fun invoke() {
        activity.startActivity(Intent(activity, GroupSetActivity::class.java))
    }
}
