/*
 * Handles a failed integral load by resetting the integral LiveData to zero.
 */
package com.welmenia.media.center.viewmodels

import kotlinx.coroutines.flow.FlowCollector

private suspend fun CenterViewModel.onMyIntegralError(
    it: FlowCollector<Int>,
    e: Throwable
) {
    _myIntegralLiveData.setValue(0)
}
