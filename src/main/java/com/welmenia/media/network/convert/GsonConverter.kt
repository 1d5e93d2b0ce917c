/*
 * Converts Net responses. The library's default converter is tried first. Only when it throws
 * ConvertException is a 2xx body parsed by one shared Gson into the requested type.
 */
package com.welmenia.media.network.convert

import com.drake.net.convert.NetConverter
import com.drake.net.exception.ConvertException
import com.google.gson.Gson
import com.google.gson.JsonParseException
import java.lang.reflect.Type
import okhttp3.Response

/**
 * Net 的响应转换：String、ByteArray 等交给默认转换，其余类型用 Gson 解析 2xx 响应体
 */
class GsonConverter : NetConverter {

    override fun <R> onConvert(succeed: Type, response: Response): R? {
        try {
            return NetConverter.onConvert<R>(succeed, response)
        } catch (e: ConvertException) {
            // A non-2xx response becomes a ConvertException carrying the HTTP code, with the
            // default converter's error kept as its cause.
            if (!response.isSuccessful) throw ConvertException(response, "HTTP ${response.code}", e)
            // A missing body yields null instead of an error.
            val body = response.body?.string() ?: return null
            try {
                return gson.fromJson<R>(body, succeed)
            } catch (e: JsonParseException) {
                throw ConvertException(response, "Unable to parse response as $succeed", e)
            }
        }
    }

    companion object {
        private val gson = Gson()
    }
}
