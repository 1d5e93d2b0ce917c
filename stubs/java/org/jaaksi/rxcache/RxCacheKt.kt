// Stand-in for RxCache (jaaksi): caches a Flow's values and combines them with the cache by strategy.
package org.jaaksi.rxcache

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import org.jaaksi.rxcache.model.CacheResult
import org.jaaksi.rxcache.stategy.CacheStrategy
import org.jaaksi.rxcache.stategy.IStrategy

/**
 * @param toCache 网络数据是否有效, 有效才写入缓存
 * @param expireTime 缓存有效期(毫秒), -1 永不过期
 */
fun <T> Flow<T>.rxCache(
    key: String,
    cacheType: CacheType<T>,
    toCache: (T) -> Boolean = { true },
    cacheStrategy: IStrategy = CacheStrategy.CACHE_AND_REMOTE,
    expireTime: Long = -1L
): Flow<CacheResult<T>> {
    val netSource = map { data ->
        CacheResult(false, data).apply {
            if (data != null && toCache(data)) {
                cacheable = true
                withContext(Dispatchers.IO) { RxCache.put(key, data, expireTime) }
            }
        }
    }
    return cacheStrategy.execute(RxCache, key, netSource, cacheType.type)
}
