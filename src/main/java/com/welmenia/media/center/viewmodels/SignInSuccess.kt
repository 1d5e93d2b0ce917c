/*
 * After a successful sign-in, toasts the message, marks the cached models as signed in and
 * notifies observers.
 */
package com.welmenia.media.center.viewmodels

import com.welmenia.media.extensions.toast

private suspend fun CenterViewModel.onSignInSuccess(msg: String) {
    toast(msg)
    integralModel = integralModel?.copy(hasSignIn = true)
    // Days go up by one, for example 5 becomes 6, and a null count becomes 1, while a null
    // signModel stays null.
    signModel = signModel?.copy(totalSignDays = signModel?.totalSignDays?.plus(1) ?: 1)
    _signLiveData.postValue(true)
}
