/*
 * Sets user info to false, the value postUserInfo writes for logged-out users.
 */
package com.welmenia.media.center.viewmodels

internal fun CenterViewModel.onUserInfoError() {
    _userInfoData.value = false
}
