/*
 * Shows a given text as a toast; used as the picked image's upload failure handler.
 */
package com.welmenia.media.center.ui.activity

import com.welmenia.media.extensions.toast

/**
 * 提示
 */
internal object PickerToastCallback : Function1<String?, Unit> {

    override fun invoke(text: String?) {
        toast(text)
    }
}
