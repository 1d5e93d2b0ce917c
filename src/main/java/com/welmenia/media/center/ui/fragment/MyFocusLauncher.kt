/*
 * No-argument callback that starts the center focus route and passes it a MyFocusNavigatorBlock
 * built from the held item.
 */
package com.welmenia.media.center.ui.fragment

import com.welmenia.media.center.model.PersonalCenterModel
import com.welmenia.media.provider.center.startCenterMyFocus

internal class MyFocusLauncher(
    private val item: PersonalCenterModel,
) : () -> Unit {
    override fun invoke() {
        startCenterMyFocus(MyFocusNavigatorBlock(item))
    }
}
