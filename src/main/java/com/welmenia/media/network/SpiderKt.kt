/*
 * Shortcuts that create Retrofit services against GlobalConfig's main base URL or its
 * static-resource base URL.
 */
package com.welmenia.media.network

import com.welmenia.media.global.GlobalConfig

/**
 * 创建一个网络请求
 */
fun <T> spiderService(service: Class<T>): T {
    return Spider.create(GlobalConfig.baseUrl, service)
}

fun <T> staticService(service: Class<T>): T {
    return Spider.create(GlobalConfig.baseStaticUrl, service)
}
