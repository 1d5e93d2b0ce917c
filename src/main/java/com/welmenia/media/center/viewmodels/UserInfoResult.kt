/*
 * Publishes whether the user is logged in; onUserInfoError writes false to the same state.
 */
package com.welmenia.media.center.viewmodels

internal fun CenterViewModel.postUserInfo(isLogin: Boolean) {
    _userInfoData.value = isLogin
}
