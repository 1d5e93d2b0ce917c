/*
 * Integer codes for the two session events: 1 for login and 2 for logout.
 */
package com.welmenia.media.style.statistics.tfrm

object TfrmLoginType {
    const val LOGIN = 1 // 登陆
    const val LOGOUT = 2 // 登出
}
