/*
 * Holds one shared setup function that, when applied to a DefaultDecoration, makes it vertical,
 * turns on endVisible and sets the divider size to 8.
 */
package com.welmenia.media.style.ui.dialog

import com.welmenia.media.widget.decoration.DefaultDecoration
import com.welmenia.media.widget.decoration.DividerOrientation

object RadioStationListDividerConfig : (DefaultDecoration) -> Unit {
    override fun invoke(divider: DefaultDecoration) {
        divider.orientation = DividerOrientation.VERTICAL
        divider.endVisible = true
        divider.setDivider(8, true)
    }
}
