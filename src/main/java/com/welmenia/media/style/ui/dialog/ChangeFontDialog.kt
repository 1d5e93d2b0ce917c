/*
 * Shows four font-size options and paints the one equal to the stored fontSize in the theme's
 * primary color. Tapping an option stores its percentage, repaints the highlight and calls action.
 * The dialog stays open until cancel is tapped.
 */
package com.welmenia.media.style.ui.dialog

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.R
import com.welmenia.media.theme.SkinTheme

/**
 * 正文字体大小：选中后保存到[MMKVTenantOwner.fontSize]（百分比）并回调
 */
object ChangeFontDialog {

    /**
     * Percentages paired by index with the four TextView ids below; both arrays must stay the same
     * length.
     */
    private val sizes = intArrayOf(85, 100, 115, 130)
    private val ids = intArrayOf(R.id.tv_font_0, R.id.tv_font_1, R.id.tv_font_2, R.id.tv_font_3)

    fun show(context: Context, action: () -> Unit) {
        XPopup.Builder(context)
            .enableDrag(false)
            .isDestroyOnDismiss(true)
            .asCustom(object : BottomPopupView(context) {
                override fun getImplLayoutId() = R.layout.dialog_change_font

                override fun onCreate() {
                    super.onCreate()
                    val views = ids.map { findViewById<TextView>(it) }
                    fun select() = views.forEachIndexed { i, view ->
                        view.setTextColor(
                            if (sizes[i] == MMKVTenantOwner.fontSize) SkinTheme.colorPrimary()
                            else R.color.app_main_text_color_90.toColorInt()
                        )
                    }
                    select()
                    views.forEachIndexed { i, view ->
                        view.throttleClick {
                            // The size is saved before select(), so the highlight reads the new
                            // value.
                            MMKVTenantOwner.fontSize = sizes[i]
                            select()
                            action()
                        }
                    }
                    findViewById<TextView>(R.id.tv_cancel).throttleClick { dismiss() }
                }
            }).show()
    }
}
