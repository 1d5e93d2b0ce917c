/*
 * Gates an encrypted live room behind a password dialog. showCaptchaDialog does nothing unless the
 * model is encrypted and the activity is not finishing. It shows a centred popup that ignores
 * outside taps and the back key, so it can only close through its close button or a correct entry.
 * The typed text is MD5-hashed and compared with model.livePassword. A match sets isCaptchaSuccess
 * and runs the callback, while closing without a match finishes the activity.
 */
package com.welmenia.media.news.utils

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.doOnTextChanged
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.kotlin.DialogEngine
import com.lxj.xpopup.kotlin.PopupType
import com.welmenia.media.extensions.md5
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toast
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsCaptchaLiveDialogBinding
import com.welmenia.media.news.model.LiveDetailModel
import com.welmenia.media.style.extensions.drawableBackground

/**
 * 直播间暗号功能
 */
class LiveRoomCaptcha(val activity: AppCompatActivity, val model: LiveDetailModel) {
    private var mDialog: BasePopupView? = null
    fun showCaptchaDialog(onCaptchaSuccess: () -> Unit) {
        if (!model.isEncryption || activity.isFinishing)return
        mDialog = DialogEngine<NewsCaptchaLiveDialogBinding>(activity)
            .setPopupType(PopupType.CENTER)
            .setViewBinding(NewsCaptchaLiveDialogBinding::inflate)
            .enableDrag(false)
            .isViewMode(true)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .setOnCreateListener { b, d ->
                checkBtnStatus(b.tvEnterRoom, false)
                // Closing before a correct entry leaves the room by finishing the host activity.
                b.ivClose.throttleClick {
                    d.dismiss(0)
                    if (!isCaptchaSuccess){
                        activity.finish()
                    }
                }
                // The enter button is enabled only when the text is exactly PASSWORD_MAX_LENGTH
                // characters long, so both shorter and longer input disable it.
                b.etPassword.doOnTextChanged { s, start, before, count ->
                    checkBtnStatus(b.tvEnterRoom, s?.length == PASSWORD_MAX_LENGTH)

                }

                b.tvEnterRoom.throttleClick {
                    // The comparison is between hashes, so livePassword must hold the MD5 form of
                    // the password for any entry to match.
                    if (model.livePassword == b.etPassword.text?.toString()?.md5()) {
                        isCaptchaSuccess = true
                        d.dismiss(0)
                        onCaptchaSuccess()
                    } else {
                        // On a wrong entry the dialog stays open and the flag is reset, so an
                        // earlier success is not kept.
                        isCaptchaSuccess = false
                        R.string.news_live_captcha_input_error_hint.toast()
                    }
                }
            }
            .show()
    }

    internal var isCaptchaSuccess: Boolean = false
    /**
     * A room that is not encrypted always counts as unlocked, whatever the stored flag says.
     */
    fun isCaptchaSuccess(): Boolean {
        if (!model.isEncryption) return true
        return isCaptchaSuccess
    }

    private fun checkBtnStatus(tvEnterRoom: TextView, b: Boolean) {
        tvEnterRoom.isClickable = b
        tvEnterRoom.isEnabled = b
        // The disabled state dims the button background to 37% opacity.
        tvEnterRoom.drawableBackground(alpha = if (b) 1.0f else 0.37f)
    }

    companion object {
        private const val PASSWORD_MAX_LENGTH = 6
    }


}
