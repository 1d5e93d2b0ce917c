/*
 * No-argument callback that starts the center history route and passes it a HistoryNavigatorBlock
 * built from the same item list.
 */
package com.welmenia.media.center.ui.fragment

import com.welmenia.media.center.model.PersonalCenterModel
import com.welmenia.media.provider.center.startCenterHistory

internal class HistoryLauncher(
    private val items: List<PersonalCenterModel>,
) : () -> Unit {
    override fun invoke() {
        startCenterHistory(HistoryNavigatorBlock(items))
    }
}
