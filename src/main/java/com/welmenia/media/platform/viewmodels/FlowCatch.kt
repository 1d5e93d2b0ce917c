/*
 * Base for failure handlers that receive the flow's collector and the thrown error from inside
 * catch.
 */
package com.welmenia.media.platform.viewmodels

import kotlinx.coroutines.flow.FlowCollector

/**
 * 请求失败时的处理，供 Flow.catch 调用
 */
abstract class FlowCatch<T> {
    abstract suspend fun catch(collector: FlowCollector<T>, throwable: Throwable)
}
