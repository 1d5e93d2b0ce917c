/*
 * No-argument callback that starts the message center route and passes it a
 * MessageCenterNavigatorBlock built from the same item list.
 */
package com.welmenia.media.center.ui.fragment

import com.welmenia.media.center.model.PersonalCenterModel
import com.welmenia.media.provider.center.startMessageCenter

internal class MessageCenterLauncher(
    private val items: List<PersonalCenterModel>,
) : () -> Unit {
    override fun invoke() {
        startMessageCenter(MessageCenterNavigatorBlock(items))
    }
}
