/*
 * Runnable that calls onBack on the given SettingsActivity; LogoutAction posts it with a delay.
 */
package com.welmenia.media.center.ui.activity

import com.welmenia.media.extensions.onBack

class DelayedBackPress(private val activity: SettingsActivity) : Runnable {
    override fun run() {
        activity.onBack()
    }
}
