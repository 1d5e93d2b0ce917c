/*
 * Asks for a second confirmation after the privacy policy is declined, so that a coroutine can
 * wait for the answer. show builds the popup, wires onConfirm and onCancel to resume the waiting
 * coroutine with true or false, and hands the popup to XPopup. onCreate binds the popup content
 * and maps tv_sure and tv_cancel to those callbacks, each followed by dismiss.
 */
package com.welmenia.media.main.ui.dialog

import android.content.Context
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.main.R
import com.welmenia.media.main.databinding.MainDialogPrivacyConfirmBinding
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 拒绝隐私政策后的二次确认：查看协议（继续）或不同意并退出
 */
class PrivacyConfirmDialog(context: Context) : CenterPopupView(context) {

    var onConfirm: () -> Unit = {}
    var onCancel: () -> Unit = {}

    override fun getImplLayoutId(): Int = R.layout.main_dialog_privacy_confirm

    override fun onCreate() {
        val binding = MainDialogPrivacyConfirmBinding.bind(popupImplView)
        binding.tvSure.throttleClick {
            onConfirm()
            dismiss()
        }
        binding.tvCancel.throttleClick {
            onCancel()
            dismiss()
        }
    }

    companion object {
        /**
         * 挂起直到用户选择：查看协议返回 true，不同意并退出返回 false
         */
        suspend fun show(context: Context): Boolean = suspendCancellableCoroutine {
            val dialog = PrivacyConfirmDialog(context).apply {
                onConfirm = { it.resume(true) }
                onCancel = { it.resume(false) }
            }
            // Dragging, outside taps and the back key are all turned off, so one of the two
            // buttons is the only way the waiting coroutine resumes. The popup is destroyed on
            // dismiss.
            XPopup.Builder(context)
                .enableDrag(false)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(dialog)
                .show()
        }
    }
}
