/*
 * Shows ShareSnapshotPopupView through XPopup with the same settings as SharePopupView.show: no
 * drag, no shift for the keyboard, destroyed on dismiss. Either bitmap may be null and is passed
 * on unchanged.
 */
package com.welmenia.media.style.share

import android.content.Context
import android.graphics.Bitmap
import com.lxj.xpopup.XPopup

/**
 * 截图（带二维码）分享面板：点击后把卡片存为图片，回调位置、图片路径与位图
 */
object ShareSnapshotDialog {
    fun show(
        context: Context,
        shareItems: List<ThirdPartyBuilder.Item>,
        snapBitmap: Bitmap?,
        qrBitmap: Bitmap?,
        action: (position: Int, filePath: String, snapshotBitmap: Bitmap) -> Unit
    ) {
        XPopup.Builder(context)
            .moveUpToKeyboard(false)
            .isViewMode(true)
            .isDestroyOnDismiss(true)
            .enableDrag(false)
            .asCustom(ShareSnapshotPopupView(context, snapBitmap, qrBitmap, shareItems, action))
            .show()
    }
}
