/*
 * Typed wrappers over LiveEventBus in which a String is the channel key: each call fetches the
 * channel for that key and the reified type T, then posts to it or attaches an observer.
 * Lifecycle-bound observers are wrapped in a fresh Observer, whereas the forever variants take the
 * caller's Observer, so that same instance can later be passed to removeObserver. Three lazy
 * accessors expose the login, login-cancel and logout channels.
 */
package com.welmenia.media.extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jeremyliao.liveeventbus.core.Observable
import com.welmenia.media.model.UserInfo
import kotlin.Lazy
import kotlin.LazyThreadSafetyMode
import kotlin.lazy

/**
 * T is reified so its class selects the channel type; sender and receiver must use the same key
 * and type.
 */
inline fun <reified T> String.post(value: T) {
  LiveEventBus.get(this, T::class.java).post(value)
}

inline fun <reified T> String.postAcrossProcess(value: T) {
  LiveEventBus.get(this, T::class.java).postAcrossProcess(value)
}

inline fun <reified T> String.postAcrossApp(value: T) {
  LiveEventBus.get(this, T::class.java).postAcrossApp(value)
}
/**
 * The delay is in milliseconds and defaults to 1000.
 */
inline fun <reified T> String.postDelay(value: T, delay: Long = 1000) {
  LiveEventBus.get(this, T::class.java).postDelay(value, delay)
}

inline fun <reified T> String.postOrderly(value: T) {
  LiveEventBus.get(this, T::class.java).postOrderly(value)
}

inline fun <reified T> String.broadcast(value: T, foreground: Boolean = true, onlyInApp: Boolean = true) {
  LiveEventBus.get(this, T::class.java).broadcast(value, foreground, onlyInApp)
}

/**
 * The wrapper Observer is not returned, so this subscription ends with the owner's lifecycle.
 */
inline fun <reified T> String.observe(owner: LifecycleOwner, crossinline onChanged: (t: T) -> Unit) {
  LiveEventBus.get(this, T::class.java).observe(owner, Observer<T> {
    onChanged(it)
  })
}

/**
 * Sticky observers also receive the last value posted before they subscribed.
 */
inline fun <reified T> String.observeSticky(owner: LifecycleOwner, crossinline onChanged: (t: T) -> Unit) {
  LiveEventBus.get(this, T::class.java).observeSticky(owner, Observer<T> {
    onChanged(it)
  })
}

inline fun <reified T> String.observeForever(observer: Observer<T>) {
  LiveEventBus.get(this, T::class.java).observeForever(observer)
}

inline fun <reified T> String.observeStickyForever(observer: Observer<T>) {
  LiveEventBus.get(this, T::class.java).observeStickyForever(observer)
}

inline fun <reified T> String.removeObserver(observer: Observer<T>) {
  LiveEventBus.get(this, T::class.java).removeObserver(observer)
}

/**
 * Each call builds a new Lazy; NONE skips locking, so the first access should come from a single
 * thread.
 */
fun loginSucEventBus(): Lazy<Observable<UserInfo>> =
  lazy(LazyThreadSafetyMode.NONE) { LiveEventBus.get("event_key_login_all", UserInfo::class.java) }

fun loginCancelEventBus(): Lazy<Observable<String>> =
  lazy(LazyThreadSafetyMode.NONE) { LiveEventBus.get("event_key_login_cancel", String::class.java) }

fun logoutEventBus(): Lazy<Observable<String>> =
  lazy(LazyThreadSafetyMode.NONE) { LiveEventBus.get("event_key_logout", String::class.java) }
