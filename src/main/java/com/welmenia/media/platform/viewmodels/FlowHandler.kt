/*
 * Base for handlers that receive each successfully collected model.
 */
package com.welmenia.media.platform.viewmodels

/**
 * 请求成功时的处理，供 collect 调用
 */
abstract class FlowHandler<T> {
    abstract suspend fun handler(model: T)
}
