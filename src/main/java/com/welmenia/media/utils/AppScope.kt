/*
 * Runs coroutines on one dispatcher, main by default, under a SupervisorJob, so a failing child
 * cancels neither its siblings nor the scope. Uncaught failures go through the exception handler
 * to the catch block, and each launched job's completion goes to the finally block. Each block is
 * a single shared slot, read only when it fires, so a later catch or finally call replaces it for
 * every coroutine of this scope.
 */
package com.welmenia.media.utils

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * 类似Kotlin的lifecyclescope，适用于app 的各种协程
 * 支持异常捕获和finally
 */
@Suppress("FunctionName")
class AppScope(dispatcher: CoroutineDispatcher = Dispatchers.Main) : CoroutineScope {

    private var catchBlock: ((AppScope, Throwable) -> Unit)? = null

    private var finallyBlock: ((AppScope, Throwable?) -> Unit)? = null

    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        internalCatch(throwable)
    }

    override val coroutineContext: CoroutineContext = dispatcher + exceptionHandler + SupervisorJob()

    fun launch(block: suspend CoroutineScope.() -> Unit): AppScope {
        // Passing EmptyCoroutineContext makes this call resolve to the library's launch extension
        // instead of recursing into this method. The completion cause is null on success, and
        // otherwise the failure or the cancellation.
        launch(EmptyCoroutineContext) { block() }.invokeOnCompletion {
            internalFinally(it)
        }
        return this
    }

    internal fun internalCatch(throwable: Throwable) {
        catchBlock?.invoke(this, throwable)
    }

    private fun internalFinally(throwable: Throwable?) {
        finallyBlock?.invoke(this, throwable)
    }

    fun `catch`(block: (AppScope, Throwable) -> Unit = { _, _ -> }): AppScope {
        catchBlock = block
        return this
    }

    fun `finally`(block: (AppScope, Throwable?) -> Unit = { _, _ -> }): AppScope {
        finallyBlock = block
        return this
    }

    fun cancel(cause: CancellationException? = null) {
        val job = checkNotNull(coroutineContext[Job]) {
            "Scope cannot be cancelled because it does not have a job: $this"
        }
        job.cancel(cause)
    }

    fun cancel(message: String, cause: Throwable? = null) {
        cancel(CancellationException(message).apply { initCause(cause) })
    }
}
