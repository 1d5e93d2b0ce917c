/*
 * Shows a centered XPopup dialog with a title, a message and one button that closes it. show only
 * forwards to build, which configures the popup and supplies an anonymous CenterPopupView. When
 * that view is created, it binds the layout, fills in the texts and wires the button.
 */
package com.welmenia.media.style.ui.dialog

import android.content.Context
import android.graphics.Typeface

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.DialogResponsibilityBinding
import com.welmenia.media.style.extensions.drawableBackground

object ResponsibilityDialog {

    @JvmStatic
    fun show(context: Context, data: String?, titleStr:String?) {
        build(context, data, titleStr)
    }

    private fun build(context: Context, data: String?, titleStr:String?) {
        // Dragging and outside taps do not close it. Height is capped at 500 dp converted to
        // pixels, and the view is destroyed once dismissed.
        XPopup.Builder(context)
                .enableDrag(false)
                .isDestroyOnDismiss(true)
                .maxHeight(dp2px(500f).toInt())
                .dismissOnTouchOutside(false)
                .asCustom(object : CenterPopupView(context) {
                    override fun getImplLayoutId(): Int {
                        return R.layout.dialog_responsibility
                    }

                    override fun onCreate() {
                        val binding = DialogResponsibilityBinding.bind(popupImplView)
                        // A null title keeps whatever text the layout already has, and bold is
                        // applied in both cases.
                        titleStr?.let {
                            binding.tvTitle.text = titleStr
                        }
                        binding.tvTitle.setTypeface(binding.tvTitle.typeface, Typeface.BOLD)
                        // The template turns a null message into the literal text null instead of
                        // throwing.
                        binding.tvMessage.text = "$data"
                        binding.tvSure.drawableBackground()
                        // Tapping the button is the only way to dismiss the popup that is set up
                        // here.
                        binding.tvSure.throttleClick {
                            dismiss()
                        }
                    }
                }).show()
    }
}
