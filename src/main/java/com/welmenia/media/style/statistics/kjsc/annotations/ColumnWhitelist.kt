package com.welmenia.media.style.statistics.kjsc.annotations

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * 定义白名单，标注在埋点参数中栏目id所在变量的所在类上
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class ColumnWhitelist
