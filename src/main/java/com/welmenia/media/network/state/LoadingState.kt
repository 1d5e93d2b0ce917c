/*
 * A one-off UI event that tells the page to show or hide loading.
 */
package com.welmenia.media.network.state

data class LoadingState(val showLoading: Boolean) : SingleUiState
