package com.welmenia.websocket;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 按 key 管理多个 WebSocket 连接
 */
public final class WebSocketHandler {

    private static final Map<String, WebSocketManager> WEB_SOCKETS = new ConcurrentHashMap<>();
    private static boolean networkReceiverRegistered;

    private WebSocketHandler() {
    }

    /**
     * 创建 key 对应的连接，已存在时返回已有的连接
     */
    public static synchronized WebSocketManager initGeneralWebSocket(String key, WebSocketSetting setting) {
        WebSocketManager manager = WEB_SOCKETS.get(key);
        if (manager == null) {
            manager = new WebSocketManager(setting);
            WEB_SOCKETS.put(key, manager);
        }
        return manager;
    }

    /**
     * key 对应的连接，没有时为 null
     */
    public static WebSocketManager getWebSocket(String key) {
        return key == null ? null : WEB_SOCKETS.get(key);
    }

    /**
     * 移除并断开 key 对应的连接
     */
    public static WebSocketManager removeWebSocket(String key) {
        WebSocketManager manager = key == null ? null : WEB_SOCKETS.remove(key);
        if (manager != null) manager.destroy();
        return manager;
    }

    /**
     * 注册网络变化监听（只注册一次），网络恢复时让开启了 reconnectWithNetworkChanged 的连接重连
     */
    public static synchronized void registerNetworkChangedReceiver(Context context) {
        if (networkReceiverRegistered) return;
        networkReceiverRegistered = true;
        context.getApplicationContext().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context ctx, Intent intent) {
                ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
                if (info == null || !info.isConnected()) return;
                for (WebSocketManager manager : WEB_SOCKETS.values()) {
                    if (manager.getSetting().isReconnectWithNetworkChanged()) manager.reconnect();
                }
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }
}
