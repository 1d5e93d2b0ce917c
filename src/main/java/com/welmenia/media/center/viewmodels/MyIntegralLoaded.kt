/*
 * Publishes a successfully loaded integral value directly to the integral LiveData.
 */
package com.welmenia.media.center.viewmodels

private suspend fun CenterViewModel.onMyIntegralLoaded(it: Int) {
    _myIntegralLiveData.setValue(it)
}
