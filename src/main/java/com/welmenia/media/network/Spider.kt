/*
 * Sets up two HTTP stacks. create() builds a Retrofit service on a freshly built OkHttpClient with
 * 60-second timeouts, the header interceptor and the request logger. initNet() configures the
 * global Net library with matching timeouts and logger plus a Gson converter. Retrofit services
 * and Net requests therefore use separate clients.
 */
package com.welmenia.media.network

import android.content.Context
import com.blankj.utilcode.util.AppUtils
import com.drake.net.NetConfig
import com.drake.net.okhttp.setConverter
import com.drake.net.okhttp.setDebug
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import com.welmenia.media.extensions.applicationContext
import com.welmenia.media.extensions.setRequestLogger
import com.welmenia.media.network.convert.GsonConverter
import com.welmenia.media.network.factroy.CoroutineCallAdapterFactory
import com.welmenia.media.network.factroy.FlowCallAdapterFactory
import com.welmenia.media.network.factroy.NullOnEmptyConverterFactory
import com.welmenia.media.network.interceptor.HeaderInterceptor
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object Spider {

    /**
     * 创建网络请求，baseUrl为host
     */
    fun <T> create(baseUrl: String, service: Class<T>): T {
        return Retrofit.Builder()
            .apply {
                // toHttpUrl throws IllegalArgumentException for a malformed URL, and Retrofit
                // rejects a base URL whose path does not end in "/".
                baseUrl(baseUrl.toHttpUrl())
                // Every create() call builds its own client, so services do not share a connection
                // pool.
                client(defaultOkHttpClient())
                // Retrofit consults converter factories in the order they are added, so this one
                // gets the first chance before Gson.
                addConverterFactory(NullOnEmptyConverterFactory.create())
                addConverterFactory(GsonConverterFactory.create())
                // The first adapter factory that accepts a method's return type wins, so this
                // order matters if more than one could match.
                addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                addCallAdapterFactory(CoroutineCallAdapterFactory.create())
                addCallAdapterFactory(FlowCallAdapterFactory.create())
            }.build().create(service)
    }

    private fun defaultOkHttpClient(): OkHttpClient {
        return OkHttpClient
            .Builder()
            .apply {
                writeTimeout(60, TimeUnit.SECONDS)
                readTimeout(60, TimeUnit.SECONDS)
                connectTimeout(60, TimeUnit.SECONDS)
                try {
                    // If adding the interceptor throws, the trace is printed and the client is
                    // built without it.
                    addInterceptor(HeaderInterceptor)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                setRequestLogger(applicationContext())
            }.build()
    }


    fun initNet(context: Context) {
        // This must run before any Net request that relies on these settings. The URL given here
        // becomes Net's default host.
        NetConfig.initialize("https://baidu.com/", context) {
            connectTimeout(60, TimeUnit.SECONDS)
            readTimeout(60, TimeUnit.SECONDS)
            writeTimeout(60, TimeUnit.SECONDS)
            // Debug output follows whether the app is a debug build.
            setDebug(AppUtils.isAppDebug())
            setRequestLogger(context)
            setConverter(GsonConverter())
        }
    }
}
