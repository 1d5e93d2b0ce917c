/*
 * Reports an ad event for a position and channel pair on a network scope and logs the outcome.
 * Nothing is sent unless both ids are non-empty.
 */
package com.welmenia.media.style.utils

import com.drake.net.utils.scopeNet
import com.welmenia.media.extensions.logE
import com.welmenia.media.style.api.DefaultApi
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

object ReportAdEvent {

    /**
     * 上报广告事件
     * @param positionId 广告位id
     * @param channelId 媒资信息id
     */
    fun report(positionId: String?, channelId: String?) {
        // Returning here also leaves both ids smart-cast to non-null for the API call.
        if (positionId.isNullOrEmpty() || channelId.isNullOrEmpty()) {
            return
        }
        // Errors raised inside the flow are logged by the inner catch, which ends the flow; the
        // scope's own catch logs anything else the block throws.
        scopeNet {
            DefaultApi.reportAdEvent(positionId, channelId)
                .catch {
                    it.message?.logE()
                }
                .collectLatest {
                    "上报广告事件成功 positionId: $positionId, channelId: $channelId".logE()
                }
        }.catch { e ->
            e.message?.logE()
        }
    }

}
