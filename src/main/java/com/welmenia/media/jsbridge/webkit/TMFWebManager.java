/*
 * A process-wide registry of DWebViews. Each view registers in its constructor to get an id and
 * unregisters in destroy, and getWebViews hands out a snapshot of the live ones. The registry
 * methods are synchronized on the single instance.
 */
package com.welmenia.media.jsbridge.webkit;

import android.util.SparseArray;

/**
 * 记录所有存活的 DWebView 容器，按容器 id 查找
 */
public final class TMFWebManager {
    private static final TMFWebManager INSTANCE = new TMFWebManager();

    private final SparseArray<DWebView> webViews = new SparseArray<>();
    /**
     * Starts at 1 and only grows, so ids are never reused.
     */
    private int nextId = 1;

    private TMFWebManager() {
    }

    public static TMFWebManager getInstance() {
        return INSTANCE;
    }

    /** 登记容器并返回其 id */
    synchronized int addWebView(DWebView webView) {
        int id = nextId++;
        webViews.put(id, webView);
        return id;
    }

    public synchronized void removeWebView(DWebView webView) {
        // The lookup is a linear scan comparing values with ==, so only this exact instance is
        // removed. An unknown view is ignored.
        int index = webViews.indexOfValue(webView);
        if (index >= 0) {
            webViews.removeAt(index);
        }
    }

    public synchronized SparseArray<DWebView> getWebViews() {
        // Returns a copy, so callers can iterate while views register or unregister. The DWebView
        // objects themselves are shared, not copied.
        return webViews.clone();
    }
}
