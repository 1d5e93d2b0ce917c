/*
 * No-argument callback that starts the center appointment route and passes it a
 * CenterAppointmentNavigatorBlock built from the same item list.
 */
package com.welmenia.media.center.ui.fragment

import com.welmenia.media.center.model.PersonalCenterModel
import com.welmenia.media.provider.center.startCenterAppointment

internal class CenterAppointmentLauncher(
    private val items: List<PersonalCenterModel>,
) : () -> Unit {
    override fun invoke() {
        startCenterAppointment(CenterAppointmentNavigatorBlock(items))
    }
}
