/*
 * Shows an attached popup with two buttons. Apply reports 1 to action and report reports 2, and
 * each then schedules its own dismissal after 100 ms. The report button's label is built by
 * joining two string resources.
 */
package com.welmenia.media.style.ui.popup

import android.content.Context
import com.lxj.xpopup.core.AttachPopupView
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toText
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.PopupPlatformPublishLayoutBinding

class PlatformPublishPopup(context: Context, val action: (Int) -> Unit) :
    AttachPopupView(context) {

    override fun getImplLayoutId() = R.layout.popup_platform_publish_layout

    override fun onCreate() {
        super.onCreate()
        val binding = PopupPlatformPublishLayoutBinding.bind(popupImplView)
        binding.btnApply.throttleClick {
            // action runs before the dismiss is scheduled, so the caller handles the choice while
            // the popup is still showing.
            action(1)
            delayDismiss(100)
        }
        binding.btnReport.text =
            R.string.txt_publish_report.toText() + R.string.txt_report_text.toText()
        binding.btnReport.throttleClick {
            action(2)
            delayDismiss(100)
        }
    }
}
