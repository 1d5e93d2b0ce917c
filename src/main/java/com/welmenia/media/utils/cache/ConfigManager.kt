/*
 * Process-wide key-value store backed by a ConcurrentHashMap and reached through a lazily created
 * singleton.
 */
package com.welmenia.media.utils.cache

import java.util.concurrent.ConcurrentHashMap

/**
 * 进程内的键值缓存
 */
class ConfigManager private constructor() {

    private val cache = ConcurrentHashMap<String, Any>()

    fun saveCacheComponent(key: String, value: Any) {
        // A repeated key replaces the earlier value, and a missing key reads back as null.
        cache[key] = value
    }

    fun obtainCacheResult(key: String): Any? = cache[key]

    fun remove(key: String) {
        cache.remove(key)
    }

    companion object {
        private val INSTANCE by lazy { ConfigManager() }

        @JvmStatic
        fun getInstance(): ConfigManager = INSTANCE
    }
}
