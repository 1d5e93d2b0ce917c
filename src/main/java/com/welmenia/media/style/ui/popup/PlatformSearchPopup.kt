/*
 * Shows an attached popup with apply and report buttons. The button matching searchType is colored
 * with the skin's primary color and the other with the main text color. Tapping a button passes 1
 * (apply) or 2 (report) to action, then dismisses the popup after a 100 ms delay.
 */
package com.welmenia.media.style.ui.popup

import android.content.Context
import com.lxj.xpopup.core.AttachPopupView
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.PopupPlatformSearchLayoutBinding
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.ResourcesCompat

/**
 * 平台搜索popup
 */
class PlatformSearchPopup(context: Context, val searchType: Int, val action: (Int) -> Unit) :
        AttachPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.popup_platform_search_layout
    }

    override fun onCreate() {
        super.onCreate()
        val binding = PopupPlatformSearchLayoutBinding.bind(popupImplView)

        // Only 1 and 2 are matched, so any other searchType leaves both buttons in the layout's
        // own text colors.
        when (searchType) {
            1 -> {
                binding.btnApply.setTextColor(SkinTheme.colorPrimary())
                binding.btnReport.setTextColor(R.color.app_main_text_color_90.toColorInt())
            }
            2 -> {
                binding.btnApply.setTextColor(R.color.app_main_text_color_90.toColorInt())
                binding.btnReport.setTextColor(SkinTheme.colorPrimary())
            }
        }
        binding.btnApply.throttleClick {
            action(1)
            delayDismiss(100)
        }
        // The report label comes from ResourcesCompat at runtime, replacing any text set in the
        // layout.
        binding.btnReport.text = ResourcesCompat.personAdviceString()
        binding.btnReport.throttleClick {
            action(2)
            delayDismiss(100)
        }

    }

}
