package com.cynovel.statistics.models

/**
 * Base for every statistics event; subclasses supply its name and numeric type.
 */
abstract class BaseParam {
    /**
     * Marked transient so serializers that honour the flag leave it out.
     */
    @Transient
    @get:JvmName("limit")
    @set:JvmName("limit")
    var limit: String = IParamLimit.KEY_DEFAULT
    var userId = ""
    var immediate = false

    /**
     * The limit property: KEY_VALID only for the SDK's own event params.
     */
    @IParamLimit.ParamLimit
    internal fun limit(): String = limit

    abstract fun generateName(): String
    abstract fun generateType(): Int
}
