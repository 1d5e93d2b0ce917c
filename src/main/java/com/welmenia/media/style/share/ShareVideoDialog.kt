package com.welmenia.media.style.share

import android.content.Context

/**
 * 短视频分享面板，只有一行分享平台
 */
object ShareVideoDialog {
    fun show(context: Context, shareItems: List<ThirdPartyBuilder.Item>, action: (position: Int) -> Unit) {
        // There is always a single row, so the row index is always 0 and is dropped before action
        // is called.
        SharePopupView.show(context, listOf(shareItems)) { _, position -> action(position) }
    }
}
