/*
 * Labels for BaseParam.limit, which starts at default; every ST event param class switches it to
 * valid.
 */
package com.cynovel.statistics.models

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

interface IParamLimit {
    companion object {
        const val KEY_DEFAULT = "default"
        const val KEY_VALID = "valid"
    }

    /**
     * Source-only marker, discarded by the compiler and unchecked at runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    @Target(
        AnnotationTarget.VALUE_PARAMETER,
        AnnotationTarget.FIELD,
        AnnotationTarget.FUNCTION
    )
    annotation class ParamLimit
}
