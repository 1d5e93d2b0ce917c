/*
 * Merges a cached flow from loadCache with a network flow into one stream of cache results, in the
 * order chosen by isAutoLoad; whether the cache read succeeded decides if network failures and
 * uncacheable results are hidden.
 */
package com.welmenia.media.news.utils

import java.lang.reflect.Type
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onCompletion
import org.jaaksi.rxcache.RxCache
import org.jaaksi.rxcache.exception.NoCacheException
import org.jaaksi.rxcache.model.CacheResult
import org.jaaksi.rxcache.stategy.BaseStrategy

/**
 * isAutoLoad 为 true: 先读取缓存, 缓存读取结束后再请求网络; 没有缓存时直接读取网络。
 * isAutoLoad 为 false: 先请求网络, 网络结果不可缓存或请求失败时读取缓存。
 */
@ExperimentalCoroutinesApi
class ComponentCacheStrategy(private val isAutoLoad: Boolean) : BaseStrategy() {
    override fun <T> execute(cache: RxCache, cacheKey: String, netSource: Flow<CacheResult<T>>, type: Type): Flow<CacheResult<T>> {
        val cacheResponse = loadCache<T>(cache, cacheKey, type)
        return if (isAutoLoad) {
            // cacheEx is null only when the cache flow finished without error.
            cacheResponse.onCompletion { cacheEx ->
                emitAll(netSource.flatMapConcat {
                    if (it.cacheable) flowOf(it)
                    else {
                        // An uncacheable network result is shown only if the cache read failed.
                        if (cacheEx == null) emptyFlow()
                        else flowOf(it)
                    }
                }.catch {
                    // Network errors are swallowed after a successful cache read and rethrown
                    // otherwise.
                    if (cacheEx == null) {
                        emitAll(emptyFlow())
                    } else throw  it
                })
            }.distinctUntilChanged { old, new -> old.data != null && new.cacheable }.catch {
                if (it is NoCacheException) {
                    emitAll(netSource.flatMapConcat { flowOf(it) }.catch { throw it })
                } else throw it
            }
        } else {
            // A network error falls back to the cache, rethrowing the original error if that also
            // fails.
            netSource.flatMapConcat { netResult ->
                if (netResult.cacheable) flowOf(netResult)
                else cacheResponse.catch { emit(netResult) }
            }.catch { ex ->
                emitAll(cacheResponse.catch { throw ex })
            }
        }
    }
}
