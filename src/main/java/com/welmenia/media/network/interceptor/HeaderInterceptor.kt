/*
 * OkHttp interceptor that rebuilds the headers of each request before passing it down the chain.
 * It appends Authorization and tenant from GlobalConfig, adds token and userId only while
 * UserSaved reports a login, and adds a millisecond timestamp taken at send time.
 */
package com.welmenia.media.network.interceptor

import com.blankj.utilcode.util.TimeUtils
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.utils.UserSaved
import java.io.IOException
import javax.net.ssl.SSLHandshakeException
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * @description:  header interceptor
 */
object HeaderInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        try {
            // add appends rather than replaces, so a header of the same name already on the
            // request stays alongside the new one.
            val builder = request.headers.newBuilder()
                .add("Authorization", GlobalConfig.authorization)
                .add("tenant", GlobalConfig.curTenant)

            if (UserSaved.isLogin()) {
                builder.add("token", UserSaved.getBearerToken())
                builder.add("userId", UserSaved.getUserId())

            }
            // The timestamp is read on every pass through intercept, not cached.
            val headers: Headers = builder
                .add(
                    "timestamp",
                    TimeUtils.getNowMills().toString()
                )
                .build()
            val newRequest: Request = request.newBuilder().headers(headers).build()
            return chain.proceed(newRequest)
        } catch (e: SSLHandshakeException) {
            throw e
        } catch (e: IOException) {
            throw e
        } catch (e: Throwable) {
            throw e
        }
    }


}
