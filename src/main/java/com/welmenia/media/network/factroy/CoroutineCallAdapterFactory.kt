/*
 * Lets Retrofit service methods return Deferred<T>. get accepts only a parameterized Deferred and
 * builds a BodyCallAdapter for its type argument. That adapter enqueues the call as soon as the
 * method is invoked and completes the Deferred from the callback. Cancelling the Deferred cancels
 * the HTTP call.
 */
package com.welmenia.media.network.factroy

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit

/**
 * 支持接口方法返回 Deferred<T>：调用时立即发起请求，Deferred 取消时取消请求；
 * 非 2xx 以 HttpException 结束
 */
class CoroutineCallAdapterFactory private constructor() : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null lets Retrofit try its other adapter factories for this method.
        if (getRawType(returnType) != Deferred::class.java) return null
        require(returnType is ParameterizedType) { "Deferred return type must be parameterized as Deferred<Foo>" }
        // For Deferred<User> the response type is User, so Retrofit's converter parses bodies as
        // User.
        return BodyCallAdapter<Any>(getParameterUpperBound(0, returnType))
    }

    private class BodyCallAdapter<T : Any>(private val responseType: Type) : CallAdapter<T, Deferred<T>> {
        override fun responseType(): Type = responseType

        override fun adapt(call: Call<T>): Deferred<T> {
            val deferred = CompletableDeferred<T>()
            // Runs on any completion, but cancels the call only when the Deferred itself was
            // cancelled.
            deferred.invokeOnCompletion {
                if (deferred.isCancelled) call.cancel()
            }
            call.enqueue(object : Callback<T> {
                override fun onFailure(call: Call<T>, t: Throwable) {
                    deferred.completeExceptionally(t)
                }

                override fun onResponse(call: Call<T>, response: Response<T>) {
                    val body = response.body()
                    when {
                        // For example, a 404 ends with HttpException. A success with a null body,
                        // as Retrofit gives for 204 and 205, ends with a NullPointerException that
                        // names the URL.
                        !response.isSuccessful -> deferred.completeExceptionally(HttpException(response))
                        body == null -> deferred.completeExceptionally(NullPointerException("Response body of ${call.request().url} was null"))
                        else -> deferred.complete(body)
                    }
                }
            })
            return deferred
        }
    }

    companion object {
        @JvmStatic
        fun create() = CoroutineCallAdapterFactory()
    }
}
