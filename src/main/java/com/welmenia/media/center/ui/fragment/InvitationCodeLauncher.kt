/*
 * No-argument callback that starts the invitation code route and passes it an
 * InvitationCodeNavigatorBlock built from the held item.
 */
package com.welmenia.media.center.ui.fragment

import com.welmenia.media.center.model.PersonalCenterModel
import com.welmenia.media.provider.center.startCenterInvitationCode

internal class InvitationCodeLauncher(
    private val item: PersonalCenterModel,
) : () -> Unit {
    override fun invoke() {
        startCenterInvitationCode(InvitationCodeNavigatorBlock(item))
    }
}
