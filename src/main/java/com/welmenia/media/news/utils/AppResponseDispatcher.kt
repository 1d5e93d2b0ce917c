/*
 * Drops null or blank socket messages before they reach listeners and passes every other message
 * unchanged to the base dispatcher.
 */
package com.welmenia.media.news.utils

import com.welmenia.websocket.SocketListener
import com.welmenia.websocket.dispatcher.SimpleDispatcher

/**
 * 直播 WebSocket 消息分发：空消息（心跳）不交给监听者，其余原样交付
 */
class AppResponseDispatcher : SimpleDispatcher() {
    override fun onMessage(message: String?, delivery: SocketListener) {
        if (message.isNullOrBlank()) return
        super.onMessage(message, delivery)
    }
}
