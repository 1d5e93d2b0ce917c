// Stand-in for JVerification: result callbacks.
package cn.jiguang.verifysdk.api

import org.json.JSONObject

fun interface RequestCallback<T> {
    fun onResult(code: Int, msg: T)
}

fun interface PreLoginListener {
    fun onResult(code: Int, message: String, content: JSONObject?)
}

fun interface VerifyListener {
    fun onResult(code: Int, content: String, operator: String?, operatorReturn: JSONObject?)
}

abstract class AuthPageEventListener {
    abstract fun onEvent(cmd: Int, msg: String?)
}
