// Stand-in for RxCache (jaaksi): a value from the cache or the network.
package org.jaaksi.rxcache.model

class CacheResult<T>(
    /** 是否来自缓存 */
    var isFromCache: Boolean,
    var data: T?
) {
    /** 网络数据有效且已写入缓存 */
    var cacheable = false
}
