/*
 * No-argument callback that starts the user feedback route and passes it a
 * UserFeedBackNavigatorBlock built from the held item.
 */
package com.welmenia.media.center.ui.fragment

import com.welmenia.media.center.model.PersonalCenterModel
import com.welmenia.media.provider.center.startCenterUserFeedBack

internal class UserFeedBackLauncher(
    private val item: PersonalCenterModel,
) : () -> Unit {
    override fun invoke() {
        startCenterUserFeedBack(UserFeedBackNavigatorBlock(item))
    }
}
