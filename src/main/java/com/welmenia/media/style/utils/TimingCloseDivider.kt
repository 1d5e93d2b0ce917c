/*
 * Styles the dialog grid's divider decoration with the divider_line_bg drawable and turns
 * endVisible on; TimingCloseDialog passes this object to divider().
 */
package com.welmenia.media.style.utils

import com.welmenia.media.style.R
import com.welmenia.media.widget.decoration.DefaultDecoration

internal object TimingCloseDivider : (DefaultDecoration) -> Unit {

    override fun invoke(divider: DefaultDecoration) {
        divider.setDrawable(R.drawable.divider_line_bg)
        divider.endVisible = true
    }
}
