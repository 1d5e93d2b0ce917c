/*
 * Retrofit converter factory that turns a response body whose declared length is zero into a null
 * result and hands every other body to the next converter registered for the same type.
 */
package com.welmenia.media.network.factroy

import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * @description:  null on empty converter factory
 */
class NullOnEmptyConverterFactory : Converter.Factory() {
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        val delegate: Converter<ResponseBody, Any?> = retrofit.nextResponseBodyConverter<Any>(this, type, annotations)
        // A length of -1, meaning unknown, is not zero, so such bodies still go to the delegate.
        return Converter { body: ResponseBody ->
            if (body.contentLength() == 0L) null else delegate.convert(
                body
            )
        }
    }

    companion object {
        fun create(): NullOnEmptyConverterFactory {
            return NullOnEmptyConverterFactory()
        }
    }
}
