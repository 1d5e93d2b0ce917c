/*
 * Keeps one app-wide loading popup that cannot be dismissed by back press or outside touch. show
 * dismisses any popup it is tracking before building a new one, so at most one is referenced.
 */
package com.welmenia.media.style.ui.popup

import android.content.Context
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

object LoadingPopup {
    private var loadingPopupView: BasePopupView? = null

    fun show(context: Context, title: String?) {
        // Locks on the class so that concurrent show calls cannot both replace the reference.
        synchronized(LoadingPopup::class.java) {
            if (loadingPopupView != null) {
                loadingPopupView?.dismiss()
                loadingPopupView = null
            }
            loadingPopupView = XPopup.Builder(context)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .isLightNavigationBar(true)
                .hasShadowBg(false)
                .asLoading(title)
            loadingPopupView?.show()
        }
    }


    /**
     * The reference stays set after dismiss, so the next show dismisses it again before replacing
     * it.
     */
    fun dismiss() {
        loadingPopupView?.dismiss()
    }
}
