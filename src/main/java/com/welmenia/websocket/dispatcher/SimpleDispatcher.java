/*
 * Passes each message through unchanged, giving the raw text as both the message and its data, and
 * forwards send errors as they are.
 */
package com.welmenia.websocket.dispatcher;

import com.welmenia.websocket.SocketListener;
import com.welmenia.websocket.response.ErrorResponse;

/**
 * 不做处理，原样交给监听者
 */
public class SimpleDispatcher implements IResponseDispatcher {

    @Override
    public void onMessage(String message, SocketListener delivery) {
        delivery.onMessage(message, message);
    }

    @Override
    public void onSendDataError(ErrorResponse error, SocketListener delivery) {
        delivery.onSendDataError(error);
    }
}
