/*
 * No-argument callback that starts the platform's apply report route and passes it a
 * MyApplyReportNavigatorBlock built from the held item.
 */
package com.welmenia.media.center.ui.fragment

import com.welmenia.media.center.model.PersonalCenterModel
import com.welmenia.media.provider.platform.startMyApplyReport

internal class MyApplyReportLauncher(
    private val item: PersonalCenterModel,
) : () -> Unit {
    override fun invoke() {
        startMyApplyReport(MyApplyReportNavigatorBlock(item))
    }
}
