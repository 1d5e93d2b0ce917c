/*
 * Shows a centered slider-captcha popup and runs the caller's callback only after the slider is
 * solved. In onCreate the captcha view is bound, given a random puzzle image and wired to three
 * outcomes. A solve dismisses the popup and calls back, a failure resets the slider for another
 * try, and hitting the failure limit dismisses without calling back.
 */
package com.welmenia.media.center.ui.helper

import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterLayoutSeekDialogBinding
import com.welmenia.media.widget.captcha.Captcha
import kotlin.random.Random

object SeekDialog {
    /**
     * 拖动滑块验证
     */
    fun showDialog(activity: FragmentActivity, success: () -> Unit) {
        // Dragging and outside taps are off, so only a captcha outcome or the close button ends
        // the popup; destroy-on-dismiss means each call builds a fresh view.
        XPopup.Builder(activity)
            .enableDrag(false)
            .isDestroyOnDismiss(true)
            .dismissOnTouchOutside(false)
            .asCustom(object : CenterPopupView(activity) {
                override fun getImplLayoutId() = R.layout.center_layout_seek_dialog

                override fun onCreate() {
                    val binding = CenterLayoutSeekDialogBinding.bind(popupImplView)
                    when (Random.nextInt(1, 4)) {
                        1 -> binding.captcha.setImage(R.drawable.captcha_1)
                        2 -> binding.captcha.setImage(R.drawable.captcha_2)
                        3 -> binding.captcha.setImage(R.drawable.captcha_3)
                        else -> binding.captcha.setImage(R.drawable.captcha_4)
                    }

                    binding.captcha.setCaptchaListener(object : Captcha.CaptchaListener {
                        override fun onAccess(time: Long): String {
                            // Dismiss runs before success, so the callback starts with this popup
                            // already closing.
                            dismiss()

                            success()
                            return ""
                        }

                        override fun onFailed(failCount: Int): String {
                            binding.captcha.reset(true)
                            return ""
                        }

                        // Closes without calling success, so the caller gets no signal for this
                        // outcome.
                        override fun onMaxFailed(): String {
                            dismiss()
                            return ""
                        }
                    })

                    binding.captcha.setCloseClick { dismiss() }
                }
            }).show()
    }
}
