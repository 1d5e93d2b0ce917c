/*
 * Network type strings for InitParam.netType, with a marker annotation for values meant to be one
 * of them.
 */
package com.cynovel.statistics.models

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

interface INetType {
    companion object {
        const val TYPE_UNKNOWN = "UNKNOWN"
        const val TYPE_2G = "2G"
        const val TYPE_3G = "3G"
        const val TYPE_4G = "4G"
        const val TYPE_5G = "5G"
        const val TYPE_WIFI = "WiFi"
    }

    /**
     * Source-only retention: the compiler drops the annotation, so nothing checks the value at
     * runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    @Target(
        AnnotationTarget.VALUE_PARAMETER,
        AnnotationTarget.FIELD,
        AnnotationTarget.FUNCTION
    )
    annotation class NetType
}
