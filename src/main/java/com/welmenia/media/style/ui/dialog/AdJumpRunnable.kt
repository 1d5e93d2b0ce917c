/*
 * Runnable that reports an ad event for qualifying popup models, then opens the model's jump
 * target through startDetails using its jump fields.
 */
package com.welmenia.media.style.ui.dialog

import android.content.Context

import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.model.ColumnPopupModel
import com.welmenia.media.style.utils.ReportAdEvent

class AdJumpRunnable(private val model: ColumnPopupModel, private val context: Context) :
    Runnable {
    override fun run() {
        // Reporting runs before navigation, and only when isHuaQiYunAd() is true.
        if (model.isHuaQiYunAd()) {
            ReportAdEvent.report(model.positionId, model.channelId)
        }
        startDetails(
            context,
            model.jumpType,
            model.jumpContentType,
            model.jumpId,
            model.jumpUrl,
            model.name
        )
    }

}
