/*
 * Adds caching to a flow of BaseModel responses through rxCache and unwraps the result. Both
 * functions build the same cached flow and turn each cache result into a BaseModel. One passes
 * that stream to generateDataOrNullFlow and the other to generateDataFlow.
 */
package com.welmenia.media.style.extensions

import com.welmenia.media.model.BaseModel
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.style.base.generateDataOrNullFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.jaaksi.rxcache.CacheType
import org.jaaksi.rxcache.rxCache
import org.jaaksi.rxcache.stategy.CacheStrategy
import org.jaaksi.rxcache.stategy.IStrategy

/**
 * 适配可能为空的网络数据
 */
fun <T> Flow<BaseModel<T>>.cacheOrNull(
        cacheKey: String,
        cacheType: CacheType<BaseModel<T>>,
        cacheStrategy: IStrategy = CacheStrategy.CACHE_AND_REMOTE,
        expireTime: Long = -1L
): Flow<T?> {
    // toCache lets only models whose isSuccess is true be stored.
    val rxFlow = rxCache(cacheKey, cacheType, toCache = { it.isSuccess }, cacheStrategy = cacheStrategy, expireTime = expireTime)
    return generateDataOrNullFlow<T>(
            flow {
                // Collection runs inside a cold flow builder, so nothing starts until the returned
                // flow is collected. A result without data is emitted as an unsuccessful BaseModel
                // rather than null.
                rxFlow.collect { cacheResult ->
                    val data = cacheResult.data
                            ?: BaseModel<T>().apply { isSuccess = false }
                    emit(data)
                }
            }
    )
}

/**
 * 适配不为空的网络数据
 */
fun <T : Any> Flow<BaseModel<T>>.cacheNotNull(
        cacheKey: String,
        cacheType: CacheType<BaseModel<T>>,
        cacheStrategy: IStrategy = CacheStrategy.CACHE_AND_REMOTE,
        expireTime: Long = -1L
): Flow<T> {
    // This is the same pipeline as cacheOrNull, but T must be non-null for generateDataFlow.
    val rxFlow = rxCache(cacheKey, cacheType, toCache = { it.isSuccess }, cacheStrategy = cacheStrategy, expireTime = expireTime)
    return generateDataFlow<T>(
            flow {
                rxFlow.collect { cacheResult ->
                    val data = cacheResult.data
                            ?: BaseModel<T>().apply { isSuccess = false }
                    emit(data)
                }
            }
    )
}
