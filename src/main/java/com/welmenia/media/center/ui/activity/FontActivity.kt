/*
 * Lets the user choose among up to four typefaces, identified to FontTypefaceUtils by the numeric
 * codes 1 to 4. onCreate labels the buttons from FontTypefaceUtils.curFontType and wires each
 * status button to setFontType with its code. It also shows or hides the font-scale row and the
 * rows for codes 3 and 4 based on config flags. setFontType acts only when the code changes: it
 * marks the choice as user-made, stores it, refreshes the labels and asks FontTypefaceUtils to
 * recreate.
 */
package com.welmenia.media.center.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterFontActivityBinding
import com.welmenia.media.extensions.runOnUIThread
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toText
import com.welmenia.media.global.GlobalConfigCreater
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.extensions.setBackgroundStatus
import com.welmenia.media.style.statistics.kjsc.annotations.PageWhitelist
import com.welmenia.media.style.statistics.sobey.annotations.PageTypeWhitelist
import com.welmenia.media.utils.FontScaleUtils
import com.welmenia.media.utils.FontTypefaceUtils
import kotlin.LazyThreadSafetyMode

@PageWhitelist
@PageTypeWhitelist
class FontActivity : BaseActivity(R.layout.center_font_activity) {

    /**
     * Binds to the first child of the content view, so it must not be read before BaseActivity has
     * set the layout given to the constructor; an empty content view throws IllegalStateException.
     */
    private val binding: CenterFontActivityBinding by lazy(LazyThreadSafetyMode.NONE) {
        CenterFontActivityBinding.bind(
            this.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
                ?: throw IllegalStateException("Call setContentView or Use Activity's secondary constructor passing layout res id.")
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        refreshUI()
        binding.fontSystemStatus.throttleClick {
            setFontType(1)
        }
        binding.fontSerifStatus.throttleClick {
            setFontType(2)
        }
        // The font-scale row is visible only when FontScaleUtils.isUseFontScale() is true; tapping
        // it opens FontScaleActivity.
        binding.clFontScale.isVisible = FontScaleUtils.isUseFontScale()
        binding.clFontScale.throttleClick {
            startActivity(Intent(this@FontActivity, FontScaleActivity::class.java))
        }

        // Rows for codes 3 and 4 are hidden according to the global config, but their status
        // buttons still get click handlers below.
        binding.clFontFzlanting.isVisible =
            GlobalConfigCreater.globalConfig(this).isUseFZLanTingFont
        binding.fontFzlantingStatus.throttleClick {
            setFontType(3)
        }
        binding.clFontFzys.isVisible =
            GlobalConfigCreater.globalConfig(this).isUseFZYaSongFont
        binding.fontFzysStatus.throttleClick {
            setFontType(4)
        }
    }

    private fun setFontType(type: Int) {
        // Tapping the button for the current type does nothing, so no recreate is triggered.
        if (FontTypefaceUtils.curFontType != type) {
            FontTypefaceUtils.isUserSetFont = true
            FontTypefaceUtils.setFont(type)
            // The labels are refreshed through runOnUIThread before FontTypefaceUtils.recreate is
            // invoked.
            runOnUIThread {
                refreshUI()
            }
            FontTypefaceUtils.recreate()
        }
    }

    private fun refreshUI() {
        // Only codes 1 to 4 match a branch; any other value leaves the labels as the layout set
        // them. For example, curFontType 3 marks only the fzlanting button as enabled.
        when (FontTypefaceUtils.curFontType) {
            1 -> {
                setButtonStatus(binding.fontSystemStatus, true)
                setButtonStatus(binding.fontSerifStatus, false)
                setButtonStatus(binding.fontFzlantingStatus, false)
                setButtonStatus(binding.fontFzysStatus, false)
            }

            2 -> {
                setButtonStatus(binding.fontSystemStatus, false)
                setButtonStatus(binding.fontSerifStatus, true)
                setButtonStatus(binding.fontFzlantingStatus, false)
                setButtonStatus(binding.fontFzysStatus, false)
            }

            3 -> {
                setButtonStatus(binding.fontSystemStatus, false)
                setButtonStatus(binding.fontSerifStatus, false)
                setButtonStatus(binding.fontFzlantingStatus, true)
                setButtonStatus(binding.fontFzysStatus, false)
            }

            4 -> {
                setButtonStatus(binding.fontSystemStatus, false)
                setButtonStatus(binding.fontSerifStatus, false)
                setButtonStatus(binding.fontFzlantingStatus, false)
                setButtonStatus(binding.fontFzysStatus, true)
            }
        }
    }

    /**
     * setBackgroundStatus receives the inverse of isEnable, so the selected button and the other
     * three get opposite background states.
     */
    private fun setButtonStatus(button: TextView, isEnable: Boolean) {
        button.setBackgroundStatus(!isEnable)
        button.text = if (isEnable) {
            toText(R.string.center_font_status_enabled)
        } else {
            toText(R.string.center_font_status_use)
        }
    }
}
