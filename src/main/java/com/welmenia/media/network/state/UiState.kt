/*
 * Covariant result state; the cases without a payload extend UiState<Nothing>, so one object fits
 * any UiState<T>.
 */
package com.welmenia.media.network.state

/**
 * @description:  UI state
 */
sealed class UiState<out T> {

    object None: UiState<Nothing>()

    data class Success<T>(val model: T) : UiState<T>()

    data class Additional<T>(val model: T): UiState<T>()

    data class Error(val cause: Throwable? = null, val message: String? = null) : UiState<Nothing>() {
        override fun toString(): String {
            // Uses the cause's message first, then the explicit message, and "unknown" only when
            // both are null.
            return cause?.message?: message?: "unknown"
        }
    }

    object Empty : UiState<Nothing>()
}
