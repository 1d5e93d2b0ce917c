/*
 * Page-level load states; Error keeps an optional cause, and its toString gives that cause's
 * message or "unknown".
 */
package com.welmenia.media.network.state

sealed class StateUiState {

    object None : StateUiState()

    object Loading : StateUiState()

    object Empty : StateUiState()

    object Success : StateUiState()

    data class Error(val cause: Throwable?) : StateUiState() {
        override fun toString(): String {
            return cause?.message ?: "unknown"
        }
    }
}
