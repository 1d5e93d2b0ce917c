/*
 * No-argument callback that starts the center block route and passes it a
 * CenterBlockNavigatorBlock built from the held item.
 */
package com.welmenia.media.center.ui.fragment

import com.welmenia.media.center.model.PersonalCenterModel
import com.welmenia.media.provider.center.startCenterBlock

internal class CenterBlockLauncher(
    private val item: PersonalCenterModel,
) : () -> Unit {
    override fun invoke() {
        startCenterBlock(CenterBlockNavigatorBlock(item))
    }
}
