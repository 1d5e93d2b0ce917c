/*
 * Runs code on the main thread. It checks the current looper, builds an async Handler on the main
 * looper, and posts blocks now or after a delay, either through that handler or through a view's
 * own message queue.
 */
package com.welmenia.media.extensions

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.os.HandlerCompat

fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()

/**
 * A new handler is built on each call; async messages are not held back by sync barriers.
 */
fun createAsync(): Handler = HandlerCompat.createAsync(Looper.getMainLooper())

/**
 * Always posts, even from the main thread, so the block runs later, never inline.
 */
inline fun runOnUIThread(noinline block: () -> Unit) {
    createAsync().post { block() }
}

inline fun runOnUIThread(delayInMillis: Long, noinline block: () -> Unit) {
    createAsync().postDelayed({ block() }, delayInMillis)
}

/**
 * Returns the Runnable so callers can pass it to removeCallbacks; the delay defaults to 50 ms.
 */
inline fun ViewGroup.postDelayed(delayInMillis: Long = 50, crossinline action: () -> Unit): Runnable {
    val runnable = Runnable { action() }
    postDelayed(runnable, delayInMillis)
    return runnable
}

inline fun View.postDelayed(delayInMillis: Long = 50, crossinline action: () -> Unit): Runnable {
    val runnable = Runnable { action() }
    postDelayed(runnable, delayInMillis)
    return runnable
}
