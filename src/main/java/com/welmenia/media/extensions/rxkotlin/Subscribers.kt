/*
 * A named-argument subscribe for Observable. Its default error handler reports errors through
 * RxJavaPlugins instead of dropping them.
 */
package com.welmenia.media.extensions.rxkotlin

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.exceptions.OnErrorNotImplementedException
import io.reactivex.plugins.RxJavaPlugins

/**
 * Wrapping in OnErrorNotImplementedException marks the error as unhandled. The AutoDispose variant
 * uses the same default.
 */
internal val onErrorStub: (Throwable) -> Unit = { RxJavaPlugins.onError(OnErrorNotImplementedException(it)) }

/**
 * 以具名参数订阅，onSuccess 接收每个数据
 */
fun <T : Any> Observable<T>.subscribeBy(
    onError: (Throwable) -> Unit = onErrorStub,
    onComplete: () -> Unit = {},
    onSuccess: (T) -> Unit = {}
): Disposable = subscribe({ onSuccess(it) }, { onError(it) }, { onComplete() })
