package com.welmenia.websocket;

import com.welmenia.websocket.response.ErrorResponse;

/**
 * WebSocket 事件回调，均在主线程调用
 */
public interface SocketListener {

    void onConnected();

    void onConnectFailed(Throwable e);

    void onDisconnect();

    void onSendDataError(ErrorResponse errorResponse);

    /**
     * @param message 收到的原始文本
     * @param data    分发器处理后的数据
     */
    <T> void onMessage(String message, T data);
}
