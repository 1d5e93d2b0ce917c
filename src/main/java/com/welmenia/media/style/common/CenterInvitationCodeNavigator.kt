/*
 * Router callback that puts arrays[0] and arrays[1] into the navigator as the invitation source
 * and activity id, so an array shorter than two throws.
 */
package com.welmenia.media.style.common

import com.therouter.router.Navigator

internal class CenterInvitationCodeNavigator(private val arrays: Array<String>) :
    (Navigator) -> Unit {
    override fun invoke(p1: Navigator) {
        p1.withString("jumpInvitationSource", arrays[0])
        p1.withString("jumpInvitationActivityId", arrays[1])
    }
}
