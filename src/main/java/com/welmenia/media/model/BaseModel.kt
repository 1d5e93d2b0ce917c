/*
 * Common response wrapper for API replies. It holds the code, message, success flag, typed data
 * and tenant domain name, all parsed by Gson field names.
 */
package com.welmenia.media.model

import com.google.gson.annotations.SerializedName

/**
 * 接口返回的统一数据结构，JSON 形如 {"code":0,"msg":"","success":true,"data":{...},"tenantDomainName":null}
 */
class BaseModel<T> {
    var code: Int = 0
    /**
     * Reads either "msg" or "message" from the JSON into this field.
     */
    @SerializedName(value = "msg", alternate = ["message"])
    var msg: String = ""
    @SerializedName("success")
    var isSuccess: Boolean = false
    var data: T? = null
    var tenantDomainName: String? = null

    /**
     * Named success() on the JVM so it does not clash with the isSuccess() getter of the property.
     */
    @JvmName("success")
    fun isSuccess(): Boolean = isSuccess
}
