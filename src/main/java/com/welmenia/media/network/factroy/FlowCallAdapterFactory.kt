/*
 * Lets Retrofit service methods return Flow<T>. The flow is cold: nothing is sent until it is
 * collected. Each collection runs one request and either emits exactly one body or throws.
 */
package com.welmenia.media.network.factroy

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.awaitResponse

/**
 * 支持接口方法返回 Flow<T>：每次 collect 发起一次请求，发射响应体；
 * 非 2xx 抛出 HttpException，响应体为空时抛出 NullPointerException
 */
class FlowCallAdapterFactory private constructor() : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Flow::class.java) return null
        require(returnType is ParameterizedType) { "Flow return type must be parameterized as Flow<Foo>" }
        return BodyCallAdapter<Any>(getParameterUpperBound(0, returnType))
    }

    private class BodyCallAdapter<T : Any>(private val responseType: Type) : CallAdapter<T, Flow<T>> {
        override fun responseType(): Type = responseType

        override fun adapt(call: Call<T>): Flow<T> = flow {
            // A Retrofit Call can run only once, so each collection clones it; collecting twice
            // sends two requests.
            val response = call.clone().awaitResponse()
            if (!response.isSuccessful) throw HttpException(response)
            // Failures are thrown into the collector and never emitted as values.
            emit(response.body() ?: throw NullPointerException("Response body of ${call.request().url} was null"))
        }
    }

    companion object {
        @JvmStatic
        fun create() = FlowCallAdapterFactory()
    }
}
