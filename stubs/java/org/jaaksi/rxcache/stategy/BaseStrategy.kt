// Stand-in for RxCache (jaaksi): base strategy that can read the cache.
package org.jaaksi.rxcache.stategy

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.jaaksi.rxcache.RxCache
import org.jaaksi.rxcache.exception.NoCacheException
import org.jaaksi.rxcache.model.CacheResult
import java.lang.reflect.Type

abstract class BaseStrategy : IStrategy {

    /** 发射缓存值, 没有缓存时抛出 NoCacheException */
    protected fun <T> loadCache(cache: RxCache, cacheKey: String, type: Type): Flow<CacheResult<T>> = flow {
        emit(CacheResult<T>(true, cache.get<T>(cacheKey, type) ?: throw NoCacheException()))
    }.flowOn(Dispatchers.IO)
}
