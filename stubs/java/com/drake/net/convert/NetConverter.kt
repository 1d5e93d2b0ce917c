// Stand-in for Net (drake): turns a response into the requested type.
package com.drake.net.convert

import com.drake.net.exception.ConvertException
import okhttp3.Response
import java.lang.reflect.Type

interface NetConverter {

    @Throws(Throwable::class)
    fun <R> onConvert(succeed: Type, response: Response): R?

    companion object DEFAULT : NetConverter {
        @Suppress("UNCHECKED_CAST")
        override fun <R> onConvert(succeed: Type, response: Response): R? = when (succeed) {
            String::class.java -> response.body?.string() as R
            ByteArray::class.java -> response.body?.bytes() as R
            Response::class.java -> response as R
            else -> throw ConvertException(response, "No converter for $succeed")
        }
    }
}
