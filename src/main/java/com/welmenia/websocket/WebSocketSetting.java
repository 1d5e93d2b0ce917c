/*
 * Holds the options a WebSocketManager reads: the timeouts when it builds its client, the URL on
 * each connect, the retry limit in onLost, and the dispatcher and threading choice whenever text
 * arrives. These are plain fields with getters and setters; a timeout changed after the manager is
 * built has no effect on it.
 */
package com.welmenia.websocket;

import com.welmenia.websocket.dispatcher.IResponseDispatcher;
import com.welmenia.websocket.dispatcher.SimpleDispatcher;

/**
 * WebSocket 连接配置
 */
public class WebSocketSetting {

    /**
     * It has no default and is read on every connect, so a change applies from the next attempt.
     */
    private String connectUrl;
    /** 连接超时（毫秒） */
    private int connectTimeout = 10_000;
    /** 超过该时间（秒）收不到心跳回应视为连接丢失，0 为不检测 */
    private int connectionLostTimeout = 60;
    /** 连接失败或丢失后的最多重连次数 */
    private int reconnectFrequency = 10;
    /**
     * This may be set to null; the manager then falls back to a SimpleDispatcher.
     */
    private IResponseDispatcher responseProcessDispatcher = new SimpleDispatcher();
    /** 在子线程中用分发器处理消息 */
    private boolean processDataOnBackground;
    /** 网络恢复时自动重连 */
    private boolean reconnectWithNetworkChanged;

    public String getConnectUrl() {
        return connectUrl;
    }

    public void setConnectUrl(String connectUrl) {
        this.connectUrl = connectUrl;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    public int getConnectionLostTimeout() {
        return connectionLostTimeout;
    }

    public void setConnectionLostTimeout(int connectionLostTimeout) {
        this.connectionLostTimeout = connectionLostTimeout;
    }

    public int getReconnectFrequency() {
        return reconnectFrequency;
    }

    public void setReconnectFrequency(int reconnectFrequency) {
        // It counts losses in a row without an open; with 0, a loss is never retried.
        this.reconnectFrequency = reconnectFrequency;
    }

    public IResponseDispatcher getResponseProcessDispatcher() {
        return responseProcessDispatcher;
    }

    public void setResponseProcessDispatcher(IResponseDispatcher responseProcessDispatcher) {
        this.responseProcessDispatcher = responseProcessDispatcher;
    }

    public boolean isProcessDataOnBackground() {
        return processDataOnBackground;
    }

    public void setProcessDataOnBackground(boolean processDataOnBackground) {
        this.processDataOnBackground = processDataOnBackground;
    }

    public boolean isReconnectWithNetworkChanged() {
        return reconnectWithNetworkChanged;
    }

    public void setReconnectWithNetworkChanged(boolean reconnectWithNetworkChanged) {
        this.reconnectWithNetworkChanged = reconnectWithNetworkChanged;
    }
}
