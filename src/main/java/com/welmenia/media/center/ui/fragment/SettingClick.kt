/*
 * Stateless click handler that opens the settings screen through startSetting.
 */
package com.welmenia.media.center.ui.fragment

import android.view.View
import com.welmenia.media.provider.center.startSetting

internal object SettingClick : (View) -> Unit {
    override fun invoke(view: View) {
        startSetting()
    }
}
