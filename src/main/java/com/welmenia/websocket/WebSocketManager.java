/*
 * Keeps one OkHttp WebSocket alive for its owner. start marks it wanted and connects, and
 * disConnect marks it stopped and closes it. Every close or failure of the current socket ends in
 * onLost, which tells the listeners and queues a retry on the main looper until the setting's
 * count is used up. The state fields are guarded by the instance lock, while OkHttp calls the
 * inner Listener on its own threads. Incoming text passes through the configured dispatcher, and
 * every listener callback is posted to the main thread.
 */
package com.welmenia.websocket;

import android.os.Handler;
import android.os.Looper;

import com.welmenia.websocket.dispatcher.IResponseDispatcher;
import com.welmenia.websocket.dispatcher.SimpleDispatcher;
import com.welmenia.websocket.response.ErrorResponse;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * 一个 WebSocket 连接：连接、断开、失败后按配置重连，消息经分发器交给监听者（主线程）
 */
public class WebSocketManager {

    /**
     * The same wait is used after every loss; it does not grow as failures pile up.
     */
    private static final long RECONNECT_DELAY_MILLIS = 2_000;

    private final WebSocketSetting setting;
    private final List<SocketListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final OkHttpClient client;
    /**
     * A single shared Runnable lets disConnect cancel a queued retry with removeCallbacks; a new
     * lambda for each post could not be removed.
     */
    private final Runnable reconnectTask = this::connect;

    private WebSocket webSocket;
    private boolean connected;
    private boolean connecting;
    /** 调用 disConnect 后不再自动重连，直到再次 start */
    private boolean stopped = true;
    private int reconnectCount;

    public WebSocketManager(WebSocketSetting setting) {
        this.setting = setting;
        // connectionLostTimeout goes to OkHttp as the ping interval in seconds, so 0 means no
        // pings are sent.
        this.client = new OkHttpClient.Builder()
                .connectTimeout(setting.getConnectTimeout(), TimeUnit.MILLISECONDS)
                .pingInterval(setting.getConnectionLostTimeout(), TimeUnit.SECONDS)
                .build();
    }

    public WebSocketSetting getSetting() {
        return setting;
    }

    public synchronized boolean isConnected() {
        return connected;
    }

    /**
     * 开始连接，已连接或正在连接时不做处理
     */
    public synchronized WebSocketManager start() {
        // This resets the retry budget even when a socket is already open or opening; in that case
        // connect returns at once.
        stopped = false;
        reconnectCount = 0;
        connect();
        return this;
    }

    /**
     * 主动断开，不再重连
     */
    public synchronized WebSocketManager disConnect() {
        stopped = true;
        mainHandler.removeCallbacks(reconnectTask);
        if (webSocket != null) {
            webSocket.close(1000, null);
            // Clearing the field before the close completes makes the later onClosed for this
            // socket fail the check in onLost, so for this socket listeners get onDisconnect only
            // from here.
            webSocket = null;
        }
        boolean wasConnected = connected;
        connected = false;
        connecting = false;
        if (wasConnected) {
            deliver(SocketListener::onDisconnect);
        }
        return this;
    }

    /**
     * 网络恢复等情况下重新连接，主动断开后不会重连
     */
    public synchronized void reconnect() {
        // A retry still queued by onLost does nothing after this, because connect finds connecting
        // set.
        if (stopped || connected || connecting) return;
        reconnectCount = 0;
        connect();
    }

    /**
     * 发送文本，未连接时通过 onSendDataError 回调
     */
    public void send(String text) {
        WebSocket socket;
        synchronized (this) {
            socket = connected ? webSocket : null;
        }
        // OkHttp's send returns false once the socket is closing or its outgoing queue is full,
        // and that is reported the same way as having no connection.
        if (socket == null || !socket.send(text)) {
            ErrorResponse error = new ErrorResponse(ErrorResponse.ERROR_NO_CONNECT, null, text);
            // The dispatcher's onSendDataError runs once per listener, on the main thread, and all
            // of them share one ErrorResponse.
            deliver(listener -> dispatcher().onSendDataError(error, listener));
        }
    }

    public WebSocketManager addListener(SocketListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
        return this;
    }

    public WebSocketManager removeListener(SocketListener listener) {
        listeners.remove(listener);
        return this;
    }

    /**
     * 断开并移除所有监听
     */
    public void destroy() {
        disConnect();
        // deliver only posts, so the onDisconnect that disConnect queued runs after this clear and
        // finds no listener.
        listeners.clear();
    }

    private IResponseDispatcher dispatcher() {
        IResponseDispatcher dispatcher = setting.getResponseProcessDispatcher();
        // The setting's dispatcher may be set to null, and a fresh SimpleDispatcher is used then.
        return dispatcher != null ? dispatcher : new SimpleDispatcher();
    }

    private synchronized void connect() {
        // A socket that is open or opening blocks a second one, so at most one socket is current
        // at a time.
        if (stopped || connected || connecting) return;
        connecting = true;
        Request request = new Request.Builder().url(setting.getConnectUrl()).build();
        webSocket = client.newWebSocket(request, new Listener());
    }

    private synchronized void onLost(WebSocket socket, Throwable cause) {
        // Callbacks from a socket that disConnect has replaced are dropped here. Example: with
        // reconnectFrequency 2, the first and second losses in a row raise the count to 1 and 2
        // and each queue a retry; at the third, 2 < 2 is false and retrying stops. An open resets
        // the count.
        if (socket != webSocket) return;
        boolean wasConnected = connected;
        connected = false;
        connecting = false;
        webSocket = null;
        if (wasConnected) {
            deliver(SocketListener::onDisconnect);
        } else {
            deliver(listener -> listener.onConnectFailed(cause));
        }
        if (!stopped && reconnectCount < setting.getReconnectFrequency()) {
            reconnectCount++;
            mainHandler.postDelayed(reconnectTask, RECONNECT_DELAY_MILLIS);
        }
    }

    private void deliver(ListenerAction action) {
        // Listeners are read when the posted task runs, not when deliver is called; the
        // copy-on-write list lets them be added or removed in the meantime.
        mainHandler.post(() -> {
            for (SocketListener listener : listeners) {
                action.run(listener);
            }
        });
    }

    private void dispatchMessage(String text) {
        IResponseDispatcher dispatcher = dispatcher();
        SocketListener delivery = new SimpleListener() {
            @Override
            public <T> void onMessage(String message, T data) {
                deliver(listener -> listener.onMessage(message, data));
            }

            @Override
            public void onSendDataError(ErrorResponse errorResponse) {
                deliver(listener -> listener.onSendDataError(errorResponse));
            }
        };
        // With background processing the dispatcher runs on OkHttp's reader thread; otherwise it
        // is posted to the main thread. In both cases the delivery wrapper reposts its results to
        // the listeners on the main thread.
        if (setting.isProcessDataOnBackground()) {
            dispatcher.onMessage(text, delivery);
        } else {
            mainHandler.post(() -> dispatcher.onMessage(text, delivery));
        }
    }

    private interface ListenerAction {
        void run(SocketListener listener);
    }

    private class Listener extends WebSocketListener {
        @Override
        public void onOpen(WebSocket socket, Response response) {
            synchronized (WebSocketManager.this) {
                // An open from a socket already dropped by disConnect is ignored and never sets
                // connected.
                if (socket != webSocket) return;
                connected = true;
                connecting = false;
                // A later loss starts again with the full retry budget.
                reconnectCount = 0;
            }
            deliver(SocketListener::onConnected);
        }

        @Override
        public void onMessage(WebSocket socket, String text) {
            dispatchMessage(text);
        }

        @Override
        public void onClosing(WebSocket socket, int code, String reason) {
            // Answering the peer's close with the same code lets OkHttp finish the close and then
            // report onClosed.
            socket.close(code, null);
        }

        @Override
        public void onClosed(WebSocket socket, int code, String reason) {
            onLost(socket, null);
        }

        @Override
        public void onFailure(WebSocket socket, Throwable t, Response response) {
            onLost(socket, t);
        }
    }
}
