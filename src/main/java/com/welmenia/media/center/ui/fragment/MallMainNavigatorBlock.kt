/*
 * Navigator block that sets the int extra contentType to 1000, then sets jumpTitle to the name
 * getNameByCode returns for code PF13 from the held list.
 */
package com.welmenia.media.center.ui.fragment

import com.welmenia.media.center.model.PersonalCenterModel
import com.welmenia.media.center.utils.getNameByCode
import com.therouter.router.Navigator

internal class MallMainNavigatorBlock(
    private val items: List<PersonalCenterModel>,
) : (Navigator) -> Unit {
    override fun invoke(navigator: Navigator) {
        navigator.withInt("contentType", 1000)
        navigator.withString("jumpTitle", items.getNameByCode("PF13"))
    }
}
