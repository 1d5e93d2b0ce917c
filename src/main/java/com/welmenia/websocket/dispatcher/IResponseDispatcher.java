/*
 * Sits between the manager and its listeners: an implementation turns raw text or a send error
 * into calls on the delivery listener it is given.
 */
package com.welmenia.websocket.dispatcher;

import com.welmenia.websocket.SocketListener;
import com.welmenia.websocket.response.ErrorResponse;

/**
 * 收到的消息先经分发器处理（解析、过滤），再通过 delivery 交给监听者
 */
public interface IResponseDispatcher {

    void onMessage(String message, SocketListener delivery);

    void onSendDataError(ErrorResponse error, SocketListener delivery);
}
