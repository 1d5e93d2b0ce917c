/*
 * Navigator block that sets jumpTitle to the name getNameByCode returns for code PF02 from the
 * held item list.
 */
package com.welmenia.media.center.ui.fragment

import com.welmenia.media.center.model.PersonalCenterModel
import com.welmenia.media.center.utils.getNameByCode
import com.therouter.router.Navigator

internal class CollectNavigatorBlock(
    private val items: List<PersonalCenterModel>,
) : (Navigator) -> Unit {
    override fun invoke(navigator: Navigator) {
        navigator.withString("jumpTitle", items.getNameByCode("PF02"))
    }
}
