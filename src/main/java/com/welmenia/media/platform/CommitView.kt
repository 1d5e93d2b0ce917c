/*
 * Keeps a TextView's enabled state and text colour in step: the skin's primary colour when
 * enabled, app_main_text_color_40 otherwise.
 */
package com.welmenia.media.platform

import android.widget.TextView
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.theme.SkinTheme

/**
 * 发布/确认按钮是否可点：可点时为主题色，否则为灰色
 */
fun TextView.commitViewEnable(enable: Boolean) {
    isEnabled = enable
    setTextColor(if (enable) SkinTheme.colorPrimary() else R.color.app_main_text_color_40.toColorInt())
}
