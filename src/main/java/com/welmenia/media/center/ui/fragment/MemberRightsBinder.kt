/*
 * Fills the member rights dialog from a ThirdMemberModel. It bolds the title, styles the confirm
 * button and lists the benefits in a message view that scrolls on its own. Both the confirm button
 * and the close icon use throttled clicks that dismiss the popup through the same controller.
 */
package com.welmenia.media.center.ui.fragment

import android.graphics.Typeface
import android.text.method.ScrollingMovementMethod
import com.lxj.xpopup.kotlin.IPopupController
import com.welmenia.media.center.databinding.CenterDialogMemberRightsBinding
import com.welmenia.media.extensions.buildString
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.style.extensions.drawableBackground
import com.welmenia.media.style.model.ThirdMemberModel

internal class MemberRightsBinder(private val model: ThirdMemberModel) : (CenterDialogMemberRightsBinding, IPopupController) -> Unit {
    override fun invoke(binding: CenterDialogMemberRightsBinding, controller: IPopupController) {
        // Keeps the title's current typeface family and only adds bold.
        binding.tvTitle.setTypeface(binding.tvTitle.typeface, Typeface.BOLD)
        binding.tvSure.drawableBackground()
        binding.tvSure.throttleClick(action = MemberPopupTvSureClick(controller))
        // One benefit per line
        binding.tvMessage.text = model.benefits?.buildString("\n")
        // Lets a long benefit list scroll inside the TextView instead of growing the dialog.
        binding.tvMessage.movementMethod = ScrollingMovementMethod.getInstance()
        binding.tvMessage.isVerticalScrollBarEnabled = true
        binding.ivClose.throttleClick(action = MemberPopupCloseClick(controller))
    }
}
