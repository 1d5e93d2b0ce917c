/*
 * Two states for a refresh action: finished, or nothing pending.
 */
package com.welmenia.media.network.state

sealed class RefreshUiState {
    object Complete : RefreshUiState()

    object None : RefreshUiState()
}
