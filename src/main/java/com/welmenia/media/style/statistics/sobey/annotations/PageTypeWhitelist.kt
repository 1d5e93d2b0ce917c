package com.welmenia.media.style.statistics.sobey.annotations

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * description：页面统计白名单
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME) // 注解在class文件中保留下来
annotation class PageTypeWhitelist
