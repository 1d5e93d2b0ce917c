/*
 * Navigator block that puts the held item's introName under jumpTitle and its id under jumpId on
 * the Navigator it receives.
 */
package com.welmenia.media.center.ui.fragment

import com.welmenia.media.center.model.PersonalCenterModel
import com.therouter.router.Navigator

internal class MyApplyReportNavigatorBlock(
    private val item: PersonalCenterModel,
) : (Navigator) -> Unit {
    override fun invoke(navigator: Navigator) {
        navigator.withString("jumpTitle", item.introName)
        navigator.withString("jumpId", item.id)
    }
}
