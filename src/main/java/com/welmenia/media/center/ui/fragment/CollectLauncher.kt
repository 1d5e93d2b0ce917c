/*
 * No-argument callback that starts the center collect route and passes it a CollectNavigatorBlock
 * built from the same item list.
 */
package com.welmenia.media.center.ui.fragment

import com.welmenia.media.center.model.PersonalCenterModel
import com.welmenia.media.provider.center.startCenterCollect

internal class CollectLauncher(
    private val items: List<PersonalCenterModel>,
) : () -> Unit {
    override fun invoke() {
        startCenterCollect(CollectNavigatorBlock(items))
    }
}
