package com.welmenia.media.extensions.autodisposable

import com.uber.autodispose.ObservableSubscribeProxy
import com.welmenia.media.extensions.rxkotlin.onErrorStub
import io.reactivex.disposables.Disposable

/**
 * AutoDispose 订阅的具名参数版本
 */
fun <T : Any> ObservableSubscribeProxy<T>.subscribeBy(
    onError: (Throwable) -> Unit = onErrorStub,
    onComplete: () -> Unit = {},
    onNext: (T) -> Unit = {}
): Disposable = subscribe({ onNext(it) }, { onError(it) }, { onComplete() })
