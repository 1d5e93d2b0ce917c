// Stand-in for RxCache (jaaksi): how cache and network results are combined.
package org.jaaksi.rxcache.stategy

import kotlinx.coroutines.flow.Flow
import org.jaaksi.rxcache.RxCache
import org.jaaksi.rxcache.model.CacheResult
import java.lang.reflect.Type

interface IStrategy {
    fun <T> execute(cache: RxCache, cacheKey: String, netSource: Flow<CacheResult<T>>, type: Type): Flow<CacheResult<T>>
}
