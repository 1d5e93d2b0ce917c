/*
 * Builds, but does not show, a centered confirm dialog; the caller must show the returned
 * BasePopupView.
 */
package com.welmenia.media.style.ui.dialog

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toText
import com.welmenia.media.style.R
import com.welmenia.media.theme.SkinTheme

/**
 * 居中的提示弹窗：一段文字，取消与确定两个按钮
 */
internal fun messageDialogView(
    context: Context,
    message: String?,
    positiveText: String?,
    negativeText: String?,
    positiveAction: (() -> Unit)?,
    negativeAction: (() -> Unit)?,
): BasePopupView = object : CenterPopupView(context) {

    override fun getImplLayoutId() = R.layout.dialog_message

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_message).text = message
        findViewById<TextView>(R.id.tv_cancel).apply {
            // A null label falls back to the cancel string, and a null action just closes the
            // dialog.
            text = negativeText ?: R.string.cancel.toText()
            throttleClick {
                // Both buttons dismiss first and then run their action.
                dismiss()
                negativeAction?.invoke()
            }
        }
        findViewById<TextView>(R.id.tv_confirm).apply {
            text = positiveText ?: R.string.confirm.toText()
            // Only the confirm button takes the theme's primary color.
            setTextColor(SkinTheme.colorPrimary())
            throttleClick {
                dismiss()
                positiveAction?.invoke()
            }
        }
    }
}
