package com.welmenia.media.exception

/**
 * 服务端异常
 */
open class ApiException(msg: String = "") : RuntimeException(msg)
