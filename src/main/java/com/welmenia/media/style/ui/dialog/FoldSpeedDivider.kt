/*
 * Works as a function object on a DefaultDecoration. It sets the divider_line_bg drawable and
 * turns on end visibility.
 */
package com.welmenia.media.style.ui.dialog

import com.welmenia.media.style.R
import com.welmenia.media.widget.decoration.DefaultDecoration

internal object FoldSpeedDivider : (DefaultDecoration) -> Unit {
    override fun invoke(divider: DefaultDecoration) {
        divider.setDrawable(R.drawable.divider_line_bg)
        divider.setEndVisible(true)
    }

}
