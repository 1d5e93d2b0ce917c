/*
 * Callback that dials the given text as a phone number through PhoneUtils.dial.
 */
package com.welmenia.media.center.ui.fragment

import com.blankj.utilcode.util.PhoneUtils

internal object DialPhone : (String, Int) -> Unit {
    override fun invoke(text: String, position: Int) {
        PhoneUtils.dial(text)
    }
}
