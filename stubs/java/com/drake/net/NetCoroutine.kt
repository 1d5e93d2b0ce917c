// Stand-in for Net (drake): Get/Post requests as Deferred results on the IO dispatcher.
@file:OptIn(ExperimentalStdlibApi::class)

package com.drake.net

import com.drake.net.request.BodyRequest
import com.drake.net.request.UrlRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

inline fun <reified M> CoroutineScope.Get(path: String, noinline block: (UrlRequest.() -> Unit)? = null): Deferred<M> =
    async(Dispatchers.IO + SupervisorJob()) {
        UrlRequest().run {
            url = path
            method = "GET"
            block?.invoke(this)
            execute<M>(typeOf<M>().javaType)
        }
    }.cancelWith(coroutineContext[Job])

inline fun <reified M> CoroutineScope.Post(path: String, noinline block: (BodyRequest.() -> Unit)? = null): Deferred<M> =
    async(Dispatchers.IO + SupervisorJob()) {
        BodyRequest().run {
            url = path
            method = "POST"
            block?.invoke(this)
            execute<M>(typeOf<M>().javaType)
        }
    }.cancelWith(coroutineContext[Job])

/** 不作为调用方的子协程(失败不会取消调用方), 调用方被取消时随之取消 */
@PublishedApi
internal fun <T> Deferred<T>.cancelWith(parent: Job?): Deferred<T> = apply {
    val handle = parent?.invokeOnCompletion { if (it != null) cancel() } ?: return@apply
    invokeOnCompletion { handle.dispose() }
}
