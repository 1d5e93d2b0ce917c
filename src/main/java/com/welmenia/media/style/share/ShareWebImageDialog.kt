/*
 * Opens a ShareWebImagePopupView through XPopup; show only forwards its arguments to build.
 */
package com.welmenia.media.style.share

import android.content.Context
import com.lxj.xpopup.XPopup

object ShareWebImageDialog {
    fun show(context: Context, shareItems: List<ThirdPartyBuilder.Item>, imageUrl: String, action: (position: Int) -> Unit) {
        build(context, shareItems, imageUrl, action)
    }

    private fun build(context: Context, shareItems: List<ThirdPartyBuilder.Item>, imageUrl: String, action: (position: Int) -> Unit) {
        // The popup is destroyed on dismiss, so each show builds a fresh view. Drag and moving up
        // for the keyboard are both turned off.
        XPopup.Builder(context)
                .moveUpToKeyboard(false)
                .isViewMode(true)
                .isDestroyOnDismiss(true)
                .enableDrag(false)
                .asCustom(ShareWebImagePopupView(context, imageUrl, shareItems, action))
                .show()
    }
}
