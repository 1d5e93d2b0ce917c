/*
 * Builds WebSocket endpoint URLs for live-room chat and anchor channels, and opens a managed
 * connection to one of them. createWebSocket registers the network-change receiver and then
 * creates a connection keyed by liveId followed by the base URL.
 */
package com.welmenia.media.news.utils

import android.content.Context
import com.blankj.utilcode.util.SpanUtils
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.utils.UserSaved
import com.welmenia.websocket.WebSocketHandler
import com.welmenia.websocket.WebSocketManager
import com.welmenia.websocket.WebSocketSetting

/**
 * The receiver string is prefixed to the chat base URL, which is the same key form that
 * createWebSocket builds from liveId and url.
 */
fun String.chatKey(): String {
    return this + getChatRoomBaseWsUrl()
}

fun getChatRoomBaseWsUrl(): String {
    return GlobalConfig.baseWsUrl + "api/websocket/live/chat/"
}

fun String.anchorKey(): String {
    return this + getAnchorRoomBaseWsUrl()
}

fun getAnchorRoomBaseWsUrl(): String {
    return GlobalConfig.baseWsUrl + "api/websocket/live/anchor/"
}

fun Context.createWebSocket(liveId: String, url: String): WebSocketManager {
    // The connect URL is the base URL, then liveId, a slash and the user id. A logged-out user
    // gets a URL that ends in the slash.
    val setting = WebSocketSetting()
    //连接地址
    val connectUrl = SpanUtils()
        .append(url)
        .append(liveId).append("/").append(
            if (UserSaved.isLogin()) UserSaved.getUserId() else ""
        ).create().toString()
    setting.connectUrl = connectUrl
    //连接超时时间
    setting.connectTimeout = 15 * 1000
    //设置连接丢失的时间
    setting.connectionLostTimeout = 30
    //设置 WebSocket 重连次数
    setting.reconnectFrequency = 60
    // 设置分发器
    setting.responseProcessDispatcher = AppResponseDispatcher()
    // 是否在子线程中处理数据
    setting.isProcessDataOnBackground = true
    // 是否开启网络连接状态监听重连
    setting.isReconnectWithNetworkChanged = true

    // 此为调用网络状态改变接收器方法
    WebSocketHandler.registerNetworkChangedReceiver(this)
    // When url is one of the two base URLs, this key equals liveId.chatKey() or
    // liveId.anchorKey(), so those helpers can find this connection.
    return WebSocketHandler.initGeneralWebSocket(liveId + url, setting)
}
