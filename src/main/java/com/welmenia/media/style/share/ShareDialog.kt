/*
 * Shows the share panel: platform items in the first row and, when shieldItems is non-empty, the
 * shield actions in a second row, both handed to SharePopupView.
 */
package com.welmenia.media.style.share

import android.content.Context

/**
 * 内容分享面板，shieldItems 非空时多一行屏蔽/拉黑/举报
 */
object ShareDialog {
    fun show(
        context: Context,
        shareItems: List<ThirdPartyBuilder.Item>,
        shieldItems: List<ThirdPartyBuilder.Item> = emptyList(),
        action: (index: Int, position: Int) -> Unit
    ) {
        // Empty lists are dropped first, so with no share items but some shield items the shield
        // row becomes row index 0 in the callback.
        SharePopupView.show(context, listOf(shareItems, shieldItems).filter { it.isNotEmpty() }, action)
    }
}
