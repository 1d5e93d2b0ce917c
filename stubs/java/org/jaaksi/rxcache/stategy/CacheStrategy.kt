// Stand-in for RxCache (jaaksi): the built-in strategies the app uses.
@file:OptIn(ExperimentalCoroutinesApi::class)

package org.jaaksi.rxcache.stategy

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import org.jaaksi.rxcache.RxCache
import org.jaaksi.rxcache.exception.NoCacheException
import org.jaaksi.rxcache.model.CacheResult
import java.lang.reflect.Type

object CacheStrategy {

    /** 先请求网络, 网络数据无效或失败时读缓存; 也没有缓存则给出网络的结果或异常 */
    val FIRST_REMOTE: IStrategy = object : BaseStrategy() {
        override fun <T> execute(cache: RxCache, cacheKey: String, netSource: Flow<CacheResult<T>>, type: Type): Flow<CacheResult<T>> {
            val cached = loadCache<T>(cache, cacheKey, type)
            return netSource.flatMapConcat { net ->
                if (net.cacheable) flowOf(net) else cached.catch { emit(net) }
            }.catch { e -> emitAll(cached.catch { throw e }) }
        }
    }

    /** 先发缓存, 再请求网络; 有缓存时无效或失败的网络结果不再发出 */
    val CACHE_AND_REMOTE: IStrategy = object : BaseStrategy() {
        override fun <T> execute(cache: RxCache, cacheKey: String, netSource: Flow<CacheResult<T>>, type: Type): Flow<CacheResult<T>> = flow {
            val cached = try {
                loadCache<T>(cache, cacheKey, type).first()
            } catch (e: NoCacheException) {
                null
            }
            if (cached != null) emit(cached)
            emitAll(netSource.filter { it.cacheable || cached == null }.catch { if (cached == null) throw it })
        }
    }
}
