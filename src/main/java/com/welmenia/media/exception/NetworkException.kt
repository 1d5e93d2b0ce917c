package com.welmenia.media.exception

/**
 * 网络异常
 */
open class NetworkException(cause: Throwable? = null) : RuntimeException("网络请求失败，请稍候重试", cause)
