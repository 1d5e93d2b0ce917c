/*
 * Styles a DefaultDecoration as a divider by giving it the divider_line_bg drawable and a margin
 * of 8, 8.
 */
package com.welmenia.media.center.ui.fragment

import com.welmenia.media.widget.decoration.DefaultDecoration

internal object DividerDecoration : (DefaultDecoration) -> Unit {
    override fun invoke(decoration: DefaultDecoration) {
        decoration.setDrawable(
            com.welmenia.media.center.R.drawable.divider_line_bg
        )
        decoration.setMargin(8, 8)
    }
}
