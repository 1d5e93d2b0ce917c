/*
 * Adds a Chucker network interceptor to an OkHttpClient builder and returns the builder for
 * chaining.
 */
package com.welmenia.media.extensions

import android.content.Context
import com.welmenia.media.chucker.api.ChuckerCollector
import com.welmenia.media.chucker.api.ChuckerInterceptor
import okhttp3.OkHttpClient

/**
 * 设置请求日志拦截器
 */
fun OkHttpClient.Builder.setRequestLogger(context: Context) = apply {
    // Content is capped at 250,000, no headers are redacted, and alwaysReadResponseBody is off.
    addNetworkInterceptor(
            ChuckerInterceptor.Builder(context)
            .collector(ChuckerCollector(context))
            .maxContentLength(250_000L)
            .redactHeaders(emptySet())
            .alwaysReadResponseBody(false)
            .build())
}
