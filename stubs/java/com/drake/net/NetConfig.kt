// Stand-in for Net (drake): global host, OkHttp client and converter.
package com.drake.net

import android.content.Context
import com.drake.net.convert.NetConverter
import okhttp3.OkHttpClient

object NetConfig {
    lateinit var app: Context
    var host: String = ""
    var okHttpClient: OkHttpClient = OkHttpClient()
    var converter: NetConverter = NetConverter
    /** 打印请求日志 */
    var debug = false

    fun initialize(host: String = "", context: Context? = null, config: OkHttpClient.Builder.() -> Unit = {}) {
        this.host = host
        context?.let { app = it.applicationContext }
        okHttpClient = OkHttpClient.Builder().apply(config).build()
    }
}
