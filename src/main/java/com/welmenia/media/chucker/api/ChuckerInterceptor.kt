/*
 * An OkHttp interceptor whose builder records a collector, a content-length limit, header names to
 * redact and a body-reading flag. intercept forwards each request unchanged and returns the
 * response as received. The recorded settings are only exposed as properties.
 */
package com.welmenia.media.chucker.api

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Response

/**
 * HTTP 检查拦截器，原样放行请求与响应
 */
class ChuckerInterceptor private constructor(builder: Builder) : Interceptor {
    /**
     * When no collector was set, a new one is built from the builder's context.
     */
    val collector = builder.collector ?: ChuckerCollector(builder.context)
    val maxContentLength = builder.maxContentLength
    val headersToRedact = builder.headersToRedact
    val alwaysReadResponseBody = builder.alwaysReadResponseBody

    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())

    class Builder(internal val context: Context) {
        internal var collector: ChuckerCollector? = null
        // This default limit of 250,000 holds unless maxContentLength is called.
        internal var maxContentLength = 250_000L
        internal var headersToRedact: Set<String> = emptySet()
        internal var alwaysReadResponseBody = false

        fun collector(collector: ChuckerCollector) = apply { this.collector = collector }

        fun maxContentLength(length: Long) = apply { maxContentLength = length }

        // Converting to a set drops duplicate names. A later call replaces the earlier set rather
        // than merging with it.
        fun redactHeaders(headerNames: Iterable<String>) = apply { headersToRedact = headerNames.toSet() }

        fun alwaysReadResponseBody(read: Boolean) = apply { alwaysReadResponseBody = read }

        fun build() = ChuckerInterceptor(this)
    }
}
