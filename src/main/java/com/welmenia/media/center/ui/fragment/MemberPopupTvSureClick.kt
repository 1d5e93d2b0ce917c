/*
 * Dismisses the member rights popup through its controller, passing 0L; MemberRightsBinder
 * attaches it to the tvSure button.
 */
package com.welmenia.media.center.ui.fragment

import android.view.View
import com.lxj.xpopup.kotlin.IPopupController

internal class MemberPopupTvSureClick(private val controller: IPopupController) : (View) -> Unit {
    override fun invoke(view: View) {
        controller.dismiss(0L)
    }
}
